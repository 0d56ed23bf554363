/*
 * Carries six device and account strings and lets Android pass them between components as a
 * Parcelable. An instance is built either empty and filled field by field, or rebuilt from a
 * Parcel through CREATOR.
 */
package com.bosch.tt.us.bcc100.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceInfoBean implements Parcelable {


    /**
     * Reads the strings in exactly the order writeToParcel writes them; reordering either side
     * would put values into the wrong fields.
     */
    public DeviceInfoBean(Parcel in) {
        username = in.readString();
        createDate = in.readString();
        city = in.readString();
        model = in.readString();
        softVersion = in.readString();
        hardVersion = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel and to size
     * arrays of them.
     */
    public static final Creator<DeviceInfoBean> CREATOR = new Creator<DeviceInfoBean>() {
        @Override
        public DeviceInfoBean createFromParcel(Parcel in) {
            return new DeviceInfoBean(in);
        }

        @Override
        public DeviceInfoBean[] newArray(int size) {
            return new DeviceInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username);
        dest.writeString(createDate);
        dest.writeString(city);
        dest.writeString(model);
        dest.writeString(softVersion);
        dest.writeString(hardVersion);
    }

    /**
     * Empty constructor for filling fields by hand; every field starts null.
     */
    public DeviceInfoBean() {
    }

    public String username;
    public String createDate;
    public String city;
    public String model;
    public String softVersion;
    public String hardVersion;

}
