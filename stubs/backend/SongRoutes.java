/*
 * Stand-in for Musera's REST backend (https://api.example/app/), which is the maker's server and can't be had:
 * its song routes (home, playlists, charts, artists, search, listens, hints), computed from BackendCore's state.
 */
package backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IntSummaryStatistics;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static java.util.stream.Collectors.toList;
import java.util.stream.Stream;

public class SongRoutes extends AccountRoutes {

    /** songs not permitted in the caller's country: listed without audio, IsIranPermitted false */
    public final java.util.Set<Integer> notPermitted = java.util.concurrent.ConcurrentHashMap.newKeySet();

    @Override
    JsonObject songInfo(Song s, User me) {
        JsonObject info = super.songInfo(s, me);
        if (notPermitted.contains(s.id)) {
            info.add("AudioURL", com.google.gson.JsonNull.INSTANCE);
            info.addProperty("IsIranPermitted", false);
        }
        return info;
    }

    public SongRoutes(int port) throws IOException {
        super(port);
        homeRoutes();
        playlistRoutes();
        chartRoutes();
        listenRoutes();
    }

    /** SongListening / MySongListening (artist names as strings) / PeopleSong (with the listener) */
    private JsonObject listening(Listen l, User me, boolean nameStrings, boolean people) {
        Song s = songs.get(l.songId());
        List<User> others = latestPerUser(listens(x -> x.songId().equals(l.songId()) && !x.userId().equals(l.userId()))).stream()
                .map(x -> users.get(x.userId())).collect(toList());
        JsonObject o = obj("SongListeningId", l.id(), "SongId", s.id, "SongTitle", s.title, "SongImage", s.image,
                "Artists", nameStrings ? artistNames(s) : artistNames(s).stream().map(n -> obj("Name", n)).collect(toList()),
                "ListenTimeStamp", l.time(), "SecondListenerProfile", others.size() > 0 ? others.get(0).picture : null,
                "ThirdListenerProfile", others.size() > 1 ? others.get(1).picture : null, "NumOfOtherListeners", others.size());
        if (people) {
            User u = users.get(l.userId());
            obj("UserId", u.id, "UserName", u.username, "Location", u.city, "UserImage", u.picture, "Gender", u.gender,
                    "Similarity", similarity(me, u)).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        }
        return o;
    }

    private Listen last(User me) {
        return listens(l -> l.userId().equals(me.id)).stream().findFirst().orElse(null);
    }

    private void homeRoutes() {
        route("GET", "api/SongApi/GetPeopleListeningSongs", r -> {
            Integer area = r.qi("locationId");
            Listen mine = r.user() == null ? null : last(r.user());
            return ok(obj("CallerSongListening", mine == null ? null : listening(mine, r.user(), false, false),
                    "PeopleSongs", latestPerUser(listens(l -> (r.user() == null || !l.userId().equals(r.user().id))
                            && (area == null || area.equals(l.areaId())))).stream().limit(50)
                            .map(l -> listening(l, r.user(), false, true)).collect(toList())));
        });
        route("GET", "api/SongApi/GetLastUserListening", r -> {
            Listen mine = last(r.me());
            return mine == null ? new Response(204, new byte[0], "application/json") : ok(listening(mine, r.user(), true, false));
        });
        route("GET", "api/SongApi/GetSongListeners", r -> {
            Song s = found(songs, r.qi("songId"));
            Integer before = r.qi("lastListeningId");
            return ok(paged(latestPerUser(listens(l -> l.songId() == s.id)).stream().filter(l -> before == null || l.id() < before).map(l -> {
                User u = users.get(l.userId());
                return obj("UserId", u.id, "UserName", u.username, "ListenTimeStamp", l.time(), "Location", u.city, "UserImage", u.picture,
                        "Gender", u.gender, "Similarity", similarity(r.user(), u), "ListeningHistoryId", l.id());
            }).collect(toList()), r.qi("pageSize")));
        });
    }

    /** songs the user listened to, most first; CommonSongs: also listened by me, Others: not listened by me */
    private Map<Song, Long> topSongs(User u, User me, String type) {
        java.util.Set<Integer> mine = me == null ? Collections.emptySet() : songsOf(me);
        return counts(l -> l.userId().equals(u.id) && (type == null || me == null || type.equals("CommonSongs") == mine.contains(l.songId())));
    }

