/*
 * Assigns the four dependencies of SplashFragment, namely two API clients, the Room database and
 * the fragment navigator, by writing its fields directly, one static method per field. It shares
 * SplashFragment's package, which lets those field writes compile.
 */
package com.talvino.musera.ui.placeholder;

import com.talvino.musera.api.endpoints.DeviceApi;
import com.talvino.musera.api.endpoints.SongApi;
import com.talvino.musera.room.AppDatabase;
import com.talvino.musera.ui.common.FragmentNavigator;

public final class MembersInjector
  {
  public static void injectDeviceClient(SplashFragment instance, DeviceApi deviceClient)
    {
    instance.deviceClient=deviceClient;
    }

  public static void injectSongClient(SplashFragment instance, SongApi songClient)
    {
    instance.songClient=songClient;
    }

  public static void injectDatabase(SplashFragment instance, AppDatabase database)
    {
    instance.database=database;
    }

  public static void injectNavigationController(SplashFragment instance,
      FragmentNavigator navigationController)
    {
    instance.navigationController=navigationController;
    }
  }
