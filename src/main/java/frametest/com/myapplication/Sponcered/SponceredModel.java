package frametest.com.myapplication.Sponcered;

/**
 * Gson target of an ApiInterface call; no field is read.
 */
public class SponceredModel {
}
