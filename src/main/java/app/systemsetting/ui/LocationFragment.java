/*
 * Shows a map of the device location once location permissions are in place. init starts
 * GeolocationService and builds a composite permissions listener around LocationCallback. It then
 * either adds a CustomMapFragment straight away or asks for permissions, after which
 * LocationCallback adds the map when any permission was granted. onMapReady then keeps the
 * GoogleMap and turns on its my-location layer if fine location is granted.
 */
package app.systemsetting.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.geofence_21.CustomMapFragment;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.geofence_21.GeolocationService;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.base.BaseFragment;
import com.bosch.tt.us.bcc100.util.Utils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import app.prefs.AppSettings;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;

import java.util.List;
import android.os.Build;

public class LocationFragment extends BaseFragment implements OnMapReadyCallback,
        GoogleMap.OnMyLocationButtonClickListener {

    /**
     * Composite listener shared by the pending-request resume and the new permission check, so
     * both results arrive at the same LocationCallback.
     */
    public MultiplePermissionsListener locationListener;
    public GoogleMap presenter;

    @Override
    public void init() {
        super.init();
        ((BaseActivity) mContext).startService(new Intent(mContext, GeolocationService.class));

        locationListener = new LocationCallback();
        locationListener = new CompositeMultiplePermissionsListener(locationListener);

        AppSettings.continuePendingRequestsIfPossible(locationListener);

        // The map is shown at once only when all four permissions are held; otherwise only fine
        // location and external storage are requested.
        if (Utils.checkPackagePermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) &&
                Utils.checkPackagePermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                Utils.checkPackagePermission(mContext, Manifest.permission.READ_PHONE_STATE) &&
                Utils.checkPackagePermission(mContext, Manifest.permission.READ_CONTACTS)) {
            showMapFragment();
        } else if (!AppSettings.isRequestOngoing()) {
            AppSettings.checkPermissions(locationListener,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_location;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Returning false lets the map keep its default behaviour of moving the camera to the user's
     * location.
     */
    @Override
    public boolean onMyLocationButtonClick() {
        return false;
    }

    public void onLocationsLoaded() {

    }

    /**
     * Each call adds a new CustomMapFragment into the R.id.map container and commits at once; the
     * fragment must be attached, because getActivity() is dereferenced.
     */
    public final void showMapFragment() {
        CustomMapFragment mapFragment = new CustomMapFragment();
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.map, mapFragment);
        fragmentTransaction.commit();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onLocationUpdated() {

    }

    @Override
    public void onMapReady(GoogleMap presenter) {
        this.presenter = presenter;
        this.presenter.setOnMyLocationButtonClickListener(this);

        // setMyLocationEnabled needs fine location at runtime and throws a SecurityException
        // without it, so the permission is checked first.
        if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            if (this.presenter != null) {
                this.presenter.setMyLocationEnabled(true);
            }
        }
    }

    public class LocationCallback implements MultiplePermissionsListener {
        @Override
        public void onPermissionsChecked(MultiplePermissionsReport locationResult) {
            for (PermissionGrantedResponse location : locationResult.getGrantedPermissionResponses()) {
                location.getPermissionName();
                // One map, however many location permissions were granted.
                showMapFragment();
                break;
            }
            // onLocationsLoaded runs once per denied permission, whether or not the denial is
            // permanent.
            for (PermissionDeniedResponse alert : locationResult.getDeniedPermissionResponses()) {
                alert.getPermissionName();
                boolean showed = alert.isPermanentlyDenied();
                onLocationsLoaded();
            }
        }

        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> items, PermissionToken token) {
            // The items argument is not used; token lets the request go on.
            onLocationUpdated();
            token.continuePermissionRequest();
        }
    }
}
