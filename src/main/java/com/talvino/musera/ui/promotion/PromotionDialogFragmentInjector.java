/*
 * Sets the two public injected fields of PromotionDialogFragment, one per static method; both must
 * be set before onCreateView and the subscribe click use them.
 */
package com.talvino.musera.ui.promotion;

import androidx.lifecycle.ViewModelProvider;

import com.talvino.musera.ui.common.FragmentNavigator;

public final class PromotionDialogFragmentInjector {

  public static void injectViewModelFactory(PromotionDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigationController(PromotionDialogFragment instance,
      FragmentNavigator navigationController) {
    instance.navigationController = navigationController;
  }
}
