/*
 * Gives typed, final access to the child views of one layout resource, so callers reach each
 * control without their own lookups. Both inflate overloads build the view tree and hand its root
 * to bind. bind looks up every required child by ID in a fixed order and passes them all to the
 * private constructor. One child is wrapped in its own DevicePositionSelectLayoutBinding, whose
 * lookups run in the middle of this one. If any ID is not found, bind stops at that first missing
 * view and throws, so a constructed binding has every field non-null and none is reassigned
 * afterwards.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

/**
 * Instances come only from bind, because the constructor is private; every field is final and set
 * once, so a binding never changes which view it points to.
 */
public final class SaveEnergyDeviceConfigMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it is given to RelativeLayout,
   * so the layout's top-level element must be one.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ImageView arrowIv2;

  @NonNull
  public final ImageView arrowIv3;

  @NonNull
  public final SwitchCompat audioSwitch;

  @NonNull
  public final View devicePositionSelectBg;

  /**
   * Holds a nested binding rather than a View; the included view itself is reached through that
   * binding's getRoot.
   */
  @NonNull
  public final DevicePositionSelectLayoutBinding devicePositionSelectLayout;

  @NonNull
  public final TextView devicePositionTv;

  @NonNull
  public final View devicePositionView;

  @NonNull
  public final Group doorbellRingGroup;

  @NonNull
  public final SwitchCompat doorbellRingSwitch;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final TextView infraredLightTv;

  @NonNull
  public final View infraredLightView;

  @NonNull
  public final TextView scanFrequencyTv;

  @NonNull
  public final View scanFrequencyView;

  @NonNull
  public final SwitchCompat statusLightSwitch;

  @NonNull
  public final SeekBar talkVolumeSeekBar;

  @NonNull
  public final TextView talkVolumeTv;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final SwitchCompat ultraSaveEnergySwitch;

  @NonNull
  public final View view17;

  @NonNull
  public final View view18;

  @NonNull
  public final View view19;

  @NonNull
  public final View view20;

  @NonNull
  public final View view23;

  /**
   * Stores each argument as given; the only caller is bind, which has already rejected every null,
   * so the NonNull annotations hold for every instance.
   */
  private SaveEnergyDeviceConfigMainBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView arrowIv, @NonNull ImageView arrowIv2, @NonNull ImageView arrowIv3,
      @NonNull SwitchCompat audioSwitch, @NonNull View devicePositionSelectBg,
      @NonNull DevicePositionSelectLayoutBinding devicePositionSelectLayout,
      @NonNull TextView devicePositionTv, @NonNull View devicePositionView,
      @NonNull Group doorbellRingGroup, @NonNull SwitchCompat doorbellRingSwitch,
      @NonNull ImageView imageView24, @NonNull ImageView imageView28, @NonNull ImageView imageView29,
      @NonNull TextView infraredLightTv, @NonNull View infraredLightView,
      @NonNull TextView scanFrequencyTv, @NonNull View scanFrequencyView,
      @NonNull SwitchCompat statusLightSwitch, @NonNull SeekBar talkVolumeSeekBar,
      @NonNull TextView talkVolumeTv, @NonNull TextView textView47, @NonNull TextView textView48,
      @NonNull TextView textView50, @NonNull TextView textView51, @NonNull TextView textView52,
      @NonNull TextView textView53, @NonNull TextView textView54, @NonNull TextView textView55,
      @NonNull TextView textView56, @NonNull SwitchCompat ultraSaveEnergySwitch,
      @NonNull View view17, @NonNull View view18, @NonNull View view19, @NonNull View view20,
      @NonNull View view23) {
    this.rootLayout = rootLayout;
    this.arrowIv = arrowIv;
    this.arrowIv2 = arrowIv2;
    this.arrowIv3 = arrowIv3;
    this.audioSwitch = audioSwitch;
    this.devicePositionSelectBg = devicePositionSelectBg;
    this.devicePositionSelectLayout = devicePositionSelectLayout;
    this.devicePositionTv = devicePositionTv;
    this.devicePositionView = devicePositionView;
    this.doorbellRingGroup = doorbellRingGroup;
    this.doorbellRingSwitch = doorbellRingSwitch;
    this.imageView24 = imageView24;
    this.imageView28 = imageView28;
    this.imageView29 = imageView29;
    this.infraredLightTv = infraredLightTv;
    this.infraredLightView = infraredLightView;
    this.scanFrequencyTv = scanFrequencyTv;
    this.scanFrequencyView = scanFrequencyView;
    this.statusLightSwitch = statusLightSwitch;
    this.talkVolumeSeekBar = talkVolumeSeekBar;
    this.talkVolumeTv = talkVolumeTv;
    this.textView47 = textView47;
    this.textView48 = textView48;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.textView53 = textView53;
    this.textView54 = textView54;
    this.textView55 = textView55;
    this.textView56 = textView56;
    this.ultraSaveEnergySwitch = ultraSaveEnergySwitch;
    this.view17 = view17;
    this.view18 = view18;
    this.view19 = view19;
    this.view20 = view20;
    this.view23 = view23;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SaveEnergyDeviceConfigMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveEnergyDeviceConfigMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent is passed only so the root's
    // layout parameters can be built for it, and the tree is still detached at this point.
    View root = inflater.inflate(R.layout.save_energy_device_config_main, parent, false);
    // The add happens here instead, after inflation and before bind, so the child lookups run on
    // the same tree whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveEnergyDeviceConfigMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that finds nothing breaks out of this labeled block, leaving id set to the ID
    // that failed and skipping the return. The only way past the block is such a break. For
    // example, if arrow_iv and arrow_iv2 are found but arrow_iv3 is not, id equals R.id.arrow_iv3
    // when the throw below runs, and no later lookup happens.
    missingId: {
      id = R.id.arrow_iv;
      // The result type is inferred from the variable, so a view of another class under this ID
      // raises ClassCastException at this assignment instead of yielding null.
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.arrow_iv2;
      ImageView arrowIv2 = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv2 == null) {
        break missingId;
      }

      id = R.id.arrow_iv3;
      ImageView arrowIv3 = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv3 == null) {
        break missingId;
      }

      id = R.id.audio_switch;
      SwitchCompat audioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (audioSwitch == null) {
        break missingId;
      }

      id = R.id.device_position_select_bg;
      View devicePositionSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (devicePositionSelectBg == null) {
        break missingId;
      }

      id = R.id.device_position_select_layout;
      // Looked up first as a plain View, so its absence goes through the same missing-ID path as
      // every other child.
      View devicePositionSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (devicePositionSelectLayout == null) {
        break missingId;
      }
      // A view missing inside the included layout makes this nested bind throw with the inner ID,
      // before any lookup below is tried.
      DevicePositionSelectLayoutBinding binding_devicePositionSelectLayout = DevicePositionSelectLayoutBinding.bind(devicePositionSelectLayout);

      id = R.id.device_position_tv;
      TextView devicePositionTv = ViewBindings.findChildViewById(rootView, id);
      if (devicePositionTv == null) {
        break missingId;
      }

      id = R.id.device_position_view;
      View devicePositionView = ViewBindings.findChildViewById(rootView, id);
      if (devicePositionView == null) {
        break missingId;
      }

      id = R.id.doorbell_ring_group;
      Group doorbellRingGroup = ViewBindings.findChildViewById(rootView, id);
      if (doorbellRingGroup == null) {
        break missingId;
      }

      id = R.id.doorbell_ring_switch;
      SwitchCompat doorbellRingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (doorbellRingSwitch == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.imageView28;
      ImageView imageView28 = ViewBindings.findChildViewById(rootView, id);
      if (imageView28 == null) {
        break missingId;
      }

      id = R.id.imageView29;
      ImageView imageView29 = ViewBindings.findChildViewById(rootView, id);
      if (imageView29 == null) {
        break missingId;
      }

      id = R.id.infrared_light_tv;
      TextView infraredLightTv = ViewBindings.findChildViewById(rootView, id);
      if (infraredLightTv == null) {
        break missingId;
      }

      id = R.id.infrared_light_view;
      View infraredLightView = ViewBindings.findChildViewById(rootView, id);
      if (infraredLightView == null) {
        break missingId;
      }

      id = R.id.scan_frequency_tv;
      TextView scanFrequencyTv = ViewBindings.findChildViewById(rootView, id);
      if (scanFrequencyTv == null) {
        break missingId;
      }

      id = R.id.scan_frequency_view;
      View scanFrequencyView = ViewBindings.findChildViewById(rootView, id);
      if (scanFrequencyView == null) {
        break missingId;
      }

      id = R.id.status_light_switch;
      SwitchCompat statusLightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (statusLightSwitch == null) {
        break missingId;
      }

      id = R.id.talk_volume_seekBar;
      SeekBar talkVolumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (talkVolumeSeekBar == null) {
        break missingId;
      }

      id = R.id.talk_volume_tv;
      TextView talkVolumeTv = ViewBindings.findChildViewById(rootView, id);
      if (talkVolumeTv == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = ViewBindings.findChildViewById(rootView, id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = ViewBindings.findChildViewById(rootView, id);
      if (textView56 == null) {
        break missingId;
      }

      id = R.id.ultra_save_energy_switch;
      SwitchCompat ultraSaveEnergySwitch = ViewBindings.findChildViewById(rootView, id);
      if (ultraSaveEnergySwitch == null) {
        break missingId;
      }

      id = R.id.view17;
      View view17 = ViewBindings.findChildViewById(rootView, id);
      if (view17 == null) {
        break missingId;
      }

      id = R.id.view18;
      View view18 = ViewBindings.findChildViewById(rootView, id);
      if (view18 == null) {
        break missingId;
      }

      id = R.id.view19;
      View view19 = ViewBindings.findChildViewById(rootView, id);
      if (view19 == null) {
        break missingId;
      }

      id = R.id.view20;
      View view20 = ViewBindings.findChildViewById(rootView, id);
      if (view20 == null) {
        break missingId;
      }

      id = R.id.view23;
      View view23 = ViewBindings.findChildViewById(rootView, id);
      if (view23 == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a root that is not a RelativeLayout
      // is reported only when every child is present.
      return new SaveEnergyDeviceConfigMainBinding((RelativeLayout) rootView, arrowIv, arrowIv2,
          arrowIv3, audioSwitch, devicePositionSelectBg, binding_devicePositionSelectLayout,
          devicePositionTv, devicePositionView, doorbellRingGroup, doorbellRingSwitch, imageView24,
          imageView28, imageView29, infraredLightTv, infraredLightView, scanFrequencyTv,
          scanFrequencyView, statusLightSwitch, talkVolumeSeekBar, talkVolumeTv, textView47,
          textView48, textView50, textView51, textView52, textView53, textView54, textView55,
          textView56, ultraSaveEnergySwitch, view17, view18, view19, view20, view23);
    }
    // Runs only on the failure path and turns the numeric ID left by the break into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure always surfaces as an unchecked exception; bind never returns null or a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
