package com.talvino.musera.ui.artist;

/**
 * What the artist screen shows about one artist.
 */
public final class ArtistInfoState {

    private final int artistId;
    private final String artistName;
    private final String artistImage;
    private final String fanText;
    private final boolean isFavorite;
    private final int fansCount;
    private final boolean showFanCount;
    private final CharSequence songsText;

    public ArtistInfoState(int artistId, String artistName, String artistImage, String fanText, boolean isFavorite,
                           int fansCount, boolean showFanCount, CharSequence songsText) {
        this.artistId = artistId;
        this.artistName = artistName;
        this.artistImage = artistImage;
        this.fanText = fanText;
        this.isFavorite = isFavorite;
        this.fansCount = fansCount;
        this.showFanCount = showFanCount;
        this.songsText = songsText;
    }

    public int getArtistId() {
        return artistId;
    }

    public String getArtistName() {
        return artistName;
    }

    public String getArtistImage() {
        return artistImage;
    }

    public String getFanText() {
        return fanText;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public int getFansCount() {
        return fansCount;
    }

    public boolean shouldShowFanCount() {
        return showFanCount;
    }

    public CharSequence getSongsText() {
        return songsText;
    }
}
