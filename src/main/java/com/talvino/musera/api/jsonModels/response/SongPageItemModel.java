/*
 * Summary row for one song in a list: title, image, album, id, rating and listen count. The class
 * only reads these fields.
 */
package com.talvino.musera.api.jsonModels.response;

public class SongPageItemModel {
    private String SongTitle;
    private String SongImage;
    private String SongAlbum;
    private int SongId;
    /**
     * Boxed, so a missing rating is null, while the primitive counts default to 0.
     */
    private Float SongRate;


    private int SongListened;

    public String getSongTitle() {
        return SongTitle;
    }

    public String getSongImage() {
        return SongImage;
    }

    public String getSongAlbum() {
        return SongAlbum;
    }

    public int getSongId() {
        return SongId;
    }

    public Float getSongRate() {
        return SongRate;
    }


    public int getSongListened() {
        return SongListened;
    }
}
