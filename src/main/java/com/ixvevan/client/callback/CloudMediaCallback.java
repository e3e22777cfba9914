/*
 * Receives cloud query results, each tagged with its request's queryId and an HmError. Slice and
 * calendar results also carry the returned list.
 */
package com.ixvevan.client.callback;

import com.ixvevan.client.bean.CalendarInfo;
import com.ixvevan.client.bean.MediaSlice;
import com.ixvevan.client.constant.HmError;

import java.util.List;

public interface CloudMediaCallback {
   void onCloudCommonRequest(int queryId, HmError error);

   void onCloudSliceList(int queryId, List<MediaSlice> sliceList, HmError error);

   void onCloudCalendar(int queryId, List<CalendarInfo> calendarList, HmError error);
}
