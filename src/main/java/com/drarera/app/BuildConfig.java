package com.drarera.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.drarera.app";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 732;
  public static final String VERSION_NAME = "7.3.2";
  public static final String UTSVersion = "30374445313130";
  public static final String OAK = "YOUR_OAK_KEY";
}
