package com.talvino.musera.ui.otherprofile;

import com.talvino.musera.ui.common.FragmentNavigator;
import com.talvino.musera.ui.common.MapViewModelFactory;

/**
 * Field injection helper for {@link OtherProfileFragment}.
 */
public final class OtherProfileFragmentInjector {

	/**
	 * Does field injection to {@link com.talvino.musera.ui.otherprofile.OtherProfileFragment#sharedViewModelFactory}.
	 *
	 * @param fragmentInstance Injected instance.
	 * @param value            The value for field injection.
	 */
	public static void injectSharedViewModelFactory(OtherProfileFragment fragmentInstance, FragmentNavigator value) {
		// A plain field write done during injection, before the fragment's views are created.
		fragmentInstance.sharedViewModelFactory = value;
	}

	/**
	 * Does field injection to {@link com.talvino.musera.ui.otherprofile.OtherProfileFragment#viewModelFactory}.
	 *
	 * @param OtherProfileFragmentInstance Injected instance.
	 * @param value                        The value for field injection.
	 */
	public static void injectViewModelFactory(OtherProfileFragment OtherProfileFragmentInstance, MapViewModelFactory value) {
		// onViewCreated reads this to create both the profile view model and the activity-scoped
		// one, so it must be set before then.
		OtherProfileFragmentInstance.viewModelFactory = value;
	}

}
