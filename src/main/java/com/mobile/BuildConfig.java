package com.mobile;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.station";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "station";
  public static final int VERSION_CODE = 2047579145;
  public static final String VERSION_NAME = "9.13.0";
  public static final String WSI_MEMBER_ID = "YOUR_WSI_MEMBER_ID";
  public static final boolean IS_HERMES_ENABLED = true;
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = false;
  public static final String ASSOCIATED_DOMAIN = "station.example";
  public static final String BASE_SITE_URL = "https://station.example";
  public static final String DISPLAY_NAME = "Local Station";
  public static final String NOTIFICATION_IMAGE_BASE_URL = "https://image-api.example/prod/image-renderer/2x1/full/1000/center/80/";
  public static final String WSI_MAP_ID = "YOUR_WSI_MAP_ID";
  public static final String SITE_SLUG = "station";
}
