// Stand-in for PlaylistCore's ImageProvider (ProGuard names kept; PlaylistCore is not served):
// a() notification icon, b() large artwork, c() thumbnail, a(item) start loading the item's images.
package com.devbrackets.android.playlistcore.components.b;

import android.graphics.Bitmap;

public interface a_2<I> {
    int a();

    Bitmap b();

    Bitmap c();

    void a(I item);
}
