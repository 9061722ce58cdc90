package com.talvino.musera.api.jsonModels.request;

public class LocationModel {
    private String City;
    private String Province;
    private String Country;
    private Double Latitude;
    private Double Longitude;

    public void setCity(String city) {
        City = city;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public void setLatitude(Double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        Longitude = longitude;
    }
}
