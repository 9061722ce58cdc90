package com.talvino.musera.ui.nowplaying;

import com.talvino.musera.ui.common.MapViewModelFactory;

/**
 * Field injection helper for {@link NowPlayingFragment}.
 */
public final class NowPlayingFragmentInjector {

	/**
	 * Does field injection to {@link NowPlayingFragment#viewModelFactory}.
	 *
	 * @param NowPlayingFragmentInstance Injected instance.
	 * @param value The value for field injection.
	 */
	public static void injectViewModelFactory(NowPlayingFragment NowPlayingFragmentInstance, MapViewModelFactory value)
	{
		// Must run before the fragment's onActivityCreated, which uses this factory to create the
		// view model.
		NowPlayingFragmentInstance.viewModelFactory = value;
	}

}
