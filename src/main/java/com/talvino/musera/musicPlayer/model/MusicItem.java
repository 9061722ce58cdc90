/*
 * Song model built on the playlist library type b_2. It adds getters over the song fields it holds
 * and an s() that joins the entries of o() into one string. Image and thumbnail getters prefer
 * local copies once setDownloaded has stored them, and fall back to the remote URLs otherwise.
 */
package com.talvino.musera.musicPlayer.model;

import com.devbrackets.android.playlistcore.a.b_2;

import java.util.List;

public class MusicItem extends b_2 {
    public MusicItem(int id, int audioDirId, float duration, String subtitle, int trackNumber, Boolean isFavorite, boolean downloadable, String audioPath, String image, String title, String audioSize, String labelColor, String labelName, String labelImage, Float usageCount, boolean bookmarked, List<b_2.a_2> artists, boolean isOffline) {
        super(id, audioDirId, duration, subtitle, trackNumber, isFavorite, downloadable, audioPath, image, title, audioSize, labelColor, labelName, labelImage, usageCount, bookmarked, artists, isOffline);
    }

    /**
     * Concatenates b() of each entry in o() with " , " between entries but not after the last:
     * entries A and B give "A , B", one entry gives "A", and an empty list gives "".
     */
    @Override
    public String s() {
        List<b_2.a_2> artists = o();
        String artistsStr="";
        for (int i = 0; i < artists.size(); i++) {
            artistsStr = artistsStr.concat(artists.get(i).b());
            if(i != artists.size()-1 ){
                artistsStr = artistsStr.concat(" , ");
            }
        }

        return artistsStr;
    }

    /**
     * These getters read fields declared in the superclass b_2.
     */
    public int getSongId() { return songId; }

    public int getPosition() { return position; }

    public String getSongTitle() { return title; }

    public float getSongRate() { return songRate; }

    public String getVideoUrl() { return videoUrl; }

    public int getNumOfListened() { return numOfListened; }

    /**
     * A null rated flag reads as false.
     */
    public boolean isRated() { return Boolean.TRUE.equals(rated); }

    public void setRated(boolean rated) { this.rated = rated; }

    public boolean isDownloaded() { return downloaded; }

    public String getAudioUrl() { return audioUrl; }

    /** The remote image. */
    public String getSongImage() { return imageUrl; }

    /** The remote thumbnail. */
    public String getSongThumbnail() { return thumbnailUrl; }

    /** The image to show: the downloaded copy when there is one. */
    public String getImageUrl() { return downloaded && localImage != null ? localImage : imageUrl; }

    /** The thumbnail to show: the downloaded copy when there is one. */
    public String getThumbnailUrl() { return downloaded && localThumbnail != null ? localThumbnail : thumbnailUrl; }

    public Float getUserRate() { return userRate; }

    public void setUserRate(float userRate) { this.userRate = userRate; }

    public boolean isFavorite() { return favorite; }

    public void setFavorite(boolean favorite) { this.favorite = favorite; }

    public boolean isPermitted() { return permitted; }

    public List<b_2.a_2> getArtists() { return artists; }

    /** Marks the song as downloaded to the given local files. */
    public void setDownloaded(String imagePath, String thumbnailPath, String audioPath) {
        // Sets the flag and all three paths together; a null imagePath or thumbnailPath still
        // makes getImageUrl or getThumbnailUrl fall back to the remote URL.
        this.downloaded = true;
        this.localImage = imagePath;
        this.localThumbnail = thumbnailPath;
        this.localPath = audioPath;
    }
}
