/*
 * Shows a full-screen splash, fetches the app's home configuration and radio list together, caches
 * the radio stations in the local database, then opens MainActivity with the configuration and any
 * notification extras. onCreate subscribes to a messaging topic chosen from the app name and, when
 * online, starts setUpData. setUpData stores the two results in the homeModel and musicRadioList
 * fields, which the Loding task then reads on a worker thread and afterwards on the main thread. A
 * failed request or no connection shows an alert, and alertinterface retries the same path.
 */
package frametest.com.myapplication.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.FirebaseMessaging;

import frametest.com.myapplication.ApiNetworking.ApiClient;
import frametest.com.myapplication.ApiNetworking.ApiInterface;
import frametest.com.myapplication.ControllView.AlertInterface;
import frametest.com.myapplication.ControllView.HomeModel.HomeModel;
import frametest.com.myapplication.ControllView.MusicModel.MusicRadioList;
import frametest.com.myapplication.DataBase.DatabaseClient;
import frametest.com.myapplication.DataBase.MusicDb;
import frametest.com.myapplication.R;
import frametest.com.myapplication.Utility.UtilityClass;
import frametest.com.myapplication.app.AppConstants;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends AppCompatActivity implements AlertInterface {

    private UtilityClass utility;
    /**
     * Filled by the zip subscriber before Loding starts; Loding reads both fields.
     */
    private HomeModel homeModel;
    private MusicRadioList musicRadioList;
    /**
     * Holds the zip subscription so onDestroy can cancel it; each setUpData call replaces it.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        // The title feature has to be requested before setContentView, which is why these window
        // calls come first.
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );
        setContentView( R.layout.splash_activity );
        utility = new UtilityClass( this );
        if (utility.checkInternetConnection()) {
            setUpData();
        } else {
            // Offline: no request starts, so MainActivity is not opened until a retry through
            // alertinterface succeeds.
            utility.sweetAlert( this, "" );
        }

        // Runs whether or not the device is online, so topic subscription does not wait on the
        // feed.
        registerTopic();

    }

    /**
     * Branches are tested in order and the first match wins. equalsIgnoreCase ignores case but
     * contains does not, so "Jai Shree Krishna" is caught before the Ramayana test. A name with a
     * capitalised "Mahabharat" skips the fourth branch and falls to the default, which subscribes
     * to the same topic.
     */
    public void registerTopic() {
        if (getString( R.string.app_name ).equalsIgnoreCase( "Jai Shree Krishna" )) {
            FirebaseMessaging.getInstance().subscribeToTopic( "Ramayana_new" );

        } else if (getString( R.string.app_name ).contains( "Ramayana" )) {
            FirebaseMessaging.getInstance().subscribeToTopic( "Ramayana_new2" );

        } else if (getString( R.string.app_name ).contains( "bhojpurimix" ) || getString( R.string.app_name ).equalsIgnoreCase( "Bhojpuri Videos" )) {
            FirebaseMessaging.getInstance().subscribeToTopic( "bhojpurimix" );
        } else if (getString( R.string.app_name ).contains( "mahabharat" )) {
            FirebaseMessaging.getInstance().subscribeToTopic( "Ramayana_new" );
        } else if (getString( R.string.app_name ).equalsIgnoreCase( "Vikram Aur Betaal" )) {
            // no topic for this app
        } else {
            FirebaseMessaging.getInstance().subscribeToTopic( "Ramayana_new" );

        }
    }

    /**
     * Builds a list of two requests against the feed client: one config request chosen from the
     * app name, then the radio list file. Both resolve against the folder ApiClient picked from
     * the application id.
     */
    private void setUpData() {
        ApiInterface apiService =
                ApiClient.getClientGithub().create( ApiInterface.class );
        List<Observable<?>> requests = new ArrayList<>();


        // A name containing "Ramayana" takes its own config; the chain below is for the others.
        if (getString( R.string.app_name ).contains( "Ramayana" ))
            requests.add( apiService.getAppConfig() );
        else if (getString( R.string.app_name ).equalsIgnoreCase( "Jai Shree Krishna" )) {
            requests.add( apiService.getAppConfig() );
        } else if (getString( R.string.app_name ).equalsIgnoreCase( "mahabharat" ) || getString( R.string.app_name ).equalsIgnoreCase( "Vikram Aur Betaal" )) {
            // Both names use the same app_config.json request; which file is read depends on the
            // feed folder chosen in ApiClient.
            requests.add( apiService.getAppConfigMahabharat() );

        } else if (getString( R.string.app_name ).equalsIgnoreCase( "Jai Ganga Maiya" )) {
            requests.add( apiService.getAppConfigJaiGangaMaiya() );

        } else if (getString( R.string.app_name ).equalsIgnoreCase( "Bhojpuri Videos" )) {
            requests.add( apiService.getAppConfigBhojpuriHot() );
        } else {
            // Any name not matched above reads the Bhojpuri config.
            requests.add( apiService.getAppConfigBhojpuri() );
        }

        // The radio list file is requested for every app name.
        requests.add( apiService.getRadio( "hindi_radio.json" ) );

        // zip with an Object[] combiner waits for one item from each request and passes them
        // together as an array. The requests run on the io scheduler and results arrive on the
        // main thread. If either request errors, the zip errors and the alert is shown instead.
        disposable = Observable.zip( requests, objects -> objects ).subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe(
                        o ->
                        {
                            try {
                                for (int i = 0; i < o.length; i++) {
                                    // Results are matched by type, not by position. Anything that
                                    // is not a HomeModel is cast to the radio list, and a failing
                                    // cast lands in the catch below without starting Loding.
                                    if (o[i] instanceof HomeModel) {
                                        homeModel = (HomeModel) o[i];
                                    } else {
                                        musicRadioList = (MusicRadioList) o[i];
                                    }
                                }
                                // Started only after both fields are set, since Loding reads them.
                                new Loding().execute();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }, throwable -> utility.sweetAlert( SplashActivity.this, "" ) );

    }

    /**
     * Stops a feed request still running, so that it calls back into no destroyed screen.
     */
    @Override
    protected void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Retry hook for the alert. It repeats onCreate's connectivity check and reruns setUpData when
     * online; otherwise it shows the alert again.
     */
    @Override
    public void alertinterface() {
        if (utility.checkInternetConnection()) {
            setUpData();
        } else {
            utility.sweetAlert( this, "" );
        }
    }

    /**
     * Rebuilds the cached radio stations off the main thread, then hands off to MainActivity on
     * the main thread. As an inner class it reads the activity's fields and intent directly.
     */
    @SuppressLint("StaticFieldLeak")
    private class Loding extends AsyncTask<String, Void, List<String>> {
        @Override
        protected List<String> doInBackground(String... params) {
            // Runs before the emptiness check, so the insert loop only adds rows when this call
            // leaves the table empty.
            DatabaseClient.getInstance( getBaseContext() ).getAppDatabase()
                    .musicDao()
                    .deleted();
            if (musicRadioList != null)
                if (DatabaseClient.getInstance( getBaseContext() ).getAppDatabase()
                        .musicDao()
                        .getCategories().size() == 0) {
                    // Each station becomes one MusicDb row with a fixed bit rate of 656. Its name,
                    // category, url, image and Hindi name are copied across.
                    for (int i = 0; i < musicRadioList.getRadioList().size(); i++) {
                        MusicDb musicDb = new MusicDb();
                        musicDb.setBitRate( 656 );
                        musicDb.setTitle( musicRadioList.getRadioList().get( i ).getName() );
                        musicDb.setCat( musicRadioList.getRadioList().get( i ).getCat() );
                        musicDb.setFeedUrl( musicRadioList.getRadioList().get( i ).getUrl() );
                        musicDb.setThumbnail( musicRadioList.getRadioList().get( i ).getImage() );
                        musicDb.setTitleHindi( musicRadioList.getRadioList().get( i ).getName_h() );

                        DatabaseClient.getInstance( getBaseContext() )
                                .getAppDatabase()
                                .musicDao()
                                .insert( musicDb );

                    }

                }
            // The result is unused; onPostExecute works from the activity's fields.
            return null;


        }

        @Override
        protected void onPostExecute(List<String> result) {
            // MainActivity receives the config as a one-element parcelable list under
            // AppConstants.FATCH_DATA.
            ArrayList<HomeModel> modelArrayList = new ArrayList<>();
            modelArrayList.add( homeModel );
            String title = "", url = "", id = "";
            // Notification extras are optional. With no extras bundle, getExtras returns null, the
            // first getString throws, and all three values stay empty strings. If a bundle lacks a
            // key, getString returns null and that null is forwarded.
            try {
                title = getIntent().getExtras().getString( "DATA_TITLE" );
                url = getIntent().getExtras().getString( "DATA_IMAGE" );
                id = getIntent().getExtras().getString( "DATA_ID" );
            } catch (Exception e) {
                e.getMessage();
            }
            Intent mainIntent = new Intent( SplashActivity.this, MainActivity.class );
            mainIntent.putExtra( "DATA_TITLE", title );
            mainIntent.putExtra( "DATA_IMAGE", url );
            mainIntent.putExtra( "DATA_ID", id );
            mainIntent.putParcelableArrayListExtra( AppConstants.FATCH_DATA, modelArrayList );
            startActivity( mainIntent );
            // finish removes the splash from the back stack, so Back from MainActivity does not
            // return here.
            finish();
        }
    }

}
