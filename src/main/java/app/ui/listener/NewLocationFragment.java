/*
 * Shows a map screen. On init it starts GeolocationService and adds a CustomMapFragment into the
 * map container. When the map is ready, it registers itself for my-location button clicks and
 * turns on the my-location layer if fine location permission is already granted. No permission is
 * requested here, so without it the layer stays off.
 */
package app.ui.listener;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.geofence_21.CustomMapFragment;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.geofence_21.GeolocationService;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.base.BaseFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public class NewLocationFragment extends BaseFragment implements OnMapReadyCallback,
        GoogleMap.OnMyLocationButtonClickListener {
    public GoogleMap locationClient;
    public CustomMapFragment mapFragment;

    @Override
    public int getViewId() {
        return R.layout.fragment_location_new;
    }

    @Override
    public void init() {
        super.init();
        ((BaseActivity) mContext).startService(new Intent(mContext, GeolocationService.class));
        mapFragment = new CustomMapFragment();
        // The map fragment is added through the activity's fragment manager, not this fragment's
        // child manager, so R.id.map is resolved in the activity's view hierarchy.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.map, mapFragment);
        transaction.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap locationClient) {
        this.locationClient = locationClient;
        this.locationClient.setOnMyLocationButtonClickListener(this);
        // Check if we have the permission
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (locationClient != null) {
                locationClient.setMyLocationEnabled(true);
            }
        }
    }

    @Override
    public boolean onMyLocationButtonClick() {
        // Returning false lets the map run its default behaviour of moving the camera to the
        // user's location.
        return false;
    }
}
