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

import d.b_2;
import d.c.a_2;
import d.c.f;
import d.c.o;
import d.c.t;
import d.c.w;
import d.c.x;

import io.b.k;

import java.util.List;

import okhttp3.ad;

public interface SongApi {

    @f(a = "api/SongDetails/relatedSongs")
    b_2<List<SongInfoModel>> getRelatedSongs(@t(a = "SongId") int songId);

    @f(a = "api/SongApi/RateSong")
    b_2<Float> rateSong(@t(a = "songId") int songId, @t(a = "rate") float rate);

    @f(a = "api/songDetails/userSongs")
    b_2<List<SongInfoModel>> getUserSongs(@t(a = "pageLimit") int pageLimit, @t(a = "pageNumber") int pageNumber);

    @o(a = "api/songDetails/like")
    b_2<Void> likeSong(@a_2 FavoriteSongPost song);

    @o(a = "api/songDetails/unlike")
    b_2<Void> unlikeSong(@a_2 UnFavoriteSong song);

    @w
    @f
    b_2<ad> downloadFileByUrl(@x String fileUrl);

    @f(a = "api/songDetails/otherUserSongs")
    b_2<List<SongInfoModel>> getOtherUserSongs(@t(a = "UserId") String userId,
                                                            @t(a = "userProfileListType") UserProfileListType listType,
                                                            @t(a = "pageLimit") int limit);

    @f(a = "api/SongApi/GetNowPlaying")
    k<List<NowPlayingSumModel>> getNowPlayingSongs();

    @f(a = "api/SongApi/GetSongListeners")
    k<PagedResult<UserSum>> getSongListeners(@t(a = "songId") int songId, @t(a = "pageSize") int pageSize, @t(a = "lastListeningId") Integer lastListeningId);

    @f(a = "api/SongApi/GetArtistSongs")
    k<SongPageModel> getArtistSongPage(@t(a = "ArtistId") int artistId,
                                       @t(a = "pageLimit") int pageLimit,
                                       @t(a = "lastItemId") Integer lastItemId,
                                       @t(a = "refresh") boolean refresh);

    @o(a = "api/songDetails/syncDownloadedSongsData")
    k<List<SongInfoModel>> syncDownloadedSongsData(@a_2 DownloadSongIds downloadDataRequest);

    @f(a = "api/SongApi/GetPeopleListeningSongs")
    k<HomePageListening> getPeopleListeningSongs(@t(a = "locationId") Integer locationId);

    @f(a = "api/SongApi/GetSortedSongs")
    k<List<SumSongModel>> getSortedSongs(@t(a = "LocationId") Integer locationId,
                                             @t(a = "SortType") SortType sortType);

    @f(a = "api/SongDetails/artistSongs")
    b_2<List<SongInfoModel>> getArtistSongs(@t(a = "ArtistId") int artistId);

    @o(a = "api/songDetails/getDownloadedSongsData")
    b_2<List<DownloadedSongData>> getDownloadedSongsData(@a_2 DownloadSongIds downloadDataRequest);


    @f(a = "api/songDetails/sortedSongs")
    b_2<List<SongInfoModel>> getSortedSongsList(@t(a = "LocationId") Integer locationId,
                                              @t(a = "SortType") SortType sortType);

    @f
    b_2<ad> downloadFileByUrlRaw(@x String url);

    @f(a = "api/SongApi/GetLastUserListening")
    k<MySongListening> getLastUserListening();

    @f(a = "api/SongApi/getMostListenedSongsByUser")
    k<TopSongListModel> getMostListenedSongsByUser(@t(a = "pageLimit") int pageLimit, @t(a = "pageNumber") int pageNumber);

    @f(a = "api/SongApi/GetOtherUsersTopNew")
    k<List<TopSongSumModel>> getOtherUsersTopSongs(@t(a = "UserId") String userId,
                                                                  @t(a = "listType") UserProfileListType listType,
                                                                  @t(a = "pageLimit") int limit);

    @f(a = "api/songDetails/nowPlaying")
    b_2<List<SongInfoModel>> getNowPlaying();

    @f(a = "api/songDetails/getSongDetails")
    b_2<SongInfoModel> getSongDetails(@t(a = "SongId") int songId);

    @f(a = "api/SongApi/GetSongStats")
    b_2<SongStatsModel> getSongStats(@t(a = "SongId") int songId);

    @f(a = "api/songDetails/favorites")
    k<List<FavoriteSong>> getFavoriteSongs();

    @f(a = "api/songDetails/playlistFavorites")
    b_2<List<SongInfoModel>> getPlaylistFavorites();

    @f(a = "api/SongApi/ToggleFanArtist")
    io.b.b_2 toggleFanArtist(@t(a = "artistId") int artistId);


    @f(a = "api/SongApi/GetArtist")
    k<ArtistInfoModel> getArtist(@t(a = "artistId") int artistId);
}
