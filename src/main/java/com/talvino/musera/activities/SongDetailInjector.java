/*
 * Static helpers that assign a Dagger DispatchingAndroidInjector and a FragmentNavigator into
 * SongDetailActivity's androidInjector and navigator fields.
 */
package com.talvino.musera.activities;

import com.talvino.musera.ui.common.FragmentNavigator;

import dagger.android.DispatchingAndroidInjector;

public final class SongDetailInjector {
  public static void injectFragmentInjector(SongDetailActivity song,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    song.androidInjector = fragmentInjector;
  }

  public static void injectHelper(SongDetailActivity song, FragmentNavigator helper) {
    song.navigator = helper;
  }
}
