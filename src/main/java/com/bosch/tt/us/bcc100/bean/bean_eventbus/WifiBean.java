/*
 * Holds five strings and implements Parcelable so that instances can be written to, and rebuilt
 * from, an Android Parcel. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. CREATOR calls that constructor to rebuild each
 * instance.
 */
package com.bosch.tt.us.bcc100.bean.bean_eventbus;

import android.os.Parcel;
import android.os.Parcelable;

public class WifiBean implements Parcelable {
    public String mWifiPwd;
    public String mWifiSsid;
    public String mSSid;
    public String mPwd;
    public String mMac;
    public WifiBean() {

    }


    /**
     * The read order must match writeToParcel exactly. A new field has to be added at the same
     * position in both methods, or the values shift into the wrong fields.
     */
    public WifiBean(Parcel in) {
        mWifiPwd = in.readString();
        mWifiSsid = in.readString();
        mSSid = in.readString();
        mPwd = in.readString();
        mMac=in.readString();
    }

    /**
     * Parcelable requires this; createFromParcel rebuilds an instance from the Parcel, and
     * newArray allocates a typed array of the requested size.
     */
    public static final Creator<WifiBean> CREATOR = new Creator<WifiBean>() {
        @Override
        public WifiBean createFromParcel(Parcel in) {
            return new WifiBean(in);
        }

        @Override
        public WifiBean[] newArray(int size) {
            return new WifiBean[size];
        }
    };

    /**
     * Sets only the first two fields; mSSid, mPwd and mMac stay null, and writeString and
     * readString carry null values through a Parcel.
     */
    public WifiBean(String wifiSsid, String wifiPwd) {
        this.mWifiPwd = wifiPwd;
        this.mWifiSsid = wifiSsid;
    }


    @Override
    public int describeContents() {
        // Returning 0 reports that the parcel contents include no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mWifiPwd);
        dest.writeString(mWifiSsid);
        dest.writeString(mSSid);
        dest.writeString(mPwd);
        dest.writeString(mMac);
    }
}
