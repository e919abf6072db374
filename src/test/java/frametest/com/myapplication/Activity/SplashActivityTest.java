/*
 * Runs the splash screen under Robolectric against the JSON files that FeedServer serves over
 * loopback, and checks each way the screen can end. Online, every radio entry must be stored in
 * the database and MainActivity must open with the config list and the launch extras. Offline, a
 * non-cancelable retry alert must appear and must move on only once a network is connected. When
 * the feed server is down, the alert must appear. Under the Ramayana app name, only that name's
 * config may be loaded. Feed and database work finish on other threads, so nextActivity and
 * idleUntil pump the main looper until the expected result shows up.
 */
package frametest.com.myapplication.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import frametest.com.myapplication.ControllView.HomeModel.HomeModel;
import frametest.com.myapplication.DataBase.DatabaseClient;
import frametest.com.myapplication.DataBase.MusicDb;
import frametest.com.myapplication.R;
import frametest.com.myapplication.app.AppConstants;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.FeedServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Robolectric's ConnectivityManager; its shadow lets the offline test remove the active
     * network and later restore it.
     */
    private final ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService( ConnectivityManager.class );

    @Before
    public void serveFeed() throws Exception {
        // Runs before each test; after failingFeedShowsRetryAlert stops the server, this brings it
        // back on the same port so later tests reach the same address.
        FeedServer.start();
    }

    @Test
    public void onlineStoresRadioListAndOpensMainWithConfigAndExtras() throws Exception {
        // These three extras are expected to reach the MainActivity intent unchanged.
        Intent launch = new Intent().putExtra( "DATA_TITLE", "title" ).putExtra( "DATA_IMAGE", "image" ).putExtra( "DATA_ID", "7" );
        // setup() takes the activity through create, start, resume and visible before the test
        // starts waiting.
        SplashActivity splash = Robolectric.buildActivity( SplashActivity.class, launch ).setup().get();
        // Any push topic would fail here: FirebaseMessaging has no FirebaseApp, and this app_name takes none.
        Intent main = nextActivity( splash );

        assertEquals( MainActivity.class.getName(), main.getComponent().getClassName() );
        assertEquals( "title", main.getStringExtra( "DATA_TITLE" ) );
        assertEquals( "image", main.getStringExtra( "DATA_IMAGE" ) );
        assertEquals( "7", main.getStringExtra( "DATA_ID" ) );
        // Exactly one config object is expected, and because HomeModel carries no fields, only its
        // presence can be checked.
        List<HomeModel> config = main.getParcelableArrayListExtra( AppConstants.FATCH_DATA );
        assertEquals( 1, config.size() );
        assertNotNull( config.get( 0 ) );
        // The splash is expected to finish itself after handing over to MainActivity.
        assertTrue( splash.isFinishing() );

        // Reads the same JSON file that FeedServer serves, relative to the working directory, so
        // the expected rows come from the feed file rather than from fixed values.
        JsonArray feed = new JsonParser().parse( new String( Files.readAllBytes( Paths.get(
                "stubs/feed/sample-owner/sample-feeds/master/Vikrambetal/hindi_radio.json" ) ), "UTF-8" ) )
                .getAsJsonObject().getAsJsonArray( "radioList" );
        // Room refuses queries on the main thread by default, so the read runs on a single-thread
        // executor and get() blocks until it returns.
        List<MusicDb> rows = Executors.newSingleThreadExecutor().submit( () -> DatabaseClient.getInstance( splash )
                .getAppDatabase().musicDao().getCategories() ).get();
        // Rows are matched to feed entries by position, so the stored rows must equal the feed in
        // both count and order.
        assertEquals( feed.size(), rows.size() );
        for (int i = 0; i < rows.size(); i++) {
            JsonObject radio = feed.get( i ).getAsJsonObject();
            MusicDb row = rows.get( i );
            // Each row is expected to carry the fixed bit rate 656 rather than a value taken from
            // the feed entry.
            assertEquals( 656, row.bitRate );
            // The JSON keys map onto columns as follows: name to title, cat to cat, url to
            // feedUrl, image to thumbnail and name_h to titleHindi.
            assertEquals( radio.get( "name" ).getAsString(), row.title );
            assertEquals( radio.get( "cat" ).getAsString(), row.cat );
            assertEquals( radio.get( "url" ).getAsString(), row.feedUrl );
            assertEquals( radio.get( "image" ).getAsString(), row.thumbnail );
            assertEquals( radio.get( "name_h" ).getAsString(), row.titleHindi );
        }
    }

    @Test
    public void offlineShowsRetryAlertThatLoadsOnceNetworkIsBack() throws Exception {
        // With no active network info, getActiveNetworkInfo returns null, which is the offline
        // case.
        shadowOf( connectivity ).setActiveNetworkInfo( null );
        SplashActivity splash = Robolectric.buildActivity( SplashActivity.class ).setup().get();
        // The alert is expected straight after setup, without any idling, and it must not be
        // cancelable.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue( alert.isShowing() );
        assertFalse( shadowOf( alert ).isCancelable() );

        // This retry happens while still offline: after idling, a new alert must have replaced the
        // old one and no activity may have started.
        alert.getButton( AlertDialog.BUTTON_POSITIVE ).performClick();
        shadowOf( Looper.getMainLooper() ).idle();
        assertNotSame( alert, ShadowAlertDialog.getLatestAlertDialog() );
        assertNull( shadowOf( splash ).getNextStartedActivity() );

        // A connected Wi-Fi network info brings the device back online, so the next retry on the
        // newest alert is expected to reach MainActivity.
        shadowOf( connectivity ).setActiveNetworkInfo( ShadowNetworkInfo.newInstance( NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED ) );
        ShadowAlertDialog.getLatestAlertDialog().getButton( AlertDialog.BUTTON_POSITIVE ).performClick();
        assertEquals( MainActivity.class.getName(), nextActivity( splash ).getComponent().getClassName() );
    }

    @Test
    public void failingFeedShowsRetryAlert() throws Exception {
        // With the server stopped, the request cannot connect, and the alert can only appear once
        // the failed request returns, so the test idles until an alert exists.
        FeedServer.stop();
        SplashActivity splash = Robolectric.buildActivity( SplashActivity.class ).setup().get();
        idleUntil( () -> ShadowAlertDialog.getLatestAlertDialog() != null );
        assertTrue( ShadowAlertDialog.getLatestAlertDialog().isShowing() );
        assertNull( shadowOf( splash ).getNextStartedActivity() );
    }

    @Test
    public void ramayanaNameLoadsOnlyItsOwnConfig() throws Exception {
        // The feed holds app_config_new.json and no Bhojpuri config, which a second request would fail on.
        SplashActivity splash = Robolectric.buildActivity( RamayanaSplash.class ).setup().get();
        // Reaching MainActivity at all shows that the config request for this name succeeded.
        assertEquals( MainActivity.class.getName(), nextActivity( splash ).getComponent().getClassName() );
    }

    /**
     * The splash under another app_name; its topic is left out, as no FirebaseApp is set up here.
     */
    public static class RamayanaSplash extends SplashActivity {
        /**
         * Cached so that every getResources() call returns the same wrapper.
         */
        private Resources resources;

        @Override
        public Resources getResources() {
            if (resources == null) {
                Resources base = super.getResources();
                // The wrapper shares the base assets, display metrics and configuration, and it
                // changes only what getString returns for app_name.
                resources = new Resources( base.getAssets(), base.getDisplayMetrics(), base.getConfiguration() ) {
                    @Override
                    public String getString(int id) {
                        return id == R.string.app_name ? "Ramayana" : super.getString( id );
                    }
                };
            }
            return resources;
        }

        @Override
        public void registerTopic() {
        }
    }

    /**
     * Waits for a started activity, then takes it with get rather than peek, which removes it from
     * the shadow's queue so a later call sees only newer starts. It returns null if nothing
     * started within the wait.
     */
    private static Intent nextActivity(SplashActivity splash) throws InterruptedException {
        idleUntil( () -> shadowOf( splash ).peekNextStartedActivity() != null );
        return shadowOf( splash ).getNextStartedActivity();
    }

    /**
     * The feed and the database work run on background threads and post back to the main looper.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Allows up to 1000 rounds of idling, each followed by a 10 ms sleep, which is at least
        // ten seconds in all, and then returns without failing; a caller that still sees nothing
        // fails on its own assertions.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf( Looper.getMainLooper() ).idle();
            Thread.sleep( 10 );
        }
    }
}
