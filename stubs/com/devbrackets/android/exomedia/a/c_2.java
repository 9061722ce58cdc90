// Stand-in for ExoMedia 4's OnErrorListener (ProGuard name kept; ExoMedia 4 is not served).
package com.devbrackets.android.exomedia.a;

public interface c_2 {
    boolean a(Exception e);
}
