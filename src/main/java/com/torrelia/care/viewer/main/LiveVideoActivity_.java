/*
 * Adds view binding, animation loading, thread routing and intent building on top of
 * LiveVideoActivity. During onCreate it makes its own ViewChangedNotifier current, loads twelve
 * animations into inherited fields and registers itself as a listener. It then runs the parent
 * onCreate and puts the previous notifier back. Every setContentView overload fires that notifier,
 * and the notifier calls onViewChanged, which assigns each inherited view field by id.
 * dismissWaitDlg is moved onto the UI thread and release onto a background thread. Static
 * intent(...) factories return an IntentBuilder that launches this class from a Context, a
 * platform Fragment or a support Fragment.
 */
package com.torrelia.care.viewer.main;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.core.app.ActivityCompat;

import com.torrelia.care.viewer.R;

import views.HasViewFinder;
import views.OnViewChangedListener;
import views.ViewChangedNotifier;

import beans.BeanHolder;
import com.torrelia.care.annotation.TypeMarker;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

/**
 * Subclass that callers should launch instead of LiveVideoActivity, since only this class binds
 * the views, loads the animations and redirects dismissWaitDlg and release onto other threads.
 */
@TypeMarker
public final class LiveVideoActivity_ extends LiveVideoActivity implements BeanHolder, HasViewFinder, OnViewChangedListener {

	/**
	 * Per-instance notifier; it is made current only for the length of onCreate, so the
	 * registration in init_ attaches this activity to it, and setContentView then fires it.
	 */
	private final ViewChangedNotifier onViewChangedNotifier_ = new ViewChangedNotifier();

	/**
	 * Beans keyed by their class: putting a second bean under the same class replaces the first,
	 * and asking for a class that was never put yields null.
	 */
	private final Map<Class<?>, Object> beans_ = new HashMap<>();

	/**
	 * Must run while onViewChangedNotifier_ is the current notifier, because the static register
	 * call attaches to whichever notifier is current at that moment; the animations are assigned
	 * here, before super.onCreate, so the parent's onCreate already sees them.
	 */
	private void init_(Bundle savedInstanceState) {
		ViewChangedNotifier.registerOnViewChangedListener(this);
		alpha_in = AnimationUtils.loadAnimation(this,R.anim.alpha_in );
		alpha_out = AnimationUtils.loadAnimation(this,R.anim.alpha_out );
		slide_bottom_in = AnimationUtils.loadAnimation(this,R.anim.slide_bottom_in );
		slide_bottom_out = AnimationUtils.loadAnimation(this,R.anim.slide_bottom_out );
		slide_up_in = AnimationUtils.loadAnimation(this,R.anim.slide_up_in );
		slide_up_out = AnimationUtils.loadAnimation(this,R.anim.slide_up_out );
		push_bottom_in = AnimationUtils.loadAnimation(this,R.anim.push_bottom_in );
		push_bottom_out = AnimationUtils.loadAnimation(this,R.anim.push_bottom_out );
		slide_left_in = AnimationUtils.loadAnimation(this,R.anim.slide_left_in );
		slide_left_out = AnimationUtils.loadAnimation(this,R.anim.slide_left_out );
		slide_up_alpha_in = AnimationUtils.loadAnimation(this,R.anim.slide_up_alpha_in );
		slide_up_alpha_out = AnimationUtils.loadAnimation(this,R.anim.slide_up_alpha_out );
	}

	/**
	 * Entry point for callers: intent(context).start() builds an Intent aimed at this subclass,
	 * not at LiveVideoActivity.
	 */
	public static IntentBuilder intent(Context context) {
		return new IntentBuilder(context);
	}

