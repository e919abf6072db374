package frametest.com.myapplication.ControllView.PlayListModel;

/**
 * Gson target of an ApiInterface call; no field is read.
 */
public class YTVideosModel {
}
