/*
 * Declares the Retrofit endpoints used by the app. Each relative path resolves against the base
 * URL of the client that creates the interface, so the same method reads a different folder
 * depending on ApiClient's choice. Methods returning Call are run by the caller, while Observable
 * methods run when subscribed, through the RxJava2 adapter both clients register.
 */
package frametest.com.myapplication.ApiNetworking;

import frametest.com.myapplication.ControllView.BannerAds;
import frametest.com.myapplication.ControllView.BannerRecAds;
import frametest.com.myapplication.ControllView.Dailymotion.DailyMotionModel;
import frametest.com.myapplication.ControllView.HomeModel.HomeModel;
import frametest.com.myapplication.ControllView.MusicModel.MusicRadioList;
import frametest.com.myapplication.ControllView.NativeAds;
import frametest.com.myapplication.ControllView.PlayListModel.YTVideosModel;
import frametest.com.myapplication.ControllView.SeachModel.YTSearchModel;
import frametest.com.myapplication.Sponcered.SponceredModel;
import frametest.com.myapplication.Utility.AppAdsModel;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {

    @GET("playlistItems?part=snippet&")
    Call<YTVideosModel> getCallYTPlayListVideosApi(
                                                          @Query("maxResults") String maxResults,
                                                          @Query("playlistId") String playlistId,
                                                          @Query("key") String key,
                                                          @Query("pageToken") String pageToken
    );

    /**
     * Same request as the one above, returned as an Observable for Rx chains.
     */
    @GET("playlistItems?part=snippet&")
    Observable<YTVideosModel> getYTPlayListVideosApi(
                                                     @Query("maxResults") String maxResults,
                                                     @Query("playlistId") String playlistId,
                                                     @Query("key") String key,
                                                     @Query("pageToken") String pageToken
    );

    @GET("channels?part=snippet&")
    Observable<YTVideosModel> getChannelVideos(
                                               @Query("maxResults") String maxResults,
                                               @Query("id") String id,
                                               @Query("key") String key,
                                               @Query("pageToken") String pageToken
    );

    /**
     * The fixed type parameter limits results to videos; paging works the same way through
     * pageToken.
     */
    @GET("search?part=snippet&type=video&")
    Call<YTSearchModel> getSearchVideos(
                                        @Query("maxResults") String maxResults,
                                        @Query("q") String q,
                                        @Query("key") String key,
                                        @Query("pageToken") String pageToken
    );

    /**
     * The file name fills the whole relative path, so SplashActivity's hindi_radio.json is read
     * from the current feed folder.
     */
    @GET("{radio}")
    Observable<MusicRadioList> getRadio(@Path("radio") String fileName);

    /**
     * These file endpoints share one shape and differ only in the model Gson parses the file into.
     */
    @GET("{episode}")
    Observable<SponceredModel> getSponceredEpisode(@Path("episode") String episode);

    @GET("{episode}")
    Observable<YTVideosModel> getEpisode(@Path("episode") String episode);

    @GET("{episode}")
    Observable<DailyMotionModel> getDailyMotionEpisode(@Path("episode") String episode);

    @GET("{episode}")
    Observable<BannerAds> getBanner(@Path("episode") String episode);

    @GET("{episode}")
    Observable<NativeAds> getNative(@Path("episode") String episode);


    @GET("{episode}")
    Observable<BannerRecAds> getBannerRec(@Path("episode") String episode);

    /**
     * id is an int placed into the path segment, and the key is sent as api_key.
     */
    @GET("movie/{id}")
    Observable<YTVideosModel> getMovieDetails(@Path("id") int id, @Query("api_key") String apiKey);

    @GET("{episode}")
    Observable<AppAdsModel> getAppAds(@Path("episode") String episode);

    @GET("app_config_new.json")
    Observable<HomeModel> getAppConfig();

    /**
     * Both this and the next method fetch app_config.json; they differ only by the folder the feed
     * client points at.
     */
    @GET("app_config.json")
    Observable<HomeModel> getAppConfigJaiGangaMaiya();

    @GET("app_config.json")
    Observable<HomeModel> getAppConfigMahabharat();

    /**
     * The Bhojpuri feeds use their own file names; the hot variant is picked for the app named
     * Bhojpuri Videos.
     */
    @GET("bhojpuri_config_new.json")
    Observable<HomeModel> getAppConfigBhojpuri();

    @GET("bhojpuri_config_hot.json")
    Observable<HomeModel> getAppConfigBhojpuriHot();
}
