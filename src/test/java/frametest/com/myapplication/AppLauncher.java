/*
 * Runs the manifest's launcher activity with FeedServer answering feed requests, waits for the
 * first outcome, and prints it to standard output. If an activity was started, it prints the
 * target class, whether the splash finished, every extra and every stored radio row. If an alert
 * appeared instead, it prints only the alert's title. The run goes through a JUnit test method
 * because Robolectric sets up the Android environment only inside its runner.
 */
package frametest.com.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import frametest.com.myapplication.DataBase.DatabaseClient;
import frametest.com.myapplication.DataBase.MusicDb;

import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.FeedServer;

/**
 * The start, not a test: Robolectric hosts the app, opens the manifest's launcher activity against
 * the feed stand-in, runs it until it hands over, and prints what came of it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    public static void main(String[] args) {
        // The process exits with status 0 only when launch() completes without an exception or
        // failed assertion, and with 1 otherwise.
        System.exit( JUnitCore.runClasses( AppLauncher.class ).wasSuccessful() ? 0 : 1 );
    }

    @Test
    public void launch() throws Exception {
        FeedServer.start();
        // The activity class comes from the manifest's launcher entry, so the run follows whatever
        // class the manifest names, and the same intent is passed to the activity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage( RuntimeEnvironment.getApplication().getPackageName() );
        System.out.println( "Launching " + launch.getComponent().getClassName() );
        Activity splash = Robolectric.buildActivity( Class.forName( launch.getComponent().getClassName() )
                .asSubclass( Activity.class ), launch ).setup().get();
        // Polls until either outcome shows up, a started activity or an alert, for at most 1000
        // rounds of idling plus a 10 ms sleep.
        for (int i = 0; i < 1000 && shadowOf( splash ).peekNextStartedActivity() == null
                && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            shadowOf( Looper.getMainLooper() ).idle();
            Thread.sleep( 10 );
        }
        Intent next = shadowOf( splash ).getNextStartedActivity();
        // A null here means an alert came up instead or nothing happened within the wait; in both
        // cases the extras and rows are not printed.
        if (next == null) {
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            System.out.println( alert == null ? "Nothing happened" : "Alert shown: " + shadowOf( alert ).getTitle() );
            return;
        }
        System.out.println( "Opened " + next.getComponent().getClassName() + ", splash finished: " + splash.isFinishing() );
        for (String key : next.getExtras().keySet()) {
            System.out.println( "  extra " + key + " = " + next.getExtras().get( key ) );
        }
        // Reads the rows on a separate thread, as Room requires by default, through the same
        // singleton client that the app wrote to.
        for (MusicDb row : Executors.newSingleThreadExecutor().submit( () -> DatabaseClient.getInstance( splash )
                .getAppDatabase().musicDao().getCategories() ).get()) {
            System.out.println( "  radio row " + row.id + ": " + row.title + " / " + row.titleHindi + ", " + row.cat
                    + ", " + row.feedUrl + ", " + row.thumbnail + ", bit rate " + row.bitRate );
        }
    }
}
