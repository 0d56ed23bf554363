package com.bosch.tt.us.bcc100.bean;

/**
 * A converted position in degrees, the result of CoordinateConversion.
 */
public class Point {

    public double lat;

    public double lng;

    public Point(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
