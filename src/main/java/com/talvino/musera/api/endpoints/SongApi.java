/*
 * Declares the song endpoints: details, ratings, likes, listeners, artist pages, sorted and top
 * lists, and raw file downloads. Paths are split between the api/SongApi and api/songDetails
 * prefixes. Several data sets, such as now playing, sorted songs and artist songs, are reachable
 * through both prefixes with different result models. Call methods run on execute or enqueue, and
 * the Single and Completable methods rely on an RxJava call adapter.
 */
package com.talvino.musera.api.endpoints;

import com.talvino.musera.api.jsonModels.request.DownloadSongIds;
import com.talvino.musera.api.jsonModels.request.FavoriteSongPost;
import com.talvino.musera.api.jsonModels.request.UnFavoriteSong;
import com.talvino.musera.api.jsonModels.response.ArtistInfoModel;
import com.talvino.musera.api.jsonModels.response.DownloadedSongData;
import com.talvino.musera.api.jsonModels.response.FavoriteSong;
import com.talvino.musera.api.jsonModels.response.HomePageListening;
import com.talvino.musera.api.jsonModels.response.MySongListening;
import com.talvino.musera.api.jsonModels.response.NowPlayingSumModel;
import com.talvino.musera.api.jsonModels.response.PagedResult;
import com.talvino.musera.api.jsonModels.response.SongInfoModel;
import com.talvino.musera.api.jsonModels.response.SongPageModel;
import com.talvino.musera.api.jsonModels.response.SongStatsModel;
import com.talvino.musera.api.jsonModels.response.SumSongModel;
import com.talvino.musera.api.jsonModels.response.TopSongListModel;
import com.talvino.musera.api.jsonModels.response.TopSongSumModel;
import com.talvino.musera.api.jsonModels.response.UserSum;
import com.talvino.musera.enums.SortType;
import com.talvino.musera.enums.UserProfileListType;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

public interface SongApi {

    /**
     * Query names differ in case across methods, for example SongId here and songId in rateSong,
     * and they are sent exactly as written.
     */
    @GET("api/SongDetails/relatedSongs")
    Call<List<SongInfoModel>> getRelatedSongs(@Query("SongId") int songId);

    /**
     * rate is sent as the text form of the float, and the response body is read as a Float.
     */
    @GET("api/SongApi/RateSong")
    Call<Float> rateSong(@Query("songId") int songId, @Query("rate") float rate);

    @GET("api/songDetails/userSongs")
    Call<List<SongInfoModel>> getUserSongs(@Query("pageLimit") int pageLimit, @Query("pageNumber") int pageNumber);

    @POST("api/songDetails/like")
    Call<Void> likeSong(@Body FavoriteSongPost song);

    @POST("api/songDetails/unlike")
    Call<Void> unlikeSong(@Body UnFavoriteSong song);

    @Streaming
    @GET
    Call<ResponseBody> downloadFileByUrl(@Url String fileUrl);

    /**
     * listType is turned into text by Retrofit's string conversion, which by default is the enum's
     * toString.
     */
    @GET("api/songDetails/otherUserSongs")
    Call<List<SongInfoModel>> getOtherUserSongs(@Query("UserId") String userId,
                                                            @Query("userProfileListType") UserProfileListType listType,
                                                            @Query("pageLimit") int limit);

    @GET("api/SongApi/GetNowPlaying")
    Single<List<NowPlayingSumModel>> getNowPlayingSongs();

    /**
     * Paged by a lastListeningId cursor, and a null value omits the parameter from the request.
     */
    @GET("api/SongApi/GetSongListeners")
    Single<PagedResult<UserSum>> getSongListeners(@Query("songId") int songId, @Query("pageSize") int pageSize, @Query("lastListeningId") Integer lastListeningId);

    /**
     * refresh is always sent as true or false, and a null lastItemId is dropped from the query.
     */
    @GET("api/SongApi/GetArtistSongs")
    Single<SongPageModel> getArtistSongPage(@Query("ArtistId") int artistId,
                                       @Query("pageLimit") int pageLimit,
                                       @Query("lastItemId") Integer lastItemId,
                                       @Query("refresh") boolean refresh);

    /**
     * Posts the same DownloadSongIds body as getDownloadedSongsData. This method returns
     * SongInfoModel entries as a Single; the other returns DownloadedSongData through a Call.
     */
    @POST("api/songDetails/syncDownloadedSongsData")
    Single<List<SongInfoModel>> syncDownloadedSongsData(@Body DownloadSongIds downloadDataRequest);

    @GET("api/SongApi/GetPeopleListeningSongs")
    Single<HomePageListening> getPeopleListeningSongs(@Query("locationId") Integer locationId);

    /**
     * Both arguments are nullable, and a null LocationId or SortType is omitted from the query.
     * getSortedSongsList below sends the same parameters to the songDetails path.
     */
    @GET("api/SongApi/GetSortedSongs")
    Single<List<SumSongModel>> getSortedSongs(@Query("LocationId") Integer locationId,
                                             @Query("SortType") SortType sortType);

    @GET("api/SongDetails/artistSongs")
    Call<List<SongInfoModel>> getArtistSongs(@Query("ArtistId") int artistId);

    @POST("api/songDetails/getDownloadedSongsData")
    Call<List<DownloadedSongData>> getDownloadedSongsData(@Body DownloadSongIds downloadDataRequest);


    @GET("api/songDetails/sortedSongs")
    Call<List<SongInfoModel>> getSortedSongsList(@Query("LocationId") Integer locationId,
                                              @Query("SortType") SortType sortType);

    @GET
    Call<ResponseBody> downloadFileByUrlRaw(@Url String url);

    @GET("api/SongApi/GetLastUserListening")
    Single<MySongListening> getLastUserListening();

    @GET("api/SongApi/getMostListenedSongsByUser")
    Single<TopSongListModel> getMostListenedSongsByUser(@Query("pageLimit") int pageLimit, @Query("pageNumber") int pageNumber);

    /**
     * The query name here is listType, whereas getOtherUserSongs sends the same enum as
     * userProfileListType.
     */
    @GET("api/SongApi/GetOtherUsersTopNew")
    Single<List<TopSongSumModel>> getOtherUsersTopSongs(@Query("UserId") String userId,
                                                                  @Query("listType") UserProfileListType listType,
                                                                  @Query("pageLimit") int limit);

    @GET("api/songDetails/nowPlaying")
    Call<List<SongInfoModel>> getNowPlaying();

    @GET("api/songDetails/getSongDetails")
    Call<SongInfoModel> getSongDetails(@Query("SongId") int songId);

    @GET("api/SongApi/GetSongStats")
    Call<SongStatsModel> getSongStats(@Query("SongId") int songId);

    @GET("api/songDetails/favorites")
    Single<List<FavoriteSong>> getFavoriteSongs();

    @GET("api/songDetails/playlistFavorites")
    Call<List<SongInfoModel>> getPlaylistFavorites();

    /**
     * The Completable reports only success or failure; the resulting fan state is not returned.
     */
    @GET("api/SongApi/ToggleFanArtist")
    io.reactivex.Completable toggleFanArtist(@Query("artistId") int artistId);


    @GET("api/SongApi/GetArtist")
    Single<ArtistInfoModel> getArtist(@Query("artistId") int artistId);
}
