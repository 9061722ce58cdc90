/*
 * Value object for a song, holding its id, title, a list of Country entries as artists, and an
 * optional local photo URI. Kotlin's Intrinsics helpers handle null checks and equality. Equality
 * and hashing both cover all four fields, so two instances with the same values compare equal and
 * hash alike.
 */
package com.talvino.musera.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.talvino.musera.room.Country;

public final class SimpleSongDto {
    private int songId;
    private String songTitle;
    private List<? extends Country> artists;
    private String localPhotoUri;

    public SimpleSongDto(int songId, String songTitle, List<? extends Country> artists, String localPhotoUri) {
        // Throws at construction if the title or the artist list is null; localPhotoUri is not
        // checked, so it alone may be null.
        Intrinsics.checkNotNullParameter(songTitle, "songTitle");
        Intrinsics.checkNotNullParameter(artists, "artists");
        this.songId = songId;
        this.songTitle = songTitle;
        this.artists = artists;
        this.localPhotoUri = localPhotoUri;
    }

    public final int getSongId() {
        return songId;
    }

    public final String getSongTitle() {
        return songTitle;
    }

    public final List<Country> getArtists() {
        // The cast only changes the static type; the stored list itself is returned, not a copy,
        // so changes made through it are visible here.
        return (List<Country>)artists;
    }

    public final String getLocalPhotoUri() {
        return localPhotoUri;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once; otherwise all four fields must match, and
        // areEqual treats two nulls as equal.
        if (this != other) {
            if (other instanceof SimpleSongDto) {
                SimpleSongDto otherDto = (SimpleSongDto)other;
                if (this.songId == otherDto.songId && Intrinsics.areEqual(this.songTitle, otherDto.songTitle) && Intrinsics.areEqual(this.artists, otherDto.artists) && Intrinsics.areEqual(this.localPhotoUri, otherDto.localPhotoUri)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Computes ((songId*31 + h(title))*31 + h(artists))*31 + h(photo), with null counting as
        // 0; for example, songId 2, title hash 10, artists hash 0 and a null photo give
        // ((62+10)*31+0)*31+0 = 69192, and int overflow simply wraps.
        int result = this.songId * 31;
        String text = this.songTitle;
        int photoHash = 0;
        // Reused for the title hash first and then for the artist list hash.
        int fieldHash;
        if (text != null) {
            fieldHash = text.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        List artistList = this.artists;
        if (artistList != null) {
            fieldHash = artistList.hashCode();
        } else {
            fieldHash = 0;
        }

        // photoHash keeps its initial 0 when the URI is null, so a missing photo adds nothing.
        text = this.localPhotoUri;
        if (text != null) {
            photoHash = text.hashCode();
        }

        return (result + fieldHash) * 31 + photoHash;
    }

    @Override
    public String toString() {
        return "SimpleSongDto(songId=" + this.songId + ", songTitle=" + this.songTitle + ", artists=" + this.artists + ", localPhotoUri=" + this.localPhotoUri + ")";
    }
}
