package com.google.android.gms.d.f;

/**
 * Implementation of {@link dy} for {@link bk.c_2}.
 */
final class bm implements dy<bk.c_2> {
}
