package com.talvino.musera.ui.otherprofile;

import com.talvino.musera.enums.Gender;

/**
 * What {@link OtherProfileFragment} shows of a user's profile, as {@link OtherProfileViewModel} maps it.
 */
public class ProfileViewState
{
    public final int matchScore;
    public final int genderResource;
    public final boolean moveChatBelowLocation;
    public final boolean showLocationSpacer;
    public final String userImage;
    public final String listensCount;
    public final String songsCount;
    public final String userTitle;
    public final String location;
    public final String userName;
    public final Gender gender;

    public ProfileViewState(int matchScore, int genderResource, boolean moveChatBelowLocation,
            boolean showLocationSpacer, String userImage, String listensCount, String songsCount,
            String userTitle, String location, String userName, Gender gender)
    {
        this.matchScore = matchScore;
        this.genderResource = genderResource;
        this.moveChatBelowLocation = moveChatBelowLocation;
        this.showLocationSpacer = showLocationSpacer;
        this.userImage = userImage;
        this.listensCount = listensCount;
        this.songsCount = songsCount;
        this.userTitle = userTitle;
        this.location = location;
        this.userName = userName;
        this.gender = gender;
    }
}
