package frametest.com.myapplication.ControllView.Dailymotion;

/**
 * Gson target of an ApiInterface call; no field is read.
 */
public class DailyMotionModel {
}
