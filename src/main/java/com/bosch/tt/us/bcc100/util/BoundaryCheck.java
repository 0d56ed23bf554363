package com.bosch.tt.us.bcc100.util;

import com.bosch.tt.us.bcc100.bean.MyLocation;

/**
 * Tells whether a position lies in mainland China, where maps expect GCJ-02 coordinates instead
 * of the phone's WGS-84 ones. The test is the usual bounding box of the country.
 */
public class BoundaryCheck {

    public static final double MIN_LATITUDE = 0.8293;
    public static final double MAX_LATITUDE = 55.8271;
    public static final double MIN_LONGITUDE = 72.004;
    public static final double MAX_LONGITUDE = 137.8347;

    private static BoundaryCheck instance;

    private BoundaryCheck() {
    }

    public static synchronized BoundaryCheck getInstance() {
        if (instance == null) {
            instance = new BoundaryCheck();
        }
        return instance;
    }

    public boolean IsInsideChina(MyLocation location) {
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        return lat >= MIN_LATITUDE && lat <= MAX_LATITUDE
                && lng >= MIN_LONGITUDE && lng <= MAX_LONGITUDE;
    }
}