    /** TopSongSumModel */
    private List<JsonObject> topSums(Map<Song, Long> counts) {
        return counts.entrySet().stream().map(e -> obj("SongTitle", e.getKey().title, "SongImage", e.getKey().image,
                "SongListened", e.getValue(), "SongId", e.getKey().id, "Artists", artistNames(e.getKey()))).collect(toList());
    }

    private List<Song> favorites(User me) {
        return me.favorites.stream().sorted().map(songs::get).filter(Objects::nonNull).collect(toList());
    }

    private List<Song> artistSongs(Artist artist) {
        return songs.values().stream().filter(s -> s.artistIds.contains(artist.id)).sorted(Comparator.comparing(s -> s.id))
                .collect(toList());
    }

    private List<Song> byIds(JsonObject body) {
        List<Song> found = new ArrayList<>();
        body.getAsJsonArray("SongIds").forEach(id -> found.add(songs.get(id.getAsInt())));
        found.removeIf(Objects::isNull);
        return found;
    }

    private void playlistRoutes() {
        route("GET", "api/SongDetails/getSongDetails", r -> ok(songInfo(found(songs, r.qi("SongId")), r.user())));
        route("GET", "api/SongDetails/relatedSongs", r -> {
            Song s = found(songs, r.qi("SongId"));
            List<Song> related = songs.values().stream().filter(o -> o != s)
                    .sorted(Comparator.comparing((Song o) -> Collections.disjoint(o.artistIds, s.artistIds))
                            .thenComparing(o -> -plays(o)).thenComparing(o -> o.id))
                    .collect(toList());
            related.add(0, s);
            return ok(songInfos(related, r.user()));
        });
        route("GET", "api/SongDetails/artistSongs", r -> {
            return ok(songInfos(artistSongs(found(artists, r.qi("ArtistId"))).stream()
                    .sorted(Comparator.comparing(s -> -plays(s))).collect(toList()), r.user()));
        });
        route("GET", "api/SongDetails/userSongs", r -> ok(songInfos(page(new ArrayList<>(topSongs(r.me(), null, null).keySet()),
                r.qi("pageNumber"), r.qi("pageLimit")), r.user())));
        route("GET", "api/SongDetails/otherUserSongs", r -> ok(songInfos(topSongs(found(users, r.q("UserId")), r.user(),
                r.q("userProfileListType")).keySet().stream().limit(r.qi("pageLimit")).collect(toList()), r.user())));
        route("GET", "api/SongApi/GetOtherUsersTopNew", r -> ok(topSums(topSongs(found(users, r.q("UserId")), r.user(), r.q("listType")))
                .stream().limit(r.qi("pageLimit")).collect(toList())));
        route("GET", "api/SongApi/getMostListenedSongsByUser", r -> {
            List<JsonObject> all = topSums(topSongs(r.me(), null, null));
            int pageNumber = Math.max(1, r.qi("pageNumber") == null ? 1 : r.qi("pageNumber"));
            return ok(obj("Songs", page(all, pageNumber, r.qi("pageLimit")), "EndOfList", pageNumber * r.qi("pageLimit") >= all.size()));
        });
        route("GET", "api/songDetails/playlistFavorites", r -> ok(songInfos(favorites(r.me()), r.user())));
        route("GET", "api/songDetails/favorites", r -> ok(favorites(r.me()).stream().map(s -> obj("SongId", s.id, "SongTitle", s.title,
                "Artists", artistNames(s).stream().map(n -> obj("ArtistName", n)).collect(toList()), "SongImage", s.image))
                .collect(toList())));
        route("POST", "api/songDetails/like", r -> {
            r.me().favorites.add(found(songs, num(r.json(), "SongId")).id);
            return noContent();
        });
        route("POST", "api/songDetails/unlike", r -> {
            r.me().favorites.remove(num(r.json(), "SongId"));
            return noContent();
        });
        route("GET", "api/SongApi/RateSong", r -> {
            Song s = found(songs, r.qi("songId"));
            s.rates.put(r.me().id, Float.valueOf(r.q("rate")));
            return ok(s.rate());
        });
        route("POST", "api/songDetails/syncDownloadedSongsData", r -> ok(songInfos(byIds(r.json()), r.user())));
        route("POST", "api/songDetails/getDownloadedSongsData", r -> {
            User me = r.me();
            return ok(byIds(r.json()).stream().map(s -> obj("SongId", s.id, "NumberOfListens", plays(s),
                    "UserNumberOfListens", listens(l -> l.songId() == s.id && l.userId().equals(me.id)).size(),
                    "IsFavorite", me.favorites.contains(s.id), "SongRate", s.rate(),
                    "UserRate", s.rates.getOrDefault(me.id, 0f), "IsRated", s.rates.containsKey(me.id))).collect(toList()));
        });
    }

