package com.torrelia.care.viewer;

/**
 * Ids of the app's binding variables and bindable properties. The values are the ones the
 * binding classes and observable models of this app pass to setVariable, notifyPropertyChanged
 * and onFieldChange; several names share a value where those classes use one id for both.
 */
public class BR {
  public static final int _all = 0;

  public static final int activity = 40;

  public static final int audioOn = 41;

  public static final int cameraName = 14;

  public static final int checked = 37;

  public static final int connected = 3;

  public static final int contentVisible = 44;

  public static final int controlsVisible = 9;

  public static final int detail = 18;

  public static final int deviceName = 8;

  public static final int deviceVideoStatus = 5;

  public static final int fragment = 4;

  public static final int landscape = 44;

  public static final int layoutHelper = 40;

  public static final int listener = 39;

  public static final int liveVideoActivity = 40;

  public static final int loading = 33;

  public static final int logId = 14;

  public static final int model = 6;

  public static final int mute = 38;

  public static final int muted = 38;

  public static final int name = 29;

  public static final int online = 3;

  public static final int overlayVisible = 41;

  public static final int playing = 9;

  public static final int ptzController = 32;

  public static final int ready = 15;

  public static final int selected = 19;

  public static final int sending = 20;

  public static final int showControls = 27;

  public static final int spinnerVisible = 15;

  public static final int statusText = 45;

  public static final int statusTxt = 45;

  public static final int thumbnailVisible = 33;

  public static final int time = 23;

  public static final int title = 8;

  public static final int uiHelper = 40;

  public static final int uid = 16;

  public static final int userFragment = 4;

  public static final int videoState = 12;

  public static final int videoStatus = 13;

  public static final int viewModel = 47;
}
