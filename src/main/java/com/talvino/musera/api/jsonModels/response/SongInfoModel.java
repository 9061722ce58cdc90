/*
 * Details of one song: title, images, media URLs, overall rating and play count, artist links, and
 * the current user's rating, favorite state and a permission flag. The constructor sets every
 * field. Afterwards only the favorite and permission flags can change. Both artist-link accessors
 * return the same list reference, so a change made through one shows in the other.
 */
package com.talvino.musera.api.jsonModels.response;

import java.util.List;

public class SongInfoModel {

    private int SongId;
    private String SongTitle;
    private float SongRate;
    private String SongImage;
    private String SongThumbnail;
    private String AudioURL;
    private String VideoURL;
    private int NumOfListened;
    private List<ArtistLinkModel> ArtistLinks;
    /**
     * Boxed Boolean gives three states: true, false, or null when no value was passed.
     */
    private Boolean IsRated;
    private boolean IsFavorite;
    /**
     * Nullable, unlike the primitive SongRate.
     */
    private Float UserRate;
    private boolean IsIranPermitted;

    /**
     * Stores every argument as given, including the artist list reference, with no checks or
     * copies.
     */
    public SongInfoModel(int songId, String songTitle, float songRate, String songImage, String songThumbnail, String audioUrl, String videoUrl, int numOfListened, List<ArtistLinkModel> artistLinkModels, Boolean isRated, boolean isFavorite, Float userRate, boolean isIranPermitted) {
        SongId = songId;
        SongTitle = songTitle;
        SongRate = songRate;
        SongImage = songImage;
        SongThumbnail = songThumbnail;
        AudioURL = audioUrl;
        VideoURL = videoUrl;
        NumOfListened = numOfListened;
        ArtistLinks = artistLinkModels;
        IsRated = isRated;
        IsFavorite = isFavorite;
        UserRate = userRate;
        IsIranPermitted = isIranPermitted;
    }

    public boolean isIranPermitted() {
        return IsIranPermitted;
    }

    public void setIranPermitted(boolean iranPermitted) {
        IsIranPermitted = iranPermitted;
    }

    public String getSongThumbnail() {
        return SongThumbnail;
    }

    public void setFavorite(boolean favorite) {
        IsFavorite = favorite;
    }

    public Float getUserRate() {
        return UserRate;
    }

    public boolean isFavorite() {
        return IsFavorite;
    }

    public String getSongTitle() {
        return SongTitle;
    }

    public String getSongImage() {
        return SongImage;
    }

    public float getSongRate() {
        return SongRate;
    }

    public int getNumOfListened() {
        return NumOfListened;
    }

    public int getSongId() {
        return SongId;
    }

    /**
     * Returns the same list as getArtistLinks.
     */
    public List<ArtistLinkModel> ArtistLinks() {
        return ArtistLinks;
    }

    public String getAudioUrl() {
        return AudioURL;
    }

    public String getVideoUrl() {
        return VideoURL;
    }

    public List<ArtistLinkModel> getArtistLinks() {
        return ArtistLinks;
    }

    /**
     * May return null, so unboxing it in a boolean condition would throw NullPointerException.
     */
    public Boolean IsRated() {
        return IsRated;
    }


}