    /** the listens a chart counts: in the area (null or 0: all), in the last week for MostTrending */
    private Predicate<Listen> chartListens(Integer area, String type) {
        long since = "MostTrending".equals(type) ? System.currentTimeMillis() - 7 * 24 * 3600 * 1000L : 0;
        return l -> (area == null || area == 0 || area.equals(l.areaId())) && l.time() >= since;
    }

    private List<Song> sorted(Integer area, String type) {
        if ("MostRanked".equals(type)) {
            return songs.values().stream().filter(s -> !s.rates.isEmpty())
                    .sorted(Comparator.comparing(Song::rate).reversed().thenComparing(s -> s.id)).collect(toList());
        }
        return new ArrayList<>(counts(chartListens(area, type)).keySet());
    }

    private Map<Song, Long> nowPlaying() {
        long since = System.currentTimeMillis() - nowPlayingMillis;
        return counts(l -> l.time() >= since);
    }

    private static String mostCommon(Stream<String> values) {
        return values.filter(Objects::nonNull).collect(Collectors.groupingBy(Function.identity(), Collectors.counting()))
                .entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(null);
    }

    private void chartRoutes() {
        route("GET", "api/SongApi/GetNowPlaying", r -> ok(nowPlaying().entrySet().stream().map(e -> obj("SongId", e.getKey().id,
                "SongTitle", e.getKey().title, "SongImage", e.getKey().image, "SongRate", e.getKey().rate(),
                "Artists", artistNames(e.getKey()), "SongHit", e.getValue(), "NumOfRates", e.getKey().rates.size()))
                .collect(toList())));
        route("GET", "api/songDetails/nowPlaying", r -> ok(songInfos(nowPlaying().keySet(), r.user())));
        route("GET", "api/SongApi/GetSortedSongs", r -> {
            Map<Song, Long> counts = counts(chartListens(r.qi("LocationId"), r.q("SortType")));
            return ok(sorted(r.qi("LocationId"), r.q("SortType")).stream().map(s -> obj("SongTitle", s.title, "SongImage", s.image,
                    "SongRate", s.rate(), "SongListened", counts.getOrDefault(s, 0L), "SongId", s.id, "Artists", artistNames(s)))
                    .collect(toList()));
        });
        route("GET", "api/songDetails/sortedSongs", r -> ok(songInfos(sorted(r.qi("LocationId"), r.q("SortType")), r.user())));
        route("GET", "api/SongApi/GetSongStats", r -> {
            Song s = found(songs, r.qi("SongId"));
            List<User> listeners = latestPerUser(listens(l -> l.songId() == s.id)).stream().map(l -> users.get(l.userId()))
                    .collect(toList());
            long men = listeners.stream().filter(u -> "Male".equals(u.gender)).count();
            long women = listeners.stream().filter(u -> "Female".equals(u.gender)).count();
            IntSummaryStatistics ages = listeners.stream().map(User::age).filter(Objects::nonNull).mapToInt(a -> a).summaryStatistics();
            return ok(obj("Rank", sorted(null, "MostPopular").indexOf(s) + 1,
                    "MenPercentage", men + women == 0 ? 0f : 100f * men / (men + women),
                    "WomenPercentage", men + women == 0 ? 0f : 100f * women / (men + women),
                    "AgeRange", ages.getCount() == 0 ? null : ages.getMin() + "-" + ages.getMax(),
                    "City", mostCommon(listeners.stream().map(u -> u.city)), "Country", mostCommon(listeners.stream().map(u -> u.country))));
        });
        route("GET", "api/SongApi/GetArtist", r -> {
            Artist a = found(artists, r.qi("artistId"));
            List<Song> list = artistSongs(a);
            return ok(obj("ArtistId", a.id, "ArtistName", a.name, "ArtistImage", a.image, "NumberOfFans", a.fans.size(),
                    "NumberOfSongs", list.size(), "NumberOfListens", listens(l -> list.contains(songs.get(l.songId()))).size(),
                    "IsFan", r.user() != null && a.fans.contains(r.user().id), "NumOfUnreadMessages", r.user() == null ? 0 : unreadArtist(r.user(), a.id)));
        });
        route("GET", "api/SongApi/GetArtistSongs", r -> {
            Integer after = r.qi("lastItemId");
            List<Song> rest = artistSongs(found(artists, r.qi("ArtistId"))).stream().filter(s -> after == null || s.id > after).collect(toList());
            int limit = r.qi("pageLimit");
            return ok(obj("Songs", rest.stream().limit(limit).map(s -> obj("SongTitle", s.title, "SongImage", s.image, "SongAlbum", s.album,
                    "SongId", s.id, "SongRate", s.rate(), "SongListened", plays(s))).collect(toList()),
                    "EndOfList", rest.size() <= limit));
        });
        route("GET", "api/SongApi/ToggleFanArtist", r -> {
            Artist a = found(artists, r.qi("artistId"));
            if (!a.fans.remove(r.me().id)) {
                a.fans.add(r.user().id);
            }
            return noContent();
        });
        route("GET", "api/SearchApi/Search", r -> {
            String q = String.valueOf(r.q("SearchQuery")).toLowerCase();
            return ok(obj("Songs", songs.values().stream().filter(s -> s.title.toLowerCase().contains(q)).sorted(Comparator.comparing(s -> s.id))
                            .map(s -> obj("Id", s.id, "ImageUrl", s.image, "Name", s.title, "Type", "Song")).collect(toList()),
                    "Artists", artists.values().stream().filter(a -> a.name.toLowerCase().contains(q)).sorted(Comparator.comparing(a -> a.id))
                            .map(a -> obj("Id", a.id, "ImageUrl", a.image, "Name", a.name, "Type", "Artist")).collect(toList())));
        });
        route("POST", "api/Hints/{id}/Seen", r -> {
            hintsSeen.add(viewer(r) + ":" + r.path().split("/")[2]);
            return noContent();
        });
        route("GET", "api/Hints/{id}/Seen", r -> ok(obj("IsSeen", hintsSeen.contains(viewer(r) + ":" + r.path().split("/")[2]))));
    }

