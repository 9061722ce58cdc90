package com.google.android.gms.d.f;

/**
 * Implementation of {@link dy} for {@link bk.d_2}.
 */
final class bo implements dy<bk.d_2> {
}