	@Override
	public void dismissWaitDlg() {
		// Callers on any thread can dismiss the wait dialog, because the parent's work is always
		// handed to the UI thread.
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				// The qualified super reaches the parent's method; calling dismissWaitDlg() here
				// would hit this override again and keep re-posting itself without end.
				LiveVideoActivity_.super.dismissWaitDlg();
			}
		}, 0L);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getBean(Class<T> beanClass) {
		// The unchecked cast holds because putBean's signature ties each stored value to the type
		// of its key.
		return (T) beans_.get(beanClass);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends View> T internalFindViewById(int id) {
		// Plain Activity.findViewById, so an id that is not in the current content view gives
		// null.
		return findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// replaceNotifier returns the notifier that was current before, kept here so it can be put
		// back once creation ends.
		ViewChangedNotifier previousNotifier = ViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		// The listener is registered before the parent runs, so a setContentView call made inside
		// super.onCreate already triggers onViewChanged.
		super.onCreate(savedInstanceState);
		// Putting the previous notifier back stops registrations made later by other objects from
		// attaching to this activity's notifier.
		ViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onViewChanged(HasViewFinder hasViews) {
		// Runs again after every setContentView, so each field refers to a view in the latest
		// content; an id missing from that layout leaves its field null.
		back_ll = hasViews.internalFindViewById(R.id.back_ll);
		quality_btn_ll = hasViews.internalFindViewById(R.id.quality_btn_ll);
		land_quality_btn_ll = hasViews.internalFindViewById(R.id.land_quality_btn_ll);
		record_capture_prompt_layout = hasViews.internalFindViewById(R.id.record_capture_prompt_layout);
		record_capture_prompt_look = hasViews.internalFindViewById(R.id.record_capture_prompt_look);
		record_capture_prompt_share = hasViews.internalFindViewById(R.id.record_capture_prompt_share);
		record_capture_prompt_close = hasViews.internalFindViewById(R.id.record_capture_prompt_close);
		land_record_capture_prompt_layout = hasViews.internalFindViewById(R.id.land_record_capture_prompt_layout);
		land_record_capture_prompt_look = hasViews.internalFindViewById(R.id.land_record_capture_prompt_look);
		land_record_capture_prompt_share = hasViews.internalFindViewById(R.id.land_record_capture_prompt_share);
		land_record_capture_prompt_close = hasViews.internalFindViewById(R.id.land_record_capture_prompt_close);
		device_close_rl = hasViews.internalFindViewById(R.id.device_close_rl);
		mic_layout = hasViews.internalFindViewById(R.id.mic_layout);
		bottom_ll = hasViews.internalFindViewById(R.id.bottom_ll);
		connect_fail_view = hasViews.internalFindViewById(R.id.connect_fail_view);
		video_bg_rl = hasViews.internalFindViewById(R.id.video_bg_rl);
		relative_up = hasViews.internalFindViewById(R.id.relative_up);
		relative_down = hasViews.internalFindViewById(R.id.relative_down);
		title_rl = hasViews.internalFindViewById(R.id.title_rl);
		setting_rl = hasViews.internalFindViewById(R.id.setting_rl);
		land_screen_rl = hasViews.internalFindViewById(R.id.land_screen_rl);
		dac_layout = hasViews.internalFindViewById(R.id.dac_layout);
		land_left_rocker_rl = hasViews.internalFindViewById(R.id.land_left_rocker_rl);
		land_right_rocker_rl = hasViews.internalFindViewById(R.id.land_right_rocker_rl);
		land_control_img_rl = hasViews.internalFindViewById(R.id.land_control_img_rl);
		recording_rl = hasViews.internalFindViewById(R.id.recording_rl);
		no_dac_view = hasViews.internalFindViewById(R.id.no_dac_view);
		mic_image = hasViews.internalFindViewById(R.id.mic_image);
		land_control_img = hasViews.internalFindViewById(R.id.land_control_img);
		control_up_pressed_iv = hasViews.internalFindViewById(R.id.control_up_pressed_iv);
		control_left_pressed_iv = hasViews.internalFindViewById(R.id.control_left_pressed_iv);
		control_down_pressed_iv = hasViews.internalFindViewById(R.id.control_down_pressed_iv);
		control_right_pressed_iv = hasViews.internalFindViewById(R.id.control_right_pressed_iv);
		land_left_control_up_pressed_iv = hasViews.internalFindViewById(R.id.land_left_control_up_pressed_iv);
		land_left_control_left_pressed_iv = hasViews.internalFindViewById(R.id.land_left_control_left_pressed_iv);
		land_left_control_down_pressed_iv = hasViews.internalFindViewById(R.id.land_left_control_down_pressed_iv);
		land_left_control_right_pressed_iv = hasViews.internalFindViewById(R.id.land_left_control_right_pressed_iv);
		land_right_control_up_pressed_iv = hasViews.internalFindViewById(R.id.land_right_control_up_pressed_iv);
		land_right_control_left_pressed_iv = hasViews.internalFindViewById(R.id.land_right_control_left_pressed_iv);
		land_right_control_down_pressed_iv = hasViews.internalFindViewById(R.id.land_right_control_down_pressed_iv);
		land_right_control_right_pressed_iv = hasViews.internalFindViewById(R.id.land_right_control_right_pressed_iv);
		last_image_iv = hasViews.internalFindViewById(R.id.last_image_iv);
		ir_close_10_iv = hasViews.internalFindViewById(R.id.ir_close_10_iv);
		ir_auto_iv = hasViews.internalFindViewById(R.id.ir_auto_iv);
		light_open_1_iv = hasViews.internalFindViewById(R.id.light_open_1_iv);
		light_open_3_iv = hasViews.internalFindViewById(R.id.light_open_3_iv);
		light_open_6_iv = hasViews.internalFindViewById(R.id.light_open_6_iv);
		light_open_10_iv = hasViews.internalFindViewById(R.id.light_open_10_iv);
		light_auto_iv = hasViews.internalFindViewById(R.id.light_auto_iv);
		light_ir_iv = hasViews.internalFindViewById(R.id.light_ir_iv);
		message_type_iv = hasViews.internalFindViewById(R.id.message_type_iv);
		landscape_sound_image = hasViews.internalFindViewById(R.id.landscape_sound_image);
		landscape_mic_image = hasViews.internalFindViewById(R.id.landscape_mic_image);
		landscape_record_video = hasViews.internalFindViewById(R.id.landscape_record_video);
		sound_imgBtn = hasViews.internalFindViewById(R.id.sound_imgBtn);
		fullScreen_imgBtn = hasViews.internalFindViewById(R.id.fullScreen_imgBtn);
		record_imgBtn = hasViews.internalFindViewById(R.id.record_imgBtn);
		capture_imgBtn = hasViews.internalFindViewById(R.id.capture_imgBtn);
		ptz_imgBtn = hasViews.internalFindViewById(R.id.ptz_imgBtn);
		mic_imgBtn = hasViews.internalFindViewById(R.id.mic_imgBtn);
		dac_imgBtn = hasViews.internalFindViewById(R.id.dac_imgBtn);
		direction_up_imgBtn = hasViews.internalFindViewById(R.id.direction_up_imgBtn);
		direction_down_imgBtn = hasViews.internalFindViewById(R.id.direction_down_imgBtn);
		infrared_imgBtn = hasViews.internalFindViewById(R.id.infrared_imgBtn);
		light_imgBtn = hasViews.internalFindViewById(R.id.light_imgBtn);
		weak_close_btn = hasViews.internalFindViewById(R.id.weak_close_btn);
		disable_view = hasViews.internalFindViewById(R.id.disable_view);
		ir_close_10 = hasViews.internalFindViewById(R.id.ir_close_10);
		ir_auto = hasViews.internalFindViewById(R.id.ir_auto);
		light_open_1 = hasViews.internalFindViewById(R.id.light_open_1);
		light_open_3 = hasViews.internalFindViewById(R.id.light_open_3);
		light_open_6 = hasViews.internalFindViewById(R.id.light_open_6);
		light_open_10 = hasViews.internalFindViewById(R.id.light_open_10);
		light_auto = hasViews.internalFindViewById(R.id.light_auto);
		light_ir = hasViews.internalFindViewById(R.id.light_ir);
		loading_progressbar = hasViews.internalFindViewById(R.id.loading_progressbar);
		rocker_view = hasViews.internalFindViewById(R.id.rocker_view);
		land_left_rocker = hasViews.internalFindViewById(R.id.land_left_rocker);
		land_right_rocker = hasViews.internalFindViewById(R.id.land_right_rocker);
		camera_name = hasViews.internalFindViewById(R.id.camera_name);
		land_camera_name = hasViews.internalFindViewById(R.id.land_camera_name);
		current_quality_tv = hasViews.internalFindViewById(R.id.current_quality_tv);
		land_current_quality_tv = hasViews.internalFindViewById(R.id.land_current_quality_tv);
		recording_time_tv = hasViews.internalFindViewById(R.id.recording_time_tv);
		record_capture_prompt_label = hasViews.internalFindViewById(R.id.record_capture_prompt_label);
		land_record_capture_prompt_label = hasViews.internalFindViewById(R.id.land_record_capture_prompt_label);
		open_device_tv = hasViews.internalFindViewById(R.id.open_device_tv);
		decoder_tv = hasViews.internalFindViewById(R.id.decoder_tv);
		awaken_device_tv = hasViews.internalFindViewById(R.id.awaken_device_tv);
		message_type_tv = hasViews.internalFindViewById(R.id.message_type_tv);
		message_info_tv = hasViews.internalFindViewById(R.id.message_info_tv);
		device_switch = hasViews.internalFindViewById(R.id.device_switch);
		hmMediaRenderView = hasViews.internalFindViewById(R.id.hmMediaRenderView);
		recycler_view = hasViews.internalFindViewById(R.id.recycler_view);
		sound_progress = hasViews.internalFindViewById(R.id.sound_progress);
		ptz_layout = hasViews.internalFindViewById(R.id.ptz_layout);
		infrared_setting = hasViews.internalFindViewById(R.id.infrared_setting);
		light_setting = hasViews.internalFindViewById(R.id.light_setting);
		weak_alarm_view = hasViews.internalFindViewById(R.id.weak_alarm_view);
		fish_zoom_layout = hasViews.internalFindViewById(R.id.fish_zoom_layout);
		ir_cancel_btn = hasViews.internalFindViewById(R.id.ir_cancel_btn);
		light_cancel_btn = hasViews.internalFindViewById(R.id.light_cancel_btn);
	}

	@Override
	public <T> void putBean(Class<T> beanClass, T bean) {
		// Fills the map that getBean reads; there is no removal, so a bean stays for the life of
		// the activity.
		beans_.put(beanClass, bean);
	}

	@Override
	void release() {
		// The parent's release runs on the AndroidAnnotations background executor instead of the
		// caller's thread, so the caller does not wait for it to finish.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					// Qualified super for the same reason as in dismissWaitDlg: a plain release()
					// call would schedule this override again.
					LiveVideoActivity_.super.release();
				} catch (Throwable e) {
					// Any Throwable from the parent's release goes to the process-wide default
					// handler, not to the executor.
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Notifying only after super.setContentView means the new views already exist when
		// onViewChanged looks them up by id.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	/**
	 * Builds from a platform Fragment, so startForResult delivers the result to that fragment.
	 */
	public static IntentBuilder intent(Fragment fragment) {
		return new IntentBuilder(fragment);
	}

	/**
	 * Builds from a support Fragment; startForResult checks this fragment before any other target.
	 */
	public static IntentBuilder intent(androidx.fragment.app.Fragment fragment) {
		return new IntentBuilder(fragment);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		// Same rule as the layout-id overload: notify only after the view is installed.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	/**
	 * Each constructor passes LiveVideoActivity_.class as the target, and the constructor chosen
	 * decides which component startForResult launches from.
	 */
	public static class IntentBuilder extends ActivityIntentBuilder<LiveVideoActivity_.IntentBuilder> {

		private androidx.fragment.app.Fragment supportFragment;

		private android.app.Fragment fragment;

		public IntentBuilder(Context context) {
			super(context, LiveVideoActivity_.class);
		}

		public IntentBuilder(Fragment fragment) {
			// The fragment's host activity becomes the context, so the fragment must be attached
			// when the builder is created.
			super(fragment.getActivity(), LiveVideoActivity_.class);
			this.fragment = fragment;
		}

		public IntentBuilder(androidx.fragment.app.Fragment fragment) {
			super(fragment.getActivity(), LiveVideoActivity_.class);
			supportFragment = fragment;
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			// Targets are tried in a fixed order: support fragment, platform fragment, Activity
			// context, any other context; for example, a builder made from an Application context
			// falls through to plain startActivity, and its requestCode is dropped.
			if (supportFragment != null) {
				// The result comes back to this fragment's onActivityResult, not the host
				// activity's.
				supportFragment.startActivityForResult(intent, requestCode, lastOptions);
			} else {
				if (fragment != null) {
					fragment.startActivityForResult(intent, requestCode, lastOptions);
				} else {
					if (context instanceof Activity) {
						// ActivityCompat handles the launch with options, and the result returns
						// to this activity's onActivityResult.
						ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
					} else {
						context.startActivity(intent, lastOptions);
					}
				}
			}
			// The returned PostActivityStarter is bound to the same context the builder launched
			// from.
			return new PostActivityStarter(context);
		}
	}

}
