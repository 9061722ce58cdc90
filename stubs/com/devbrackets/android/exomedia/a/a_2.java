// Stand-in for ExoMedia 4's OnBufferUpdateListener (ProGuard name kept; ExoMedia 4 is not served).
package com.devbrackets.android.exomedia.a;

public interface a_2 {
    void a(int percent);
}
