/*
 * Carries three strings in public fields. The constructor takes longitudes, then latitudes, then
 * city, an order that differs from the field declarations.
 */
package com.bosch.tt.us.bcc100.bean.bean_eventbus;

public class SelectAddBean {
    public String longitudes;

    public String city;

    public String latitudes;

    public SelectAddBean(String longitudes, String latitudes, String city) {
        this.longitudes = longitudes;
        this.latitudes = latitudes;
        this.city = city;
    }

}
