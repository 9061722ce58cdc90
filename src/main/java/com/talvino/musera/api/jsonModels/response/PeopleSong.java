package com.talvino.musera.api.jsonModels.response;

import com.talvino.musera.enums.Gender;

import java.util.ArrayList;
import java.util.List;

public class PeopleSong {
    private int SongListeningId;
    private int SongId;
    private String SongTitle;
    private String SongImage;
    private List<ArtistName> Artists;
    private String UserId;
    private String UserName;
    private long ListenTimeStamp;
    private String Location;
    private String UserImage;
    private Gender Gender;
    private String SecondListenerProfile;
    private String ThirdListenerProfile;
    private Float Similarity;
    private int NumOfOtherListeners;

    public int getSongListeningId() {
        return SongListeningId;
    }

    public int getSongId() {
        return SongId;
    }

    public String getSongTitle() {
        return SongTitle;
    }

    public String getSongImage() {
        return SongImage;
    }

    public List<String> getArtists() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < Artists.size(); i++) {
            list.add(Artists.get(i).getName());
        }
        return list;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public long getListenTimeStamp() {
        return ListenTimeStamp;
    }

    public String getLocation() {
        return Location;
    }

    public String getUserImage() {
        return UserImage == null ? null : "https://media.example/app/" + UserImage;
    }

    public com.talvino.musera.enums.Gender getGender() {
        return Gender;
    }

    public Float getSimilarity() {
        return Similarity;
    }

    public String getSecondListenerProfile() {
        return SecondListenerProfile == null ? null : "https://media.example/app/" + SecondListenerProfile;
    }

    public String getThirdListenerProfile() {
        return ThirdListenerProfile == null ? null : "https://media.example/app/" + ThirdListenerProfile;
    }

    public int getNumOfOtherListeners() {
        return NumOfOtherListeners;
    }
}
