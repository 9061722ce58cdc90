/*
 * Holds a song-artist link and a country list in mutable fields. The list starts empty, and
 * getCountries returns the stored list object itself, cast from its wildcard type, not a copy.
 */
package com.talvino.musera.room;

import java.util.ArrayList;
import java.util.List;

public final class CountryState {
  private MediaPlaylistCrossRef songArtist;

  private List<? extends Country> countries = new ArrayList<>();

  public final void setSongArtist(MediaPlaylistCrossRef songArtist) {
      this.songArtist = songArtist;
   }

  public final List<Country> getCountries() {
      return (List<Country>) this.countries;
   }

   public final void setCountries(List<? extends Country> countries) {
      this.countries = countries;
   }
}
