/*
 * Completes CloudSetting for AndroidAnnotations: it fills the parent's view fields once the layout
 * is set, and offers builders for intents that start this screen. onCreate installs this
 * instance's view notifier, registers the activity as its listener, runs the parent's onCreate and
 * then restores the notifier that was installed before. Because the parent's onCreate calls
 * setContentView, the overrides here notify the listener and onViewChanged looks up the four views
 * by id before setView uses them. IntentBuilder can start from a Context, a platform Fragment or
 * an androidx Fragment, and startForResult picks the matching way to launch.
 */
package com.torrelia.care.viewer.cloud;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrelia.care.viewer.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CloudSetting_
        extends CloudSetting
        implements HasViews, OnViewChangedListener {

    /**
     * Each activity instance has its own notifier, so the view lookups run only for this screen.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs this one globally and returns the old one, which is put back
        // once onCreate has finished.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // The listener must be registered before the parent's onCreate calls setContentView, or no
        // lookup would run.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of the wrong type fails with ClassCastException where
        // the result is assigned.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is installed, which at this point is this instance's
        // own.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The lookup runs after the layout is in place; each of the three setContentView overloads
        // does the same.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CloudSetting_.IntentBuilder intent(Context context) {
        return new CloudSetting_.IntentBuilder(context);
    }

    public static CloudSetting_.IntentBuilder intent(Fragment fragment) {
        return new CloudSetting_.IntentBuilder(fragment);
    }

    public static CloudSetting_.IntentBuilder intent(androidx.fragment.app.Fragment fragment) {
        return new CloudSetting_.IntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id absent from the layout leaves its field null.
        avs_cache_size = ((TextView) hasViews.internalFindViewById(R.id.avs_cache_size));
        alarm_video_alert = ((SwitchCompat) hasViews.internalFindViewById(R.id.alarm_video_alert));
        clearCache_layout = ((RelativeLayout) hasViews.internalFindViewById(R.id.clearCache_layout));
        setting_layout = ((LinearLayout) hasViews.internalFindViewById(R.id.setting_layout));
    }

    /**
     * Builds an intent for CloudSetting_ and starts it; the constructor used decides which starter
     * startForResult picks.
     */
    public static class IntentBuilder
            extends ActivityIntentBuilder<CloudSetting_.IntentBuilder> {

        /**
         * At most one of these is set, by the constructor used; the Context constructor sets
         * neither.
         */
        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, CloudSetting_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // getActivity() is null for a fragment that is not attached, which leaves the
            // builder's context null.
            super(fragment.getActivity(), CloudSetting_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), CloudSetting_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of preference: androidx fragment, then platform fragment, then an Activity
            // context, then a plain start.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment!= null) {
                    // The overload that takes an options bundle exists from Jelly Bean on; older
                    // versions drop lastOptions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // A context that is not an Activity cannot receive a result, so the request
                    // code is dropped and the activity is just started.
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            // Returns a PostActivityStarter over the same context.
            return new PostActivityStarter(context);
        }

    }

}
