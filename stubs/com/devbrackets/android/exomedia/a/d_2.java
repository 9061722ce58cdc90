// Stand-in for ExoMedia 4's OnPreparedListener (ProGuard name kept; ExoMedia 4 is not served).
package com.devbrackets.android.exomedia.a;

public interface d_2 {
    void c();
}
