package com.talvino.musera.activities;

import androidx.fragment.app.Fragment;

import com.talvino.musera.ui.common.FragmentNavigator;

public final class SongDetailInjector {
  public static void injectFragmentInjector(SongDetailActivity song,
      a.a.c_2<Fragment> fragmentInjector) {
    song.androidInjector = fragmentInjector;
  }

  public static void injectHelper(SongDetailActivity song, FragmentNavigator helper) {
    song.navigator = helper;
  }
}
