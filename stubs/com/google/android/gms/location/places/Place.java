// Stand-in for the old Places API's com.google.android.gms.location.places.Place
// (play-services-places, which no registry here serves): a place the user picked.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    LatLng getLatLng();
}