    private static String viewer(Request r) {
        return r.user() != null ? r.user().id : r.headers().getOrDefault("unique_key", r.headers().get("device_id"));
    }

    /** the song of this title whose artist is named in artist (any artist when null) */
    private Integer match(String title, String artist) {
        return title == null ? null : songs.values().stream().filter(s -> s.title.equalsIgnoreCase(title.trim()) && (artist == null
                || artistNames(s).stream().anyMatch(a -> artist.toLowerCase().contains(a.toLowerCase())))).map(s -> s.id).findFirst().orElse(null);
    }

    private Response report(Request r, Function<JsonObject, Integer> recognise, boolean answer) {
        User me = r.me();
        JsonObject b = r.json();
        Integer songId = recognise.apply(b);
        listen(me, songId, str(b, "ListenTime") == null ? null : b.get("ListenTime").getAsLong(), num(b, "AreaId"), r.path().substring(12));
        return answer ? ok(obj("Recognized", songId != null, "SongId", songId == null ? 0 : songId)) : noContent();
    }

    private void listenRoutes() {
        route("POST", "api/Listens/InternalPlay", r -> report(r, b -> found(songs, num(b, "SongId")).id, false));
        route("POST", "api/Listens/LocalRecognition", r -> report(r, b -> found(songs, num(b, "SongId")).id, false));
        route("POST", "api/Listens/metadatas", r -> report(r, b -> match(str(b, "SongTitle"), str(b, "SongArtist")), true));
        route("POST", "api/Listens/LineIns", r -> report(r, b -> songs.values().stream()
                .filter(s -> s.fingerprint != null && s.fingerprint.equals(str(b, "FingerPrint"))).map(s -> s.id).findFirst()
                .orElseGet(() -> match(str(b, "SongTitle"), str(b, "SongArtist"))), true));
        route("POST", "api/Listens/Recordings", r -> report(r, b -> songs.values().stream().filter(s -> String.valueOf(str(b, "AcrResult"))
                .toLowerCase().contains(s.title.toLowerCase())).map(s -> s.id).findFirst().orElse(null), true));
    }
}
