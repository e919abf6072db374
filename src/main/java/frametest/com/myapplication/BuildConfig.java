package frametest.com.myapplication;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.app.vikrambetaal";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "VikramBetaal";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.0";
  public static final boolean isMahabharat = false;
}
