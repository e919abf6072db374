package frametest.com.myapplication.ControllView;

/**
 * Gson target of an ApiInterface call; no field is read.
 */
public class BannerRecAds {
}
