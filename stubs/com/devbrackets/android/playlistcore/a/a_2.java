// Stand-in for PlaylistCore's MediaPlayerApi (ProGuard names kept; PlaylistCore is not served).
package com.devbrackets.android.playlistcore.a;

public interface a_2<I> {
    /** is playing */
    boolean d();

    /** play */
    void i();

    /** pause */
    void j();

    /** stop */
    void k();

    /** reset */
    void l();

    /** release */
    void m();

    /** set volume */
    void a(float left, float right);

    /** seek to milliseconds */
    void a(long milliseconds);

    /** prepare the item for playback */
    void b(I item);

    /** current position (ms) */
    long f();

    /** duration (ms) */
    long g();

    /** buffered percent */
    int h();

    /** whether this player can play the item */
    boolean a(I item);

    /** whether the player needs wifi */
    boolean e();

    /** set the status listener */
    void a(com.devbrackets.android.playlistcore.c.a_2<I> listener);
}
