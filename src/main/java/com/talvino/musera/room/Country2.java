/*
 * Holds one country row: a name, a dialing code, a server id and an optional country id.
 * CountryDaoImpl binds these four values in that order and rebuilds them through the four-argument
 * constructor.
 */
package com.talvino.musera.room;

public final class Country2 {
    private String countryName;

    /**
     * A short, so codes run from -32768 to 32767; the dao stores it with bindLong and reads it
     * back with getShort.
     */
    private short dialingCode;

    private int serverId;

    /**
     * Boxed, so it can be null.
     */
    private Integer countryId;

    public final String getCountryName() {
        return this.countryName;
    }

    public final short getDialingCode() {
        return this.dialingCode;
    }

    public final int getServerId() {
        return this.serverId;
    }

    public final Integer getCountryId() {
        return this.countryId;
    }

    public Country2(String countryName, short dialingCode, int serverId, Integer countryId) {
        super();
        this.countryName = countryName;
        this.dialingCode = dialingCode;
        this.serverId = serverId;
        this.countryId = countryId;
    }

    // countryId is left null: the country table numbers new rows itself
    public Country2(String countryName, short dialingCode, int serverId) {
        this(countryName, dialingCode, serverId, null);
    }
}
