/*
 * Holds one listen of a song with its coordinates, an optional area id and a listen time, kept in
 * a local table. The id starts at 0 and changes only through setId. The dao's insert sends 0 as
 * NULL, and its getAll copies the stored id back after construction.
 */
package com.talvino.musera.room;

public class PendingInternalListen {
    private int id;
    private int songId;
    private double latitude;
    private double longitude;
    /**
     * Boxed so a missing area can be null; the dao writes it as a NULL area_id and reads a NULL
     * back as null.
     */
    private Integer areaId;
    private long listenTime;

    public PendingInternalListen(int songId, double lat, double lon, Integer areaId, long listenTime) {
        this.songId = songId;
        this.latitude = lat;
        this.longitude = lon;
        this.areaId = areaId;
        this.listenTime = listenTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSongId() {
        return songId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Integer getAreaId() {
        return areaId;
    }

    public long getListenTime() {
        return listenTime;
    }
}
