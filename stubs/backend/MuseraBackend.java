/*
 * Stand-in for Musera's REST backend (https://api.example/app/), which is the maker's server and can't be had.
 * A small working replacement that runs on this machine (loopback, a free port) and keeps its state in memory:
 * BackendCore holds the state, the seeding methods and the device routes, AccountRoutes and SongRoutes the rest.
 * Construct it, seed it (addSong, addArtist, addUser, listen, addPrivateMessage, ...) and point the app at url().
 */
package backend;

import java.io.IOException;

public class MuseraBackend extends SongRoutes {

    public MuseraBackend() throws IOException {
        this(0);
    }

    /** on a given loopback port (0: a free one) */
    public MuseraBackend(int port) throws IOException {
        super(port);
        start();
    }
}
