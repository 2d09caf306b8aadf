package com.at.video;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.IpZ.DASTl";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 100;

  public static final String VERSION_NAME = "1.0.0";

  public static final String APP_NAME = "测试视频";

  public static final String BASE_URL = "http://203.0.113.10:8006,http://203.0.113.10:8006,http://203.0.113.10:8006/";

  public static final Long APP_ID = 1630492964964798465L;
}
