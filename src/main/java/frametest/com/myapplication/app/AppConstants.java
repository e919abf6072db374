package frametest.com.myapplication.app;

public class AppConstants {
    /**
     * Intent key of the HomeModel list that the splash hands to MainActivity.
     */
    public static final String FATCH_DATA = "FATCH_DATA";
}
