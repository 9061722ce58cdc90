/**
 * Build configuration, in the shape the Android build generates (no Gradle here, so it is written by hand).
 * The server addresses default to the ones the code names; a test or the start may point them elsewhere.
 */
package com.talvino.musera;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.talvino.musera";
  public static final String BUILD_TYPE = "release";
  // Fields from build type: release
  public static final String MARKET_TYPE = "CafeBazaar";

  // Server addresses (settings)
  public static String API_BASE_URL = "https://api.example/app/";
  public static String HUB_URL = "https://hub.example/MuseraApplication/";
  public static String MEDIA_HOST_URL = "https://media-host.example/app/";
  public static String MEDIA_APP_URL = "https://media.example/app/";
  public static String MEDIA_FILES_URL = "https://media.example/files/";
  public static String MEDIA_PROFILE_URL = "https://media.example/MuseraApplication/";
  // The key offline songs are encrypted with (CryptoHelper); the maker's key is not in the source, this build has its own
  public static String AES_KEY = "s9EVwxxBog/SlTy/h22u2eWMKk55SETSWV+I4DuZtNI=";
  public static String APP_MEDIA_URL = "https://app.example/Application/";
}
