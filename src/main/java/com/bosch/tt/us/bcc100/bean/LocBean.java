/*
 * Mutable holder for a city name and a chosen map position, whose accessors read and write the
 * public fields directly; both stay null until set.
 */
package com.bosch.tt.us.bcc100.bean;

import com.amap.api.maps2d.model.LatLng;

public class LocBean {

    public String city;

    public LatLng mFinalChoosePosition;

    public String getCity() {
        return city;
    }

    public LatLng getFinalChoosePosition() {
        return mFinalChoosePosition;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFinalChoosePosition(LatLng latLng) {
        this.mFinalChoosePosition = latLng;
    }
}
