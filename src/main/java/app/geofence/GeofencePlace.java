/*
 * Holds one geofence's id, center coordinates and radius as fixed values. Expiration, loitering
 * delay and transition type stay mutable after construction.
 */
package app.geofence;

public class GeofencePlace {
    public final String name;
    public final double  latitude;
    public final double  longitude;
    public final float   radius;
    public        long    expiration;
    /**
     * The constructor never sets this value, so only direct assignment changes the 60000 ms
     * default.
     */
    public        int     loiteringDelay    = 60000; // 1 min
    public        int     transitionType;

    public GeofencePlace(String id,
                         double lat,
                         double lon,
                         float radius,
                         long expiration, int transitionType) {
        // The id argument is stored as name.
        this.name = id;
        this.latitude = lat;
        this.longitude = lon;
        this.radius = radius;
        this.expiration = expiration;
        this.transitionType = transitionType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
