package com.melnevia;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.melnevia";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 196;
  public static final String VERSION_NAME = "2.9.5.786";
}
