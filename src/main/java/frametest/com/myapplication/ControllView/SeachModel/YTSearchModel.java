package frametest.com.myapplication.ControllView.SeachModel;

/**
 * Gson target of an ApiInterface call; no field is read.
 */
public class YTSearchModel {
}
