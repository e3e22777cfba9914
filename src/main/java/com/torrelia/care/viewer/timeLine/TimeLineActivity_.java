/*
 * Opens the timeline screen by extending TimeLineActivity, loading its four animations and binding
 * its view fields once a layout is set. During onCreate a private OnViewChangedNotifier is made
 * current, this activity registers as its listener, and each setContentView overload then fires
 * onViewChanged, which looks up every widget by id and stores it in the inherited fields. Four
 * callbacks (linkSuccess, linkFail, readIconPath, refreshView) are re-dispatched through
 * UiThreadExecutor so the base class handles them on the UI thread. The nested IntentBuilder_
 * builds the launch intent from a Context, a platform Fragment or a support Fragment and starts
 * the activity.
 */
package com.torrelia.care.viewer.timeLine;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrelia.care.dao.HmAbstractGLMediaView;
import com.torrelia.care.dao.HmGLMediaView;
import com.torrelia.care.viewer.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TimeLineActivity_ extends TimeLineActivity implements HasViews, OnViewChangedListener {

    /**
     * Owned by this instance; it only reaches onViewChanged if it is the current notifier while
     * init_ registers the listener.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: this notifier is made current first so that init_ registers this
        // activity on it, and init_ runs before super.onCreate so the animations exist and the
        // listener is in place when the base onCreate sets its layout. The previous notifier is
        // restored afterwards so registrations made elsewhere do not land here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to whatever type the caller assigns; returns null when the id is not in
        // the current layout, as findViewById does.
        return (T) findViewById(id);
    }

    /**
     * Loads the fade and slide animations into inherited fields; they are ready before any
     * base-class code runs, since onCreate calls this before super.onCreate.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        alpha_in = AnimationUtils.loadAnimation(this, R.anim.alpha_in);
        alpha_out = AnimationUtils.loadAnimation(this, R.anim.alpha_out);
        slide_up_in = AnimationUtils.loadAnimation(this, R.anim.slide_up_in);
        slide_up_out = AnimationUtils.loadAnimation(this, R.anim.slide_up_out);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the layout is attached, so onViewChanged can find the
        // views; a layout set without one of these overloads leaves the view fields unbound.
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

    /**
     * Entry points for starting this activity; each returns a builder whose constructor matches
     * the caller type, which later decides how startForResult launches.
     */
    public static TimeLineActivity_.IntentBuilder_ intent(Context context) {
        return new TimeLineActivity_.IntentBuilder_(context);
    }

    public static TimeLineActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new TimeLineActivity_.IntentBuilder_(fragment);
    }

    public static TimeLineActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new TimeLineActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Rebinds every view field from the layout just set. A missing id leaves its field null,
        // and a widget of a different class than the field throws ClassCastException at its cast.
        timeLineView = (TimeLineView) hasViews.internalFindViewById(R.id.timeLineView);
        eventListView = (ListView) hasViews.internalFindViewById(R.id.eventListView);
        record_capture_prompt_layout = (LinearLayout) hasViews.internalFindViewById(R.id.record_capture_prompt_layout);
        record_capture_prompt_look = (LinearLayout) hasViews.internalFindViewById(R.id.record_capture_prompt_look);
        record_capture_prompt_share = (LinearLayout) hasViews.internalFindViewById(R.id.record_capture_prompt_share);
        record_capture_prompt_close = (LinearLayout) hasViews.internalFindViewById(R.id.record_capture_prompt_close);
        land_record_capture_prompt_layout = (LinearLayout) hasViews.internalFindViewById(R.id.land_record_capture_prompt_layout);
        land_record_capture_prompt_look = (LinearLayout) hasViews.internalFindViewById(R.id.land_record_capture_prompt_look);
        land_record_capture_prompt_share = (LinearLayout) hasViews.internalFindViewById(R.id.land_record_capture_prompt_share);
        land_record_capture_prompt_close = (LinearLayout) hasViews.internalFindViewById(R.id.land_record_capture_prompt_close);
        time_line = (LinearLayout) hasViews.internalFindViewById(R.id.time_line);
        play_control_ll = (LinearLayout) hasViews.internalFindViewById(R.id.play_control_ll);
        bottom_ll = (LinearLayout) hasViews.internalFindViewById(R.id.bottom_ll);
        back_rl = (RelativeLayout) hasViews.internalFindViewById(R.id.back_rl);
        setting_rl = (RelativeLayout) hasViews.internalFindViewById(R.id.setting_rl);
        detail_container_rl = (RelativeLayout) hasViews.internalFindViewById(R.id.detail_container_rl);
        timeLineView_container = (RelativeLayout) hasViews.internalFindViewById(R.id.timeLineView_container);
        eventListView_rl = (RelativeLayout) hasViews.internalFindViewById(R.id.eventListView_rl);
        relayout_camera_bg = (RelativeLayout) hasViews.internalFindViewById(R.id.relayout_camera_bg);
        rl_tip = (RelativeLayout) hasViews.internalFindViewById(R.id.rl_tip);
        camera_title = (RelativeLayout) hasViews.internalFindViewById(R.id.camera_title);
        land_record_capture_prompt_wrapper = (RelativeLayout) hasViews.internalFindViewById(R.id.land_record_capture_prompt_wrapper);
        full_screen = (ImageView) hasViews.internalFindViewById(R.id.full_screen);
        alarm_image_iv = (ImageView) hasViews.internalFindViewById(R.id.alarm_image_iv);
        event_count_tv = (TextView) hasViews.internalFindViewById(R.id.event_count_tv);
        current_day_tv = (TextView) hasViews.internalFindViewById(R.id.current_day_tv);
        current_time_tv = (TextView) hasViews.internalFindViewById(R.id.current_time_tv);
        record_capture_prompt_label = (TextView) hasViews.internalFindViewById(R.id.record_capture_prompt_label);
        land_record_capture_prompt_label = (TextView) hasViews.internalFindViewById(R.id.land_record_capture_prompt_label);
        title_name = (TextView) hasViews.internalFindViewById(R.id.title_name);
        progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.progressBar);
        timeline_sound = (ImageButton) hasViews.internalFindViewById(R.id.timeline_sound);
        timeline_download = (ImageButton) hasViews.internalFindViewById(R.id.timeline_download);
        timeline_calendar = (ImageButton) hasViews.internalFindViewById(R.id.timeline_calendar);
        timeline_menu = (ImageButton) hasViews.internalFindViewById(R.id.timeline_menu);
        noneMessageView = (ConstraintLayout) hasViews.internalFindViewById(R.id.noneMessageView);
        glTimeLineMediaView = (HmGLMediaView) hasViews.internalFindViewById(R.id.glTimeLineMediaView);
    }

    @Override
    void linkSuccess() {
        // The base implementation runs later on the UI thread rather than on the calling thread,
        // so this method returns before it has run; the same holds for the three callbacks below.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                TimeLineActivity_.super.linkSuccess();
            }
        }, 0L);
    }

    @Override
    void linkFail(final HmAbstractGLMediaView.LinkError error) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                TimeLineActivity_.super.linkFail(error);
            }
        }, 0L);
    }

    @Override
    void readIconPath(final String iconPath) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                TimeLineActivity_.super.readIconPath(iconPath);
            }
        }, 0L);
    }

    @Override
    void refreshView(final String msg) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                TimeLineActivity_.super.refreshView(msg);
            }
        }, 0L);
    }

    /**
     * Only one of the two fragment fields is set, by the matching constructor; both stay null for
     * the Context constructor, which selects the context branch in startForResult.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<TimeLineActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment supportFragment_;

        public IntentBuilder_(Context context) {
            super(context, TimeLineActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity becomes the context, so the fragment must be attached here
            // or the builder gets a null context.
            super(fragment.getActivity(), TimeLineActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), TimeLineActivity_.class);
            supportFragment_ = supportFragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment takes precedence over a platform fragment.
            if (supportFragment_!= null) {
                supportFragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (fragment_!= null) {
                // Fragment.startActivityForResult with an options Bundle exists only from API 16;
                // older devices drop lastOptions.
                if (android.os.Build.VERSION.SDK_INT >= 16) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    fragment_.startActivityForResult(intent, requestCode);
                }
            } else {
                // Only an Activity context can receive a result; for any other context the request
                // code is ignored and the activity is started with a plain startActivity.
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // Context.startActivity with an options Bundle is also API 16 and later, so
                    // earlier levels lose lastOptions.
                    if (android.os.Build.VERSION.SDK_INT >= 16) {
                        context.startActivity(intent, lastOptions);
                    } else {
                        context.startActivity(intent);
                    }
                }
            }
            // Returned for every branch, built on the builder's context, including when a fragment
            // launched the activity.
            return new PostActivityStarter(context);
        }

    }

}
