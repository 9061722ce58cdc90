package com.talvino.musera.room;

// Row of the downloaded_song table
public class SongEntity {
    private int songId;
    private String songTitle;
    private String songImage;
    private String songThumbnail;
    private String audioUrl;
    private String localPath;
    private String localPhotoUri;
    private String localThumbnailUri;
    private Boolean isFavorite;
    private int numOfListened;
    private int userNumOfListen;
    private float songRate;
    private Boolean isRated;
    private Float userRate;

    public SongEntity(int songId, String songTitle, String songImage, String songThumbnail, String audioUrl,
                      String localPath, String localPhotoUri, String localThumbnailUri, Boolean isFavorite,
                      int numOfListened, int userNumOfListen, float songRate, Boolean isRated, Float userRate) {
        this.songId = songId;
        this.songTitle = songTitle;
        this.songImage = songImage;
        this.songThumbnail = songThumbnail;
        this.audioUrl = audioUrl;
        this.localPath = localPath;
        this.localPhotoUri = localPhotoUri;
        this.localThumbnailUri = localThumbnailUri;
        this.isFavorite = isFavorite;
        this.numOfListened = numOfListened;
        this.userNumOfListen = userNumOfListen;
        this.songRate = songRate;
        this.isRated = isRated;
        this.userRate = userRate;
    }

    public int getSongId() {
        return songId;
    }

    public String getSongTitle() {
        return songTitle;
    }

    public String getSongImage() {
        return songImage;
    }

    public String getSongThumbnail() {
        return songThumbnail;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getLocalPhotoUri() {
        return localPhotoUri;
    }

    public String getLocalThumbnailUri() {
        return localThumbnailUri;
    }

    public Boolean isFavorite() {
        return isFavorite;
    }

    public int getNumOfListened() {
        return numOfListened;
    }

    public int getUserNumOfListen() {
        return userNumOfListen;
    }

    public float getSongRate() {
        return songRate;
    }

    public Boolean isRated() {
        return isRated;
    }

    public Float getUserRate() {
        return userRate;
    }
}
