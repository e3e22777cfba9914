/*
 * Declares the binding for the live video middle control panel: six ImageButtons kept as final
 * fields, plus a bindable activity reference. The static inflate overloads build the view tree
 * from R.layout.live_video_middle_ctrl_panel through ViewDataBinding.inflateInternal. The bind
 * overloads wrap a view that was already inflated. The short overloads of each only add
 * DataBindingUtil's default component before delegating. The subclass supplies setActivity and the
 * slot-to-field wiring, and callers obtain instances through these factories because the
 * constructor is protected.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;

public abstract class LiveVideoMiddleCtrlPanelBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton captureButton;

    @NonNull
    public final ImageButton fullScreenButton;

    @NonNull
    public final ImageButton infraredButton;

    @NonNull
    public final ImageButton lightButton;

    @NonNull
    public final ImageButton recordButton;

    @NonNull
    public final ImageButton soundButton;

    /**
     * Written by the subclass's setActivity and returned unchanged by getActivity, so it is null
     * until a caller sets an activity.
     */
    @Bindable
    protected GroupLiveVideoActivity1 mActivity;

    /**
     * The first three arguments go straight to ViewDataBinding. _localFieldCount is the number of
     * observable fields the base class tracks. The buttons are stored so callers can reach them
     * without findViewById.
     */
    protected LiveVideoMiddleCtrlPanelBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount, ImageButton captureButton, ImageButton fullScreenButton,
                                              ImageButton infraredButton, ImageButton lightButton, ImageButton recordButton,
                                              ImageButton soundButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captureButton = captureButton;
        this.fullScreenButton = fullScreenButton;
        this.infraredButton = infraredButton;
        this.lightButton = lightButton;
        this.recordButton = recordButton;
        this.soundButton = soundButton;
    }

    /**
     * Abstract here so the subclass decides how the activity is stored; the subclass's setVariable
     * also routes to it.
     */
    public abstract void setActivity(@Nullable GroupLiveVideoActivity1 activity);

    @Nullable
    public GroupLiveVideoActivity1 getActivity() {
        return mActivity;
    }

    /**
     * Uses DataBindingUtil's default component. root supplies layout parameters, and attachToRoot
     * decides whether the new view is added to it.
     */
    @NonNull
    public static LiveVideoMiddleCtrlPanelBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LiveVideoMiddleCtrlPanelBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding the data binding library
        // associates with it, typed as this class.
        return ViewDataBinding.<LiveVideoMiddleCtrlPanelBinding>inflateInternal(inflater, R.layout.live_video_middle_ctrl_panel, root, attachToRoot, component);
    }

    @NonNull
    public static LiveVideoMiddleCtrlPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is not attached and gets no parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LiveVideoMiddleCtrlPanelBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        return ViewDataBinding.<LiveVideoMiddleCtrlPanelBinding>inflateInternal(inflater, R.layout.live_video_middle_ctrl_panel, null, false, component);
    }

    public static LiveVideoMiddleCtrlPanelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiveVideoMiddleCtrlPanelBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind resolves the binding for this layout id on the given view. The cast
        // assumes the view came from live_video_middle_ctrl_panel.
        return (LiveVideoMiddleCtrlPanelBinding)bind(component, view, R.layout.live_video_middle_ctrl_panel);
    }
}
