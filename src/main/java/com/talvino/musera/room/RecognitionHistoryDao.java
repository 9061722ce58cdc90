/*
 * Adds recognition_history rows, aborting on a key conflict, and finds one cached song by title,
 * artist and player package whose duration matches or is unknown.
 */
package com.talvino.musera.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface RecognitionHistoryDao {
    @Insert
    void insert(CachedSong song);

    @Query("SELECT * FROM recognition_history WHERE title=:title AND artist =:artist AND player_package=:playerPackage AND (duration IS NULL OR duration =:durationSec) ")
    CachedSong getByTitleArtistPlayerAndDuration(String title, String artist, Integer durationSec, String playerPackage);
}
