package com.talvino.musera.musicPlayer.model;

import com.devbrackets.android.playlistcore.a.b_2;

import java.util.List;

public class MusicItem extends b_2 {
    public MusicItem(int id, int audioDirId, float duration, String subtitle, int trackNumber, Boolean isFavorite, boolean downloadable, String audioPath, String image, String title, String audioSize, String labelColor, String labelName, String labelImage, Float usageCount, boolean bookmarked, List<b_2.a_2> artists, boolean isOffline) {
        super(id, audioDirId, duration, subtitle, trackNumber, isFavorite, downloadable, audioPath, image, title, audioSize, labelColor, labelName, labelImage, usageCount, bookmarked, artists, isOffline);
    }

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

}
