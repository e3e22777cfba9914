/*
 * Receives record-media query results, each tagged with its queryId and an HmError. Slice and
 * calendar results also carry the returned list.
 */
package com.ixvevan.client.callback;

import com.ixvevan.client.bean.CalendarInfo;
import com.ixvevan.client.bean.MediaSlice;
import com.ixvevan.client.constant.HmError;

import java.util.List;

public interface RecordMediaCallback {
   void onRecordCommonRequest(int queryId, HmError error);

   void onRecordSliceList(int queryId, List<MediaSlice> sliceList, HmError error);

   void onRecordCalendar(int queryId, List<CalendarInfo> monthArray, HmError error);
}
