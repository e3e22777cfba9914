/*
 * Plain stand-in for Tencent ads' UnifiedBannerView (com.qq.e.ads.banner2), written for this
 * build; it is not the library and fetches no ad: the banner stays empty.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

public class UnifiedBannerView extends FrameLayout {

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
    }

    /** Seconds between ad refreshes, 0 for none; there are no ads to refresh. */
    public void setRefresh(int seconds) {
    }
}
