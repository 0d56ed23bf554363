/*
 * A static registry of places keyed by name, seeded with one entry whose expiration 12 * 60 * 60 *
 * 1000 equals 43,200,000 ms, or 12 hours.
 */
package app.geofence;

import java.util.HashMap;

public class PlaceRegistry {
    public static PlaceRegistry instance = new PlaceRegistry();

    public HashMap<String, GeofencePlace> places = new HashMap<>();

    public PlaceRegistry() {
        places.put("The Shire", new GeofencePlace("The Shire", 40.7300, -73.9900, 1000,
            12 * 60 * 60 * 1000, 1 | 2 | 4));
    }
}
