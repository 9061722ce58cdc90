// Stand-in for PlaylistCore's MediaStatusListener (ProGuard name kept; PlaylistCore is not served):
// a(player) prepared, b(player) seek complete, c(player) completion, d(player) error, a(player, percent) buffering.
package com.devbrackets.android.playlistcore.c;

public interface a_2<I> {
    void a(com.devbrackets.android.playlistcore.a.a_2<I> player);

    void b(com.devbrackets.android.playlistcore.a.a_2<I> player);

    void c(com.devbrackets.android.playlistcore.a.a_2<I> player);

    boolean d(com.devbrackets.android.playlistcore.a.a_2<I> player);

    void a(com.devbrackets.android.playlistcore.a.a_2<I> player, int bufferPercent);
}
