/*
 * Inserts links between a song id and an artist id and finds the link for a given pair, or null.
 */
package com.talvino.musera.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface SongArtistDao {

    @Insert
    void insert(MediaPlaylistCrossRef songArtist);

    @Query("SELECT * FROM song_artist WHERE song_id = :songId and artist_id = :artistId")
    MediaPlaylistCrossRef getBySongAndArtist(int songId, int artistId);

}
