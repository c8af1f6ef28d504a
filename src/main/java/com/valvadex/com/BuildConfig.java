package com.valvadex.com;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.valvadex.com";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "_360";
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final int VERSION_CODE = 21;
  public static final String VERSION_NAME = "2.1";
}
