// Stand-in for ExoMedia 4's OnCompletionListener (ProGuard name kept; ExoMedia 4 is not served).
package com.devbrackets.android.exomedia.a;

public interface b_2 {
    void b();
}
