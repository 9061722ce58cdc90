/*
 * Static setters that fill the fragment's public viewModelFactory, navigationController and
 * database fields; each must run before onActivityCreated, which reads all three.
 */
package com.talvino.musera.ui.emailtransfer;

import androidx.lifecycle.ViewModelProvider;

import com.talvino.musera.room.AppDatabase;
import com.talvino.musera.ui.common.FragmentNavigator;

public final class EmailTransferFragmentInjector {

    public static void injectViewModelFactory(EmailTransferFragment emailTransferFragment, ViewModelProvider.Factory viewModelFactory) {
        emailTransferFragment.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigationController(EmailTransferFragment emailTransferFragment, FragmentNavigator navigationController) {
        emailTransferFragment.navigationController = navigationController;
    }

    public static void injectDatabase(EmailTransferFragment emailTransferFragment, AppDatabase appDatabase) {
        emailTransferFragment.database = appDatabase;
    }
}
