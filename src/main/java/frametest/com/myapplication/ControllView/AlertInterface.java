package frametest.com.myapplication.ControllView;

/**
 * Called by the retry button of the alert that UtilityClass.sweetAlert() shows.
 */
public interface AlertInterface {
    void alertinterface();
}
