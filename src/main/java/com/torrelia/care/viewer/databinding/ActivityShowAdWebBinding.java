/*
 * Binds the activity_show_ad_web layout, a RelativeLayout root holding a WebView, a LinearLayout
 * and a ProgressBar. inflate builds the view tree and passes its root to bind. bind finds the
 * three children by id and stores them with the root in a new instance. If any lookup returns
 * null, it throws NullPointerException with the resource name of that first missing id.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class ActivityShowAdWebBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final WebView adWebview;

    @NonNull
    public final LinearLayout loadFailLayout;

    @NonNull
    public final ProgressBar webviewPb;

    private ActivityShowAdWebBinding(@NonNull RelativeLayout rootView,
            @NonNull WebView adWebview, @NonNull LinearLayout loadFailLayout,
            @NonNull ProgressBar webviewPb) {
        this.rootView = rootView;
        this.adWebview = adWebview;
        this.loadFailLayout = loadFailLayout;
        this.webviewPb = webviewPb;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShowAdWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShowAdWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root for bind; when attachToParent
        // is true the caller must pass a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_show_ad_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShowAdWebBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Example: if load_fail_layout is absent, ad_webview is found, id holds
        // R.id.load_fail_layout when the break runs, and webview_pb is never looked up.
        missingId: {
            id = R.id.ad_webview;
            WebView adWebview = ViewBindings.findChildViewById(rootView, id);
            if (adWebview == null) {
                break missingId;
            }

            id = R.id.load_fail_layout;
            LinearLayout loadFailLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadFailLayout == null) {
                break missingId;
            }

            id = R.id.webview_pb;
            ProgressBar webviewPb = ViewBindings.findChildViewById(rootView, id);
            if (webviewPb == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout makes this cast throw ClassCastException.
            return new ActivityShowAdWebBinding((RelativeLayout) rootView, adWebview, loadFailLayout,
                    webviewPb);
        }
        // Turns the id of the missing view into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
