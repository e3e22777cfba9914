/*
 * Extends DownLoadVideoActivity so that its @ViewById fields get bound and its @UiThread method
 * runs on the main thread, and supplies an IntentBuilder for launching it. onCreate installs this
 * activity's notifier as the current one, registers the activity as its listener, runs the parent
 * onCreate and then restores the previous notifier. Inside the parent onCreate, setContentView
 * fires the notifier, which calls onViewChanged to look up each view by id before initView uses
 * them. onDownloadProgress is overridden to post the parent's version to the UI thread.
 */
package com.torrelia.care.viewer.timeLine;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrelia.care.view.RingProgressBar;
import com.torrelia.care.viewer.R;

public final class DownLoadVideoActivity_
        extends DownLoadVideoActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier has to be current before init_ runs so that the registration lands on this
        // activity's notifier. It is restored after the parent onCreate so nothing else registers
        // on it later.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each setContentView variant notifies only after the content exists, so the lookups in
        // onViewChanged can find the views.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static DownLoadVideoActivity_.IntentBuilder intent(android.content.Context context) {
        return new DownLoadVideoActivity_.IntentBuilder(context);
    }

    public static DownLoadVideoActivity_.IntentBuilder intent(android.app.Fragment fragment) {
        return new DownLoadVideoActivity_.IntentBuilder(fragment);
    }

    public static DownLoadVideoActivity_.IntentBuilder intent(androidx.fragment.app.Fragment fragment) {
        return new DownLoadVideoActivity_.IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Each field is filled by id from the current content. An id missing from the layout
        // leaves that field null, and initView then throws NullPointerException on the views it
        // touches.
        download_thumbnail_iv = hasViews.internalFindViewById(R.id.download_thumbnail_iv);
        download_video_play_iv = hasViews.internalFindViewById(R.id.download_video_play_iv);
        cancel_download_iv = hasViews.internalFindViewById(R.id.cancel_download_iv);
        delete_video_iv = hasViews.internalFindViewById(R.id.delete_video_iv);
        save_video_iv = hasViews.internalFindViewById(R.id.save_video_iv);
        download_status_tv = hasViews.internalFindViewById(R.id.download_status_tv);
        download_tips_tv = hasViews.internalFindViewById(R.id.download_tips_tv);
        ringProgressBar = hasViews.internalFindViewById(R.id.ringProgressBar);
    }

    @Override
    void onDownloadProgress(final long l, final int i, final int i1) {
        // This is called from the SDK's thread. Passing the parent's UI work to UiThreadExecutor
        // with no id and a zero delay lets it touch views on the main thread.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                DownLoadVideoActivity_.super.onDownloadProgress(l, i, i1);
            }
        }, 0);
    }

    /**
     * Builds intents aimed at DownLoadVideoActivity_. Callers are expected to add the extras
     * DownLoadVideoActivity reads: "deviceId", "startTime", "cameraId" and "is_cloud_video".
     */
    public static class IntentBuilder
            extends org.androidannotations.api.builder.ActivityIntentBuilder<DownLoadVideoActivity_.IntentBuilder> {

        private Fragment fragment;

        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, DownLoadVideoActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // The activity comes from the fragment, while the fragment itself is kept so that
            // results return to it.
            super(fragment.getActivity(), DownLoadVideoActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), DownLoadVideoActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode, lastOptions);
            } else if (fragment != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    context.startActivity(intent, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }
    }
}
