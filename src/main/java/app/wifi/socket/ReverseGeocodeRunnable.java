/*
 * Looks up the place at latLng with the platform Geocoder in the default locale. When a result
 * comes back, it stores that result's locality in activity.city.
 */
package app.wifi.socket;

import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.sockets.ShowWifiInfoActivity;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class ReverseGeocodeRunnable implements Runnable {
    public final ShowWifiInfoActivity activity;
    public final LatLng latLng;

    public ReverseGeocodeRunnable(ShowWifiInfoActivity activity, LatLng latLng) {
        this.activity = activity;
        this.latLng = latLng;
    }

    @Override
    public void run() {
        List<Address> listAddresses = null;
        Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
        try {
            // Asks for at most one result; getFromLocation blocks during the lookup, so this
            // belongs off the main thread.
            listAddresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (listAddresses != null && listAddresses.size() > 0) {
                // An empty list or an IOException leaves city unchanged; a result without a
                // locality sets it to null.
                this.activity.city = listAddresses.get(0).getLocality();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.i("得到位置当前", "/" + listAddresses);
    }
}
