/*
 * Holds one address search result: place name, address text, coordinates, a ct string and a
 * selected flag. It also holds the view type that a multi-type list adapter reads through
 * getItemType to pick a row layout. FIRST and OTHER name two such types, and the constructor
 * stores any int unchecked.
 */
package com.bosch.tt.us.bcc100.bean;

import com.amap.api.services.core.LatLonPoint;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AddressSearchTextEntity implements MultiItemEntity {

    public String title;//地点名称

    public String snippet;//地址名称

    public LatLonPoint latLonPoint;

    public String ct;

    public boolean isChoose;

    public static final int FIRST = 1;

    public static final int OTHER = 2;

    public int itemType;//传一个类型

    public AddressSearchTextEntity(String title, String ct, String snippet, boolean isChoose, LatLonPoint latLonPoint, int itemType) {
        this.isChoose = isChoose;
        this.title = title;
        this.snippet = snippet;
        this.latLonPoint = latLonPoint;
        this.ct = ct;
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
