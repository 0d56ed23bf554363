// Stand-in for the old Places API's com.google.android.gms.location.places.internal.PlaceEntity
// (play-services-places, which no registry here serves): a Place that travels in an Intent.
package com.google.android.gms.location.places.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

public final class PlaceEntity implements Place, Parcelable {

    public static final Creator<PlaceEntity> CREATOR = new Creator<PlaceEntity>() {
        @Override
        public PlaceEntity createFromParcel(Parcel in) {
            return new PlaceEntity(new LatLng(in.readDouble(), in.readDouble()));
        }

        @Override
        public PlaceEntity[] newArray(int size) {
            return new PlaceEntity[size];
        }
    };

    private final LatLng latLng;

    public PlaceEntity(LatLng latLng) {
        this.latLng = latLng;
    }

    @Override
    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latLng.latitude);
        dest.writeDouble(latLng.longitude);
    }
}
