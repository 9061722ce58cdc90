// Stand-in for the media-item base class of the app's PlaylistCore fork (ProGuard name kept; not served, and not in public
// PlaylistCore). Holds one song of the playlist; g() downloaded, h() stream url, i() local file, o() artists, s() artist line.
package com.devbrackets.android.playlistcore.a;

import java.util.List;

public abstract class b_2 {
    protected int songId;
    protected int position;
    protected float songRate;
    protected String videoUrl;
    protected int numOfListened;
    protected Boolean rated;
    protected boolean downloaded;
    protected String audioUrl;
    protected String localPath;
    protected String localImage;
    protected String localThumbnail;
    protected String thumbnailUrl;
    protected String imageUrl;
    protected String title;
    protected Float userRate;
    protected boolean favorite;
    protected List<a_2> artists;
    protected boolean permitted;

    public b_2(int songId, int position, float songRate, String videoUrl, int numOfListened, Boolean rated, boolean downloaded,
               String audioUrl, String localPath, String localImage, String localThumbnail, String thumbnailUrl, String imageUrl,
               String title, Float userRate, boolean favorite, List<a_2> artists, boolean permitted) {
        this.songId = songId;
        this.position = position;
        this.songRate = songRate;
        this.videoUrl = videoUrl;
        this.numOfListened = numOfListened;
        this.rated = rated;
        this.downloaded = downloaded;
        this.audioUrl = audioUrl;
        this.localPath = localPath;
        this.localImage = localImage;
        this.localThumbnail = localThumbnail;
        this.thumbnailUrl = thumbnailUrl;
        this.imageUrl = imageUrl;
        this.title = title;
        this.userRate = userRate;
        this.favorite = favorite;
        this.artists = artists;
        this.permitted = permitted;
    }

    public boolean g() { return downloaded; }

    public String h() { return audioUrl; }

    public String i() { return localPath; }

    public List<a_2> o() { return artists; }

    public String getTitle() { return title; }

    /** the artists as one line */
    public abstract String s();

    /** an artist of the song: a() id, b() name, c() image */
    public static class a_2 {
        private final int id;
        private final String name;
        private final String image;

        public a_2(int id, String name, String image) {
            this.id = id;
            this.name = name;
            this.image = image;
        }

        public int a() { return id; }

        public String b() { return name; }

        public String c() { return image; }
    }
}
