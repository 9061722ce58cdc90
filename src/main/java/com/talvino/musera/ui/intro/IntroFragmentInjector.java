/*
 * Provides static setters through which injection assigns IntroFragment's navigator and
 * preferences fields. The fragment's getters throw until these setters have run.
 */
package com.talvino.musera.ui.intro;

import com.talvino.musera.ui.common.FragmentNavigator;
import com.talvino.musera.util.AppPreferences;

/**
 * Assigns the injected dependencies of {@link IntroFragment}.
 */
public final class IntroFragmentInjector {

    public static void setNavigationController(IntroFragment injectable, FragmentNavigator navigationController) {
        injectable.navigationController = navigationController;
    }

    public static void setSessionManager(IntroFragment injectable, AppPreferences sessionManager) {
        injectable.sessionManager = sessionManager;
    }

}
