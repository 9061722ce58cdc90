/*
 * Supplies PromotionViewModel instances. getInstance returns one shared factory, and each call to
 * get() or newViewModel() constructs a new view model, which needs no dependencies.
 */
package com.talvino.musera.ui.promotion;

import dagger.internal.Factory;

public final class PromotionViewModel_Factory implements Factory<PromotionViewModel> {
 private static final PromotionViewModel_Factory instance = new PromotionViewModel_Factory();

 @Override
 public PromotionViewModel get() {
  return newViewModel();
 }

 public static PromotionViewModel newViewModel() {
  return new PromotionViewModel();
 }

 public static PromotionViewModel_Factory getInstance() {
  return instance;
 }
}
