/*
 * Opens web pages in in-app activities. startOpenScreenActivity rewrites the query of a URL with
 * the current user token, language, local cid and app version through appendUserParams and starts
 * the page for a result, but only when the SDK holds a valid token; startAdActivity passes the URL
 * unchanged. Both hand the URL over under the url extra.
 */
package com.torrelia.care.viewer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.ShowExchangeFlowAdActivity;
import com.torrelia.care.viewer.ShowOpenScreenActivity_;

public class UrlLauncher {
    public static final String TAG = "u";

    public static void startOpenScreenActivity(Context context, String webUrl, int requestCode) {
        Analytics.getOnlineConfigParam(context, "PaySystemUrlPrefixForTest");
        HmLog.i(TAG, "startActivityByOpenScreen url = " + webUrl);
        String viewerToken = HmSDK.getInstance().getUserToken();
        // Without a valid token nothing is started, so the caller gets no result for requestCode.
        if (CommonUtils.isValid(viewerToken)) {
            // URLs without a query are passed on as given, since appendUserParams only rewrites
            // query parameters.
            if (webUrl.contains("?")) {
                webUrl = appendUserParams(webUrl, viewerToken, context);
            }
            // only the part before the query is logged, the query carries the user token
            HmLog.i(TAG, "ShowOpenScreenActivity webUrl = "
                    + (webUrl.contains("?") ? webUrl.substring(0, webUrl.indexOf("?") + 1) : webUrl));
            // context must be an Activity, as it is cast to start the page for a result.
            Intent intent2 = new Intent(context, ShowOpenScreenActivity_.class);
            intent2.putExtra("url", webUrl);
            ((Activity) context).startActivityForResult(intent2, requestCode);
        }
    }

    public static void startAdActivity(Context context, String webUrl) {
        HmLog.i(TAG, "startActivityByCidAd url = " + webUrl);
        Intent intent2 = new Intent(context, ShowExchangeFlowAdActivity.class);
        intent2.putExtra("url", webUrl);
        // title carries the resource id of the app name as an int, not the resolved text.
        intent2.putExtra("title", R.string.app_name);
        context.startActivity(intent2);
    }

    /**
     * Splits the query on & and rebuilds it, e.g. for page?lang=x&id=7 the piece lang=x becomes
     * lang= plus the current language, id=7 is kept, each gets a trailing &, and the last & is
     * cut, giving page?lang=<current>&id=7.
     */
    private static String appendUserParams(String url, String viewerToken, Context mContext) {
        String result = "";
        if (url != null && !url.equals("") && url.contains("?")) {
            String str = url.substring(url.indexOf("?") + 1, url.length());
            String[] abc = str.split("&");
            if (abc.length > 0) {
                String temp = "";
                for (String aBc : abc) {
                    // Each piece is matched by substring on its whole key=value text in this
                    // order, and the first hit wins; language is tested before lang because any
                    // piece containing language also contains lang.
                    if (aBc.contains("userToken")) {
                        temp += "userToken=" + viewerToken + "&";
                    } else if (aBc.contains("session_id")) {
                        temp += "session_id=" + viewerToken + "&";
                    } else if (aBc.contains("language")) {
                        temp += "language=" + CommonUtils.getLanguage() + "&";
                    } else if (aBc.contains("lang")) {
                        temp += "lang=" + CommonUtils.getLanguage() + "&";
                    } else if (aBc.contains("cid")) {
                        // cid is read from the shared preferences entry local_cid and falls back
                        // to an empty value when that entry is missing.
                        temp += "cid=" + mContext.getSharedPreferences("", 0)
                                .getString("local_cid", "") + "&";
                    } else if (aBc.contains("version")) {
                        temp += "version=" + AccountCodec.getVersionName(mContext) + "&";
                    } else if (aBc.contains("client_app_id")) {
                        temp += "client_app_id=" + "YOUR_CLIENT_APP_ID" + "&";
                    } else if (aBc.contains("device")) {
                        temp += "device=" + "-1" + "&";
                    } else {
                        temp += aBc + "&";
                    }
                }

                if (!temp.equals("")) {
                    // The header keeps everything up to and including the question mark, so the
                    // rebuilt query attaches directly after it.
                    String header = url.substring(0,url.indexOf("?")+1) ;
                    result = header + temp.substring(0, temp.lastIndexOf("&"));
                } else {
                    result = url;
                }
                // the query holds the user token, so it is left out of the log
                HmLog.e("", "result: " + url.substring(0, url.indexOf("?") + 1));
            }
        }
        // result stays unset when url is null, empty or has no query, and the url is then returned
        // as given.
        if (result.equals("")) {
            return url;
        }
        return result;
    }
}
