/*
 * Binds the views and animations of LiveVideoActivity and builds intents that launch it. On create
 * it installs its own OnViewChangedNotifier, registers itself as the listener and loads ten
 * animations, then runs the parent onCreate and restores the prior notifier. Every setContentView
 * overload then fires that notifier, whose callback onViewChanged looks up each widget by id and
 * stores it in the inherited fields. The nested IntentBuilder, reached through the static intent
 * factories, starts the activity from a support fragment, a platform fragment, an Activity or a
 * plain Context, so a result goes back to the caller that started it.
 */
package com.torrelia.care.viewer;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrelia.care.annotation.TypeMarker;
import com.torrelia.care.dao.HmGLMediaView;
import com.torrelia.care.view.RockerView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@TypeMarker
public final class LiveVideoActivity_ extends LiveVideoActivity implements
        HasViews, OnViewChangedListener {

    /**
     * Holds the listeners registered while this instance's notifier is the current one;
     * setContentView fires it after a layout is set, so this one instance drives the view binding.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * The order matters: the swap must come before init_ so that its registration reaches this
     * notifier, and init_ must run before super.onCreate so that a setContentView called from the
     * parent's onCreate already finds the listener registered and the animations loaded.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts back whatever notifier was current before, so listeners that register later are not
        // attached to this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Lets onViewChanged look up views through the HasViews interface; the generic return type is
     * what allows the typed casts there.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Registers with whichever notifier is current, which onCreate has just made this activity's
     * own. The animations come from resources alone, not from the layout, so they can load before
     * any content view exists.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        alpha_in = AnimationUtils.loadAnimation(LiveVideoActivity_.this, R.anim.alpha_in);
        alpha_out = AnimationUtils.loadAnimation(LiveVideoActivity_.this, R.anim.alpha_out);
        slide_bottom_in = AnimationUtils.loadAnimation(LiveVideoActivity_.this, R.anim.slide_bottom_in);
        slide_bottom_out = AnimationUtils.loadAnimation(LiveVideoActivity_.this, R.anim.slide_bottom_out);
        slide_up_in = AnimationUtils.loadAnimation(LiveVideoActivity_.this, R.anim.slide_up_in);
        slide_up_out = AnimationUtils.loadAnimation(LiveVideoActivity_.this, R.anim.slide_up_out);
        push_bottom_in = AnimationUtils.loadAnimation(LiveVideoActivity_.this, R.anim.push_bottom_in);
        push_bottom_out = AnimationUtils.loadAnimation(LiveVideoActivity_.this, R.anim.push_bottom_out);
        slide_left_in = AnimationUtils.loadAnimation(LiveVideoActivity_.this, R.anim.slide_left_in);
        slide_left_out = AnimationUtils.loadAnimation(LiveVideoActivity_.this, R.anim.slide_left_out);
    }

    /**
     * All three overloads call super first and then notify, because the lookups in onViewChanged
     * only work once the view hierarchy is attached; setting a new layout later binds every field
     * again from that layout.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    /**
     * Each factory passes its argument to the matching IntentBuilder constructor, which decides in
     * startForResult where the launch and its result go.
     */
    public static LiveVideoActivity_.IntentBuilder intent(Context context) {
        return new LiveVideoActivity_.IntentBuilder(context);
    }

    public static LiveVideoActivity_.IntentBuilder intent(Fragment fragment) {
        return new LiveVideoActivity_.IntentBuilder(fragment);
    }

    public static LiveVideoActivity_.IntentBuilder intent(androidx.fragment.app.Fragment fragment) {
        return new LiveVideoActivity_.IntentBuilder(fragment);
    }

    /**
     * Assigns each inherited field from the current layout by id. An id that is absent from the
     * layout yields null through findViewById, so that field is null afterwards. A view whose
     * class does not match the cast throws ClassCastException here, during setContentView.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        land_fish_mode_control = (LinearLayout) hasViews.internalFindViewById(R.id.land_fish_mode_control);
        back_ll = (LinearLayout) hasViews.internalFindViewById(R.id.back_ll);
        quality_btn_ll = (LinearLayout) hasViews.internalFindViewById(R.id.quality_btn_ll);
        quality_select_ll = (LinearLayout) hasViews.internalFindViewById(R.id.quality_select_ll);
        land_quality_btn_ll = (LinearLayout) hasViews.internalFindViewById(R.id.land_quality_btn_ll);
        land_quality_select_ll = (LinearLayout) hasViews.internalFindViewById(R.id.land_quality_select_ll);
        record_capture_prompt_layout = (LinearLayout) hasViews.internalFindViewById(R.id.record_capture_prompt_layout);
        record_capture_prompt_look = (LinearLayout) hasViews.internalFindViewById(R.id.record_capture_prompt_look);
        record_capture_prompt_share = (LinearLayout) hasViews.internalFindViewById(R.id.record_capture_prompt_share);
        record_capture_prompt_close = (LinearLayout) hasViews.internalFindViewById(R.id.record_capture_prompt_close);
        land_record_capture_prompt_layout = (LinearLayout) hasViews.internalFindViewById(R.id.land_record_capture_prompt_layout);
        land_record_capture_prompt_look = (LinearLayout) hasViews.internalFindViewById(R.id.land_record_capture_prompt_look);
        land_record_capture_prompt_share = (LinearLayout) hasViews.internalFindViewById(R.id.land_record_capture_prompt_share);
        land_record_capture_prompt_close = (LinearLayout) hasViews.internalFindViewById(R.id.land_record_capture_prompt_close);
        device_close_rl =  (LinearLayout) hasViews.internalFindViewById(R.id.device_close_rl);
        mic_layout = (LinearLayout) hasViews.internalFindViewById(R.id.mic_layout);
        bottom_ll = (LinearLayout) hasViews.internalFindViewById(R.id.bottom_ll);
        video_bg_rl = (RelativeLayout) hasViews.internalFindViewById(R.id.video_bg_rl);
        relative_up = (RelativeLayout) hasViews.internalFindViewById(R.id.relative_up);
        relative_down = (RelativeLayout) hasViews.internalFindViewById(R.id.relative_down);
        title_rl = (RelativeLayout) hasViews.internalFindViewById(R.id.title_rl);
        setting_rl = (RelativeLayout) hasViews.internalFindViewById(R.id.setting_rl);
        land_screen_rl = (RelativeLayout) hasViews.internalFindViewById(R.id.land_screen_rl);
        privacy_mode_layout = (RelativeLayout) hasViews.internalFindViewById(R.id.privacy_mode_layout);
        ptz_layout = (RelativeLayout) hasViews.internalFindViewById(R.id.ptz_layout);
        dac_layout = (RelativeLayout) hasViews.internalFindViewById(R.id.dac_layout);
        no_dac_view = (RelativeLayout) hasViews.internalFindViewById(R.id.no_dac_view);
        control_flip_layout = (RelativeLayout) hasViews.internalFindViewById(R.id.control_flip_layout);
        speed_mode_layout = (RelativeLayout) hasViews.internalFindViewById(R.id.speed_mode_layout);
        land_left_rocker_rl = (RelativeLayout) hasViews.internalFindViewById(R.id.land_left_rocker_rl);
        land_right_rocker_rl = (RelativeLayout) hasViews.internalFindViewById(R.id.land_right_rocker_rl);
        land_control_img_rl = (RelativeLayout) hasViews.internalFindViewById(R.id.land_control_img_rl);
        recording_rl = (RelativeLayout) hasViews.internalFindViewById(R.id.recording_rl);
        mic_image = (ImageView) hasViews.internalFindViewById(R.id.mic_image);
        speed_mode_image = (ImageView) hasViews.internalFindViewById(R.id.speed_mode_image);
        control_close_iv = (ImageView) hasViews.internalFindViewById(R.id.control_close_iv);
        land_control_img = (ImageView) hasViews.internalFindViewById(R.id.land_control_img);
        control_up_pressed_iv = (ImageView) hasViews.internalFindViewById(R.id.control_up_pressed_iv);
        control_left_pressed_iv = (ImageView) hasViews.internalFindViewById(R.id.control_left_pressed_iv);
        control_down_pressed_iv = (ImageView) hasViews.internalFindViewById(R.id.control_down_pressed_iv);
        control_right_pressed_iv = (ImageView) hasViews.internalFindViewById(R.id.control_right_pressed_iv);
        land_left_control_up_pressed_iv = (ImageView) hasViews.internalFindViewById(R.id.land_left_control_up_pressed_iv);
        land_left_control_left_pressed_iv = (ImageView) hasViews.internalFindViewById(R.id.land_left_control_left_pressed_iv);
        land_left_control_down_pressed_iv = (ImageView) hasViews.internalFindViewById(R.id.land_left_control_down_pressed_iv);
        land_left_control_right_pressed_iv = (ImageView) hasViews.internalFindViewById(R.id.land_left_control_right_pressed_iv);
        land_right_control_up_pressed_iv = (ImageView) hasViews.internalFindViewById(R.id.land_right_control_up_pressed_iv);
        land_right_control_left_pressed_iv = (ImageView) hasViews.internalFindViewById(R.id.land_right_control_left_pressed_iv);
        land_right_control_down_pressed_iv = (ImageView) hasViews.internalFindViewById(R.id.land_right_control_down_pressed_iv);
        land_right_control_right_pressed_iv = (ImageView) hasViews.internalFindViewById(R.id.land_right_control_right_pressed_iv);
        last_image_iv = (ImageView) hasViews.internalFindViewById(R.id.last_image_iv);
        landscape_sound_image = (ImageView) hasViews.internalFindViewById(R.id.landscape_sound_image);
        landscape_mic_image = (ImageView) hasViews.internalFindViewById(R.id.landscape_mic_image);
        landscape_record_video = (ImageView) hasViews.internalFindViewById(R.id.landscape_record_video);
        land_setup_mode_image = (ImageButton) hasViews.internalFindViewById(R.id.land_setup_mode_image);
        land_show_mode_image = (ImageButton) hasViews.internalFindViewById(R.id.land_show_mode_image);
        land_cruise_mode_image = (ImageButton) hasViews.internalFindViewById(R.id.land_cruise_mode_image);
        setup_img = (ImageButton) hasViews.internalFindViewById(R.id.setup_img);
        shape_img = (ImageButton) hasViews.internalFindViewById(R.id.shape_img);
        cruise_img = (ImageButton) hasViews.internalFindViewById(R.id.cruise_img);
        sound_imgBtn = (ImageButton) hasViews.internalFindViewById(R.id.sound_imgBtn);
        flip_imgBtn = (ImageButton) hasViews.internalFindViewById(R.id.flip_imgBtn);
        light_mode_imgBtn = (ImageButton) hasViews.internalFindViewById(R.id.light_mode_imgBtn);
        fullScreen_imgBtn = (ImageButton) hasViews.internalFindViewById(R.id.fullScreen_imgBtn);
        record_imgBtn = (ImageButton) hasViews.internalFindViewById(R.id.record_imgBtn);
        capture_imgBtn = (ImageButton) hasViews.internalFindViewById(R.id.capture_imgBtn);
        ptz_imgBtn = (ImageButton) hasViews.internalFindViewById(R.id.ptz_imgBtn);
        mic_imgBtn = (ImageButton) hasViews.internalFindViewById(R.id.mic_imgBtn);
        dac_imgBtn = (ImageButton) hasViews.internalFindViewById(R.id.dac_imgBtn);
        fish_video_container = (FrameLayout) hasViews.internalFindViewById(R.id.fish_video_container);
        // Stored as a plain View with no cast, so any widget type under this id is accepted.
        disable_view = hasViews.internalFindViewById(R.id.disable_view);
        loading_progressbar = (ProgressBar) hasViews.internalFindViewById(R.id.loading_progressbar);
        rocker_view = (RockerView) hasViews.internalFindViewById(R.id.rocker_view);
        land_left_rocker = (RockerView) hasViews.internalFindViewById(R.id.land_left_rocker);
        land_right_rocker = (RockerView) hasViews.internalFindViewById(R.id.land_right_rocker);
        camera_name = (TextView) hasViews.internalFindViewById(R.id.camera_name);
        land_camera_name = (TextView) hasViews.internalFindViewById(R.id.land_camera_name);
        current_quality_tv = (TextView) hasViews.internalFindViewById(R.id.current_quality_tv);
        quality_sd_tv = (TextView) hasViews.internalFindViewById(R.id.quality_sd_tv);
        quality_hd_tv = (TextView) hasViews.internalFindViewById(R.id.quality_hd_tv);
        land_current_quality_tv = (TextView) hasViews.internalFindViewById(R.id.land_current_quality_tv);
        land_quality_sd_tv = (TextView) hasViews.internalFindViewById(R.id.land_quality_sd_tv);
        land_quality_hd_tv = (TextView) hasViews.internalFindViewById(R.id.land_quality_hd_tv);
        recording_time_tv = (TextView) hasViews.internalFindViewById(R.id.recording_time_tv);
        record_capture_prompt_label = (TextView) hasViews.internalFindViewById(R.id.record_capture_prompt_label);
        land_record_capture_prompt_label = (TextView) hasViews.internalFindViewById(R.id.land_record_capture_prompt_label);
        open_device_tv = (TextView) hasViews.internalFindViewById(R.id.open_device_tv);
        decoder_tv = (TextView) hasViews.internalFindViewById(R.id.decoder_tv);
        learn_dac_info = (TextView) hasViews.internalFindViewById(R.id.learn_dac_info);
        device_switch = (SwitchCompat) hasViews.internalFindViewById(R.id.device_switch);
        hmGLMediaView = (HmGLMediaView) hasViews.internalFindViewById(R.id.hmGLMediaView);
        recycler_view = (RecyclerView) hasViews.internalFindViewById(R.id.recycler_view);
    }

    /**
     * Keeps the fragment it was built from so startForResult can deliver the result to that
     * fragment, not to its host activity. The intent and lastOptions used there are inherited from
     * ActivityIntentBuilder.
     */
    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, LiveVideoActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // Uses the fragment's activity as the context, so the fragment must be attached when
            // the builder is created, because getActivity() returns null otherwise.
            super(fragment.getActivity(), LiveVideoActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), LiveVideoActivity_.class);
            supportFragment = fragment;
        }

        /**
         * Tries the callers in priority order: support fragment, then platform fragment, then an
         * Activity context, then any other context. For example, a builder made from a Service
         * context reaches the last branch, which calls plain startActivity, so requestCode is
         * dropped and no result comes back.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment != null) {
                    // The options-bundle overloads exist only from API 16 (JELLY_BEAN), so older
                    // devices launch without lastOptions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // Goes through ActivityCompat so the options bundle is passed where the
                    // platform supports it and left out otherwise.
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            // Returns a starter on the same context so the caller can chain follow-up calls after
            // the launch.
            return new PostActivityStarter(context);
        }

    }

}
