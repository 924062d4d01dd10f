package com.telritra.live;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telritra.magic";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "googlePlay";
  public static final int VERSION_CODE = 3721;
  public static final String VERSION_NAME = "18.647.8";
  public static final String FLAVOR_distribution = "website";
  public static final String FLAVOR_environment = "s1";
  public static final String LINK_SCHEME = "clashofmagic-s1";
  public static final String LINK_URL = "link-s1.app.example";
  public static final String NATIVE_STARTUP_PROBE = "off";
  public static final String MILALOR_APP_TOKEN = "YOUR_MILALOR_APP_TOKEN";
  public static final String SERVER_ENVIRONMENT = "production";
}
