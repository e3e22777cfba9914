/*
 * Builds one intent to the in-app web page screen and starts it from the application context. The
 * intent carries the help address, filled in with the current language, and a localized title.
 */
package com.torrelia.care.viewer.feedback;

import android.content.Context;
import android.content.Intent;

import com.hm.base.BaseApplication;
import com.ixvevan.client.util.HMUtil;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.ShowWebViewActivity;
import com.torrelia.care.viewer.utils.HelpUrls;

/**
 * Opens the help and questions page, in the app's language, in the web page screen.
 */
public class FeedbackManager {
    private static FeedbackManager instance;

    public static synchronized FeedbackManager getInstance() {
        if (instance == null) {
            instance = new FeedbackManager();
        }
        return instance;
    }

    public void openFeedbackPage() {
        Context context = BaseApplication.getInstance();
        Intent intent = new Intent(context, ShowWebViewActivity.class);
        intent.putExtra("url", String.format(HelpUrls.HELP_URL, HMUtil.getCurLanguage()));
        intent.putExtra("title", context.getString(R.string.device_help_feedback));
        // Needed because the application context is not an Activity and so cannot start one in an
        // existing task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
