/*
 * Looks up the locality for a map coordinate with the platform Geocoder and stores it in the
 * activity's city field. As a Runnable, the caller chooses its thread; getFromLocation can block
 * while it queries the geocoding backend.
 */
package app.ui.listener;

import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import com.bosch.tt.us.bcc100.activity.deviceBase.AddDeviceActivity;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AddDeviceReverseGeocodeTask implements Runnable {
    public final AddDeviceActivity activity;
    public final LatLng latLng;

    public AddDeviceReverseGeocodeTask(AddDeviceActivity activity, LatLng latLng) {
        this.activity = activity;
        this.latLng = latLng;
    }

    @Override
    public void run() {
        // Uses the device's default locale, so the locality is returned in that locale's language.
        Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
        List<Address> addList = null;
        try {
            // Asks for at most one result; if none is returned or IOException is thrown, city
            // keeps its old value.
            addList = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (addList != null && addList.size() > 0) {
                Address address = addList.get(0);
                // getLocality may return null, and that null then replaces any earlier city.
                activity.city = address.getLocality();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Logs the raw list, which is still null when getFromLocation threw before returning.
        Log.i("得到位置当前", "/" + addList);
    }
}
