package frametest.com.myapplication.Utility;

/**
 * Gson target of an ApiInterface call; no field is read.
 */
public class AppAdsModel {
}
