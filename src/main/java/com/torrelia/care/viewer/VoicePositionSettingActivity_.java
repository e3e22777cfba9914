/*
 * Subclass of VoicePositionSettingActivity that fills its @ViewById fields and offers an
 * IntentBuilder for launching it. onCreate makes this instance's OnViewChangedNotifier current,
 * registers itself as a listener, then runs the parent onCreate. The parent's setContentView call
 * reaches the overrides here, which notify listeners, so onViewChanged binds every view field
 * before the parent's initView uses them. IntentBuilder starts the activity from a Context, a
 * framework Fragment or an AndroidX Fragment.
 */
package com.torrelia.care.viewer;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VoicePositionSettingActivity_
    extends VoicePositionSettingActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ attaches to whichever notifier is current, so
        // this one must be swapped in first; the previous one is restored once the parent onCreate
        // returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's target type decides T, so a view of the wrong type fails
        // with a ClassCastException where the result is assigned.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies after the layout is set, which triggers
        // onViewChanged to look the views up.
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

    public static VoicePositionSettingActivity_.IntentBuilder intent(Context context) {
        return new VoicePositionSettingActivity_.IntentBuilder(context);
    }

    public static VoicePositionSettingActivity_.IntentBuilder intent(Fragment fragment) {
        return new VoicePositionSettingActivity_.IntentBuilder(fragment);
    }

    public static VoicePositionSettingActivity_.IntentBuilder intent(androidx.fragment.app.Fragment supportFragment) {
        return new VoicePositionSettingActivity_.IntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every lookup goes through internalFindViewById; an id missing from the layout leaves its
        // field null.
        device_position_rl = ((RelativeLayout) hasViews.internalFindViewById(R.id.device_position_rl));
        multi_light_rl = ((RelativeLayout) hasViews.internalFindViewById(R.id.multi_light_rl));
        audio_switch = ((SwitchCompat) hasViews.internalFindViewById(R.id.audio_switch));
        device_position_select_bg = ((ImageView) hasViews.internalFindViewById(R.id.device_position_select_bg));
        position_up_iv = ((ImageView) hasViews.internalFindViewById(R.id.position_up_iv));
        position_down_iv = ((ImageView) hasViews.internalFindViewById(R.id.position_down_iv));
        close_select_imgBtn = ((ImageButton) hasViews.internalFindViewById(R.id.close_select_imgBtn));
        position_up_view = hasViews.internalFindViewById(R.id.position_up_view);
        position_down_view = hasViews.internalFindViewById(R.id.position_down_view);
        position_up_tv = ((TextView) hasViews.internalFindViewById(R.id.position_up_tv));
        position_down_tv = ((TextView) hasViews.internalFindViewById(R.id.position_down_tv));
        device_position_tv = ((TextView) hasViews.internalFindViewById(R.id.device_position_tv));
        multi_light_tv = ((TextView) hasViews.internalFindViewById(R.id.multi_light_tv));
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<VoicePositionSettingActivity_.IntentBuilder>
    {

        /**
         * At most one of these is set, by whichever constructor was used; startForResult checks
         * them to pick who starts the activity.
         */
        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, VoicePositionSettingActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // The fragment's activity serves as the Context for building the Intent.
            super(fragment.getActivity(), VoicePositionSettingActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(androidx.fragment.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), VoicePositionSettingActivity_.class);
            this.supportFragment = supportFragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Dispatch order is AndroidX fragment, framework fragment, then the Context. Routing
            // through a fragment sends the result to that fragment's onActivityResult; a Context
            // that is not an Activity cannot receive one, so it just calls startActivity and
            // requestCode is dropped.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment!= null) {
                    // Before Jelly Bean the overload that takes options is unavailable, so
                    // lastOptions is dropped there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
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
            // Returned whichever way the activity was started.
            return new PostActivityStarter(context);
        }

    }

}
