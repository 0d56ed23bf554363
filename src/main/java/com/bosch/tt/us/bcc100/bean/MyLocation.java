package com.bosch.tt.us.bcc100.bean;

/**
 * A position in degrees, as reported by the phone (WGS-84).
 */
public class MyLocation {

    public double latitude;

    public double longitude;

    public MyLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
