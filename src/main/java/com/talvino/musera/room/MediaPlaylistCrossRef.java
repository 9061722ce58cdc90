package com.talvino.musera.room;

// Row of the song_artist table: links a downloaded song to one of its artists
public class MediaPlaylistCrossRef {
    private int id;
    private int songId;
    private int artistId;

    public MediaPlaylistCrossRef(int songId, int artistId) {
        this.songId = songId;
        this.artistId = artistId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSongId() {
        return songId;
    }

    public int getArtistId() {
        return artistId;
    }
}
