/*
 * Binds the activity_limit_ad_buy layout: a RelativeLayout root holding a WebView, a LinearLayout,
 * an ImageView and a ProgressBar. inflate builds the tree and passes its root to bind. bind looks
 * the four views up by id in a fixed order and wraps them with the root. If any is not found, it
 * throws NullPointerException with the resource name of the first one missing. All references are
 * final and set once in the private constructor.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ActivityLimitAdBuyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final WebView buyWebView;

    @NonNull
    public final LinearLayout loadFailLayout;

    @NonNull
    public final ImageView titleLine;

    @NonNull
    public final ProgressBar webviewPb;

    private ActivityLimitAdBuyBinding(@NonNull RelativeLayout rootView, @NonNull WebView buyWebView,
            @NonNull LinearLayout loadFailLayout, @NonNull ImageView titleLine,
            @NonNull ProgressBar webviewPb) {
        this.rootView = rootView;
        this.buyWebView = buyWebView;
        this.loadFailLayout = loadFailLayout;
        this.titleLine = titleLine;
        this.webviewPb = webviewPb;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLimitAdBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLimitAdBuyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the call returns the layout root, and the parent's layout params
        // are still applied to it; bind then works on that root.
        View root = inflater.inflate(R.layout.activity_limit_ad_buy, parent, false);
        // A true attachToParent with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLimitAdBuyBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Example: if title_line is absent, buy_webView and load_fail_layout are found, id holds
        // R.id.title_line at the break, and webview_pb is never checked.
        missingId: {
            id = R.id.buy_webView;
            WebView buyWebView = ViewBindings.findChildViewById(rootView, id);
            if (buyWebView == null) {
                break missingId;
            }

            id = R.id.load_fail_layout;
            LinearLayout loadFailLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadFailLayout == null) {
                break missingId;
            }

            id = R.id.title_line;
            ImageView titleLine = ViewBindings.findChildViewById(rootView, id);
            if (titleLine == null) {
                break missingId;
            }

            id = R.id.webview_pb;
            ProgressBar webviewPb = ViewBindings.findChildViewById(rootView, id);
            if (webviewPb == null) {
                break missingId;
            }

            // A root of any class other than RelativeLayout makes this cast throw
            // ClassCastException.
            return new ActivityLimitAdBuyBinding((RelativeLayout) rootView, buyWebView,
                    loadFailLayout, titleLine, webviewPb);
        }
        // Looking up the name needs the id to exist in the app's resources; it is then appended to
        // the fixed message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
