/*
 * Builds a lookup from each du.d_2 constant, minus one, to a case number 1 to 7 so a switch can
 * dispatch on it.
 */
package com.google.android.gms.d.f;

/**
 * Switch table for the method constants of {@link du.d_2}.
 */
final class bd {
  /**
   * One slot per value returned by du.d_2.a(); a constant equal to 3 lands at index 2.
   */
  static final int[] a = new int[du.d_2.a().length];
  static {
    try {
      a[du.d_2.d - 1] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      a[du.d_2.e - 1] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      a[du.d_2.c - 1] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      a[du.d_2.f - 1] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      a[du.d_2.g - 1] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      a[du.d_2.a - 1] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      a[du.d_2.b - 1] = 7;
    } catch (NoSuchFieldError e) {
    }
  }
}
