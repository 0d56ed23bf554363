/*
 * Carries fourteen string values and implements Parcelable so Android can pass them between
 * components. The values are a timestamp, sign, per-item values, two day counts and five start
 * times.
 */
package com.bosch.tt.us.bcc100.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RunTimeBean implements Parcelable {

    public String timestamp;
    public String sign;
    public String heat;
    public String cool;
    public String fan;
    public String humidity;
    public String filter;
    public String filterDay;
    public String humidityDay;
    public String heat_start_time;
    public String cool_start_time;
    public String fan_start_time;
    public String hum_start_time;
    public String filter_start_time;

    /**
     * Reads the fourteen strings in exactly the order writeToParcel writes them. A new field must
     * be added at the same position on both sides, or every later value shifts into the wrong
     * field.
     */
    public RunTimeBean(Parcel in) {
        timestamp = in.readString();
        sign = in.readString();
        heat = in.readString();
        cool = in.readString();
        fan = in.readString();
        humidity = in.readString();
        filter = in.readString();
        filterDay = in.readString();
        humidityDay = in.readString();
        heat_start_time = in.readString();
        cool_start_time = in.readString();
        fan_start_time = in.readString();
        hum_start_time = in.readString();
        filter_start_time = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild one instance and newArray to make arrays of the
     * given size.
     */
    public static final Creator<RunTimeBean> CREATOR = new Creator<RunTimeBean>() {
        @Override
        public RunTimeBean createFromParcel(Parcel in) {
            return new RunTimeBean(in);
        }

        @Override
        public RunTimeBean[] newArray(int size) {
            return new RunTimeBean[size];
        }
    };

    /**
     * Returns zero because no file descriptors are written to the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; writeString accepts null, so unset fields come back as null
     * after a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(timestamp);
        dest.writeString(sign);
        dest.writeString(heat);
        dest.writeString(cool);
        dest.writeString(fan);
        dest.writeString(humidity);
        dest.writeString(filter);
        dest.writeString(filterDay);
        dest.writeString(humidityDay);
        dest.writeString(heat_start_time);
        dest.writeString(cool_start_time);
        dest.writeString(fan_start_time);
        dest.writeString(hum_start_time);
        dest.writeString(filter_start_time);
    }
}
