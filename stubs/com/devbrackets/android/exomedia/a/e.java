// Stand-in for ExoMedia 4's OnSeekCompletionListener (ProGuard name kept; ExoMedia 4 is not served).
package com.devbrackets.android.exomedia.a;

public interface e {
    void a();
}
