package com.torrelia.care.viewer;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torrelia.care.viewer";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1001000;
  public static final String VERSION_NAME = "1.1.0";
  public static final String APP_KEY = "YOUR_APP_KEY";
  public static final String SECRET_ID = "YOUR_SECRET_ID";
  public static final String API_BASE_URL = "http://api.cloud.example/";
  public static final boolean IS_TEST_ENV = false;
  public static final boolean IS_STAGING = false;
  public static final String VIDEO_PLAYER_URL = "http://v.qq.com/iframe/player.html?vid=i0757yfui6j&tiny=0&auto=0";
  public static final String LANGUAGE = "zh";
  public static final String APP_ID_FOR_SDK = "YOUR_SDK_APP_ID";
}
