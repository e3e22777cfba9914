/*
 * Gives typed access to the device_config_main screen's audio, device-position, multi-light and
 * voice controls, including a nested position-select layout that has its own binding. inflate
 * creates the view tree and hands it to bind. bind looks up the nine children one by one in a
 * fixed order and also builds a DevicePositionSelectLayoutBinding for the nested layout. If any
 * child is missing, the whole bind stops with a NullPointerException naming that child, so no
 * partly filled binding is ever returned. The root is kept privately and returned by getRoot.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

public final class DeviceConfigMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final SwitchCompat audioSwitch;
    @NonNull
    public final RelativeLayout devicePositionLayout;
    @NonNull
    public final ImageView devicePositionSelectBg;
    /**
     * Holds a binding for the included position-select view rather than the view itself; bind
     * creates it with DevicePositionSelectLayoutBinding.bind.
     */
    @NonNull
    public final DevicePositionSelectLayoutBinding devicePositionSelectLayout;
    @NonNull
    public final TextView devicePositionText;
    @NonNull
    public final ImageView multiLightImage;
    @NonNull
    public final RelativeLayout multiLightLayout;
    @NonNull
    public final TextView multiLightText;
    @NonNull
    public final RelativeLayout voiceLayout;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each argument is
     * non-null.
     */
    private DeviceConfigMainBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView arrowImage, @NonNull SwitchCompat audioSwitch, @NonNull RelativeLayout devicePositionLayout, @NonNull ImageView devicePositionSelectBg, @NonNull DevicePositionSelectLayoutBinding devicePositionSelectLayout, @NonNull TextView devicePositionText, @NonNull ImageView multiLightImage, @NonNull RelativeLayout multiLightLayout, @NonNull TextView multiLightText, @NonNull RelativeLayout voiceLayout) {
        this.rootLayout = rootLayout;
        this.arrowImage = arrowImage;
        this.audioSwitch = audioSwitch;
        this.devicePositionLayout = devicePositionLayout;
        this.devicePositionSelectBg = devicePositionSelectBg;
        this.devicePositionSelectLayout = devicePositionSelectLayout;
        this.devicePositionText = devicePositionText;
        this.multiLightImage = multiLightImage;
        this.multiLightLayout = multiLightLayout;
        this.multiLightText = multiLightText;
        this.voiceLayout = voiceLayout;
    }

    @NonNull
    public static DeviceConfigMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceConfigMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false keeps the inflater from attaching before bind runs; attachment, if requested,
        // happens next and requires a non-null parent.
        View view = inflater.inflate(R.layout.device_config_main, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static DeviceConfigMainBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the failure message names exactly the missing child.
        // For example, if arrow_iv, audio_switch and device_position_rl are found but
        // device_position_select_bg is not, id still holds device_position_select_bg when the
        // nested checks fall through to the throw.
        int id = R.id.arrow_iv;
        ImageView arrowIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arrow_iv);
        if (arrowIv != null) {
            id = R.id.audio_switch;
            SwitchCompat audioSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.audio_switch);
            if (audioSwitch != null) {
                id = R.id.device_position_rl;
                RelativeLayout devicePositionRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.device_position_rl);
                if (devicePositionRl != null) {
                    id = R.id.device_position_select_bg;
                    ImageView devicePositionSelectBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.device_position_select_bg);
                    if (devicePositionSelectBg != null) {
                        id = R.id.device_position_select_layout;
                        // Looked up as a plain View because only its binding is kept; once found
                        // it is bound as its own layout, and any exception from that call
                        // propagates out of this bind.
                        View devicePositionSelectLayout = ViewBindings.findChildViewById(rootView, R.id.device_position_select_layout);
                        if (devicePositionSelectLayout != null) {
                            DevicePositionSelectLayoutBinding binddevicePositionSelectLayout = DevicePositionSelectLayoutBinding.bind(devicePositionSelectLayout);
                            // Reset after the nested bind, so a missing device_position_tv is
                            // reported under its own name and not the included layout's.
                            id = R.id.device_position_tv;
                            TextView devicePositionTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.device_position_tv);
                            if (devicePositionTv != null) {
                                id = R.id.multi_light_iv;
                                ImageView multiLightIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.multi_light_iv);
                                if (multiLightIv != null) {
                                    id = R.id.multi_light_rl;
                                    RelativeLayout multiLightRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.multi_light_rl);
                                    if (multiLightRl != null) {
                                        id = R.id.multi_light_tv;
                                        TextView multiLightTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.multi_light_tv);
                                        if (multiLightTv != null) {
                                            id = R.id.voice_rl;
                                            RelativeLayout voiceRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.voice_rl);
                                            if (voiceRl != null) {
                                                // Reached only when all nine lookups succeed; the
                                                // cast requires the layout's top view to be a
                                                // RelativeLayout.
                                                return new DeviceConfigMainBinding((RelativeLayout) rootView, arrowIv, audioSwitch, devicePositionRl, devicePositionSelectBg, binddevicePositionSelectLayout, devicePositionTv, multiLightIv, multiLightRl, multiLightTv, voiceRl);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName yields the full package:type/entry name of the id that was being looked
        // up when the chain stopped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}
