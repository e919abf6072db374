/*
 * Supplies two lazily built Retrofit clients that share Gson parsing and RxJava2 call adapters:
 * one for the video API base and one for the JSON feed folder chosen by the build's application
 * id. Each client is built on its first call, and the same instance is returned afterwards.
 */
package frametest.com.myapplication.ApiNetworking;

import frametest.com.myapplication.BuildConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {


    public static final String BASE_URL = "https://www.googleapis.com/youtube/v3/";
    /**
     * Not final: getClientGithub overwrites it with a flavor folder before the feed client is
     * built. Application ids that match no branch keep this default.
     */
    public static String BASE_URL_GITHUB = "https://raw.githubusercontent.com/sample-owner/sample-feeds/master/hindi_radio_bollywood/";
    public static final String BASE_URL_Mahabharat = "https://raw.githubusercontent.com/sample-owner/sample-feeds/master/Mahabharat/";
    public static final String BASE_URL_Vikrambetal = "https://raw.githubusercontent.com/sample-owner/sample-feeds/master/Vikrambetal/";
    public static final String BASE_URL_JaiShreeKrishna = "https://raw.githubusercontent.com/sample-owner/sample-feeds/master/Jaishreefeed/";
    public static final String BASE_URL_jaigangamaiya = "https://raw.githubusercontent.com/sample-owner/sample-feeds/master/JaigangaMaiya/";
    private static Retrofit retrofit = null;
    private static Retrofit retrofitGithub = null;

    /**
     * The base URL is fixed, so the cached instance never needs rebuilding.
     */
    public static Retrofit getClient() {
        if (retrofit == null) {

            retrofit = new Retrofit.Builder()
                    .baseUrl( BASE_URL )
                    .addConverterFactory( GsonConverterFactory.create() )
                    .addCallAdapterFactory( RxJava2CallAdapterFactory.create() )
                    .build();
        }
        return retrofit;
    }

    /**
     * The folder switch runs on every call, but only the value present at the first call reaches
     * the cached client. Since APPLICATION_ID is a compile-time constant, the result is the same
     * each time. With the id in BuildConfig, com.app.vikrambetaal, the client reads from the
     * Vikrambetal folder.
     */
    public static Retrofit getClientGithub() {
        // pick the feed folder matching the app flavor
        if (BuildConfig.APPLICATION_ID.equalsIgnoreCase( "com.app.mahabharat" )) {
            BASE_URL_GITHUB = BASE_URL_Mahabharat;
        } else if (BuildConfig.APPLICATION_ID.equalsIgnoreCase( "com.app.krishna" )) {
            BASE_URL_GITHUB = BASE_URL_JaiShreeKrishna;
        } else if (BuildConfig.APPLICATION_ID.equalsIgnoreCase( "com.app.jaigangamayiya" )) {
            BASE_URL_GITHUB = BASE_URL_jaigangamaiya;
        } else if (BuildConfig.APPLICATION_ID.equalsIgnoreCase( "com.app.vikrambetaal" )) {
            BASE_URL_GITHUB = BASE_URL_Vikrambetal;
        }
        // Retrofit rejects a base URL whose path lacks a trailing slash; every folder constant
        // ends in one, and the host replacement keeps the path.
        if (retrofitGithub == null) {

            // The feed.host system property, when set, replaces the feed folders' host.
            retrofitGithub = new Retrofit.Builder()
                    .baseUrl( BASE_URL_GITHUB.replace( "https://raw.githubusercontent.com", System.getProperty( "feed.host", "https://raw.githubusercontent.com" ) ) )
                    .addConverterFactory( GsonConverterFactory.create() )
                    .addCallAdapterFactory( RxJava2CallAdapterFactory.create() )
                    .build();
        }
        return retrofitGithub;
    }
}
