/*
 * Shows a Google map where the user picks the location that is sent for the device. onResume opens
 * a progress dialog, asks the server for the device's stored position through GpsResponseCallback,
 * and registers locationReceiver for a one-off position broadcast. Once getMapAsync delivers the
 * map to onMapReady, updateLocation and showLocation move a draggable location marker, look up an
 * address with Geocoder, switch the location panel's views and record the gps* or saved* strings.
 * Clicking the panel sends those strings to the server, and SaveLocationCallback then moves the
 * device marker to the saved point.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.geofence_21;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.MyApplication;
import com.bosch.tt.us.bcc100.bean.MyLocation;
import com.bosch.tt.us.bcc100.bean.Point;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.util.BoundaryCheck;
import com.bosch.tt.us.bcc100.util.CoordinateConversion;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import app.geofence.DeviceSyncActivity;
import app.geofence.GeofencePlace;
import app.geofence.PlaceRegistry;
import api.callback.ResultHandler;
import api.NetRequest;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomMapFragment extends Fragment implements OnMapReadyCallback, GoogleMap.OnMyLocationButtonClickListener {


	@BindView(R.id.tv_location)
	public TextView mTvLocation;
	@BindView(R.id.ll_getlocation)
	public LinearLayout llGetlocation;
	@BindView(R.id.rl_location)
	public LinearLayout mRlLocation;
	@BindView(R.id.iv_location_line)
	public ImageView ivLocationLine;
	@BindView(R.id.iv_location_checked)
	public ImageView ivLocationChecked;
	public GoogleMap googleMap;
	/**
	 * Draggable marker created lazily by addLocationMarker the first time a position is drawn. It
	 * is cleared when onMapReady receives a different map instance, so it is added again to the
	 * new map.
	 */
	public Marker locationMarker;
	/**
	 * Non-draggable marker for the device, created lazily at the server-reported or saved position
	 * and moved with setPosition afterwards.
	 */
	public Marker deviceMarker;
	public SupportMapFragment mapFragment;
	/**
	 * Set to 1 while locationReceiver is registered and back to 0 once onReceive unregisters it,
	 * so onDestroy unregisters it at most once.
	 */
	public int receiverRegistered = 0;
	public Unbinder unbinder;
	/**
	 * Last position taken from a broadcast, possibly converted. Both stay null until a broadcast
	 * with done == 1 arrives, and drawGeofences draws nothing while they are null.
	 */
	public Double latitude, longitude;
	/**
	 * Position reported by the device query; an empty string means no position is known.
	 * updateLocation also fills these when it adopts a broadcast fix.
	 */
	public String gpsLatitude = "";
	public String gpsLongitude = "";
	public String gpsAddress = "";
	/**
	 * Last position whose address lookup returned a non-empty line. The rl_location click sends
	 * these in preference to the gps* values.
	 */
	public String savedLatitude = "";
	public String savedLongitude = "";
	public String savedAddress = "";

	/**
	 * True when the device query returned no position or failed, which lets locationReceiver apply
	 * the next broadcast fix; false once the query returned a position.
	 */
	public boolean requesting = false;

	public static final String BROADCAST_ACTION = "me.hoen.geofence_21.geolocation.service";
	/**
	 * Acts only on broadcasts carrying done == 1. Coordinates inside China's boundary are
	 * converted by CoordinateConversion.wgs_gcj_encrypts before use. The fix is drawn only when
	 * the map is ready and requesting is true.
	 */
	public BroadcastReceiver locationReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				LogUtil.i("maplogbundle", "地图回调回来");
				NetProgressBar.cancelProgressDialog();
				if (bundle.getInt("done") == 1) {
					latitude = bundle.getDouble("latitude");
					longitude = bundle.getDouble("longitude");
					MyLocation myLocation = new MyLocation(latitude
					,longitude);
					if (BoundaryCheck.getInstance().IsInsideChina(myLocation)) {
						Point latLng = CoordinateConversion.wgs_gcj_encrypts(latitude,longitude);
						latitude = latLng.getLat();
						longitude = latLng.getLng();
					}
					
					System.out.println("-----isRequest-----" + requesting);
					if(googleMap != null && requesting){
						updateLocation(latitude,longitude,0);
						// Unregistering here means only the first usable fix is drawn; the flag
						// reset keeps onDestroy from unregistering a second time.
						getActivity().unregisterReceiver(locationReceiver);
						receiverRegistered = 0;
					}					
				}
			}
		}
	};

	public CustomMapFragment() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A retained instance keeps the gps*, saved* and marker fields across configuration
		// changes.
		setRetainInstance(true);
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_custom_map, container, false);
		// The map is a child fragment inside map_container_custom. The map is stored as googleMap
		// only in onMapReady, and the drawing methods need it set.
		mapFragment = new SupportMapFragment();

		FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
		transaction.add(R.id.map_container_custom, mapFragment);
		transaction.commit();

		mapFragment.getMapAsync(this);

		// Bindings are released in onDestroy through unbinder.
		unbinder = ButterKnife.bind(this, v);

		return v;
	}

	@Override
	public boolean onMyLocationButtonClick() {
		// Returning false lets the map run its default my-location behaviour after this listener.
		return false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (unbinder != null) {
			unbinder.unbind();
		}
		if (receiverRegistered == 1) {
			getActivity().unregisterReceiver(locationReceiver);
		}
		LogUtil.i("maplogonDestroy", "onDestroy");
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.i("maplogonResume", "onResume");

		// The dialog is closed by whichever comes first: the device query callback, a broadcast,
		// or onMapReady when permission is granted.
		NetProgressBar.showProgressDialog(getActivity());
		// The answer goes to GpsResponseCallback, which records gpsLatitude and gpsLongitude and
		// sets requesting.
		NetRequest.getInstance(getActivity()).queryVersion(SystemBean.getInstance().getDevice_id(), CustomMapFragment.this, new GpsResponseCallback(getActivity()));

		// Registered again on every resume, so a position broadcast can be drawn each time the
		// screen returns.
		getActivity().registerReceiver(locationReceiver, new IntentFilter(
				BROADCAST_ACTION));
		receiverRegistered = 1;
		if (mapFragment != null) {
			// Requesting the map again makes onMapReady run on each resume, redrawing markers and
			// reapplying the camera.
			mapFragment.getMapAsync(this);
		}
	}

	@Override
	public void onMapReady(GoogleMap l) {
		// Markers belong to the map that created them, so a new map instance needs fresh markers.
		if (googleMap != l) {
			locationMarker = null;
			deviceMarker = null;
		}
		googleMap = l;

		// Initial camera position
		LatLng startPosition = new LatLng(40.73, -73.99);
		CameraUpdate positionUpdate = CameraUpdateFactory.newLatLng(startPosition);
		googleMap.moveCamera(positionUpdate);

		// Initial zoom level
		CameraUpdate zoomUpdate = CameraUpdateFactory.zoomTo(2.0F);
		googleMap.animateCamera(zoomUpdate);

		// Moves the marker only if a broadcast fix has already set latitude and longitude.
		drawGeofences(0);
		// Redraws the server-reported position when the device query answered before the map was
		// ready.
		if (!gpsLatitude.equals("") && !gpsLongitude.equals("")) {
			updateLocation(Double.valueOf(gpsLatitude), Double.valueOf(gpsLongitude), 0);
		}
		googleMap.setOnMarkerDragListener(new MarkerDragListener());
		// Without either location permission the method returns here, so the UI settings below are
		// not applied and the dialog is not closed by this method.
		if (ContextCompat.checkSelfPermission(getActivity(),
				"android.permission.ACCESS_FINE_LOCATION")
				!= PackageManager.PERMISSION_GRANTED
				&& ContextCompat.checkSelfPermission(getActivity(),
				"android.permission.ACCESS_COARSE_LOCATION")
				!= PackageManager.PERMISSION_GRANTED) {
			return;
		}
		googleMap.getUiSettings().setMyLocationButtonEnabled(false);
		googleMap.getUiSettings().setMapToolbarEnabled(false);
		googleMap.setMyLocationEnabled(false);
		googleMap.setOnMyLocationButtonClickListener(this);
		NetProgressBar.cancelProgressDialog();

	}

	/**
	 * Handles drags of the draggable location marker. Only the end of a drag has an effect.
	 */
	public class MarkerDragListener implements GoogleMap.OnMarkerDragListener {
		@Override
		public void onMarkerDragStart(Marker marker) {

		}

		@Override
		public void onMarkerDragEnd(Marker marker) {
			LatLng pos = marker.getPosition();

			double latitude = pos.latitude;

			double longitude = pos.longitude;

			// The single registry entry keyed "The Shire" is replaced with a place at the dropped
			// position.
			PlaceRegistry.instance.places.remove("The Shire");

			PlaceRegistry.instance.places.put("The Shire",
					new GeofencePlace("The Shire", latitude, longitude, 1000, 43200000, 7));

			DeviceSyncActivity.sActive = false;
		}

		@Override
		public void onMarkerDrag(Marker marker) {

		}

	}

	// isMy == 0 centers on each stored place, otherwise on the last received position
	public void drawGeofences(int isMy) {
		// Visits every registered place. With isMy == 0 the marker and camera end at whichever
		// place the iteration reaches last, and with any other value every pass draws the same
		// broadcast fix.
		for (Map.Entry<String, GeofencePlace> entry : PlaceRegistry.instance.places.entrySet()) {

			GeofencePlace geofencePlace = entry.getValue();

			if (isMy == 0){
				if(latitude != null && longitude != null){
					showLocation(geofencePlace.latitude,geofencePlace.longitude);
				}
			}else {
				if(latitude != null && longitude != null){
					showLocation(latitude,longitude);
				}
			}
		}
	}

	/**
	 * Moves the location marker and camera to the point at zoom 12, then looks up one address for
	 * it. An empty address hides the panel. Otherwise the panel is shown, the point becomes the
	 * saved* values, and the checked icon appears only if the point equals the server-reported
	 * position.
	 */
	public void showLocation(Double latitude ,Double longitude){
		if (locationMarker == null) {
			addLocationMarker(latitude,longitude);
		}

		LatLng latLng = new LatLng(latitude,longitude);
		locationMarker.setPosition(latLng);

		googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12.0F));

		Geocoder geocoder = new Geocoder(MyApplication.getInstances());

		try {
			List<Address> addrList = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);

			// With no result the panel keeps its previous state and the dialog stays open.
			if (addrList == null || addrList.isEmpty()) {
				return;
			}
			Address address = addrList.get(0);
			String addressText = address.getAddressLine(0);
			if (addressText == null || addressText.equals("")) {
				llGetlocation.setVisibility(View.GONE);
				mRlLocation.setVisibility(View.GONE);
				ivLocationLine.setVisibility(View.INVISIBLE);
				ivLocationChecked.setVisibility(View.INVISIBLE);


			} else {
				//关闭Loading
				NetProgressBar.cancelProgressDialog();

				// Exact comparison of doubles: gpsLatitude "40.73" parses to 40.73 and matches a
				// marker at 40.73, but any rounding difference leaves the icon hidden.
				if (!TextUtils.isEmpty(gpsLatitude) && !TextUtils.isEmpty(gpsLongitude)
						&& latLng.latitude == Double.parseDouble(gpsLatitude) && latLng.longitude == Double.parseDouble(gpsLongitude)) {
					mRlLocation.setVisibility(View.VISIBLE);
					ivLocationChecked.setVisibility(View.VISIBLE);
				} else {
					mRlLocation.setVisibility(View.VISIBLE);
					ivLocationChecked.setVisibility(View.INVISIBLE);
				}
				savedLatitude = String.valueOf(latLng.latitude);
				savedLongitude = String.valueOf(latLng.longitude);
				savedAddress = addressText;
				llGetlocation.setVisibility(View.VISIBLE);
				ivLocationLine.setVisibility(View.VISIBLE);
				mTvLocation.setText(addressText);

			}
		} catch (IOException e) {
			// A failed lookup only logs, leaving the marker moved but the panel unchanged.
			LogUtil.i("`1", e.toString());
		}
	}

	/**
	 * Callers create the marker through this method only when deviceMarker is null, and then move
	 * it with setPosition.
	 */
	public void addDeviceMarker(double mSearchLatitude, double mSearchLongitude) {
		LatLng latLong = new LatLng(mSearchLatitude, mSearchLongitude);
		MarkerOptions markerLatLng = new MarkerOptions();
		markerLatLng.position(latLong);
		// Same as addLocationMarker except draggable is false and the icon is device_mark.
		markerLatLng.draggable(false);
		BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.device_mark);
		markerLatLng.icon(icon);
		deviceMarker = googleMap.addMarker(markerLatLng);
	}

	/**
	 * Draggable so that MarkerDragListener receives the drop position.
	 */
	public void addLocationMarker(Double latitude,Double longitude) {
		LatLng lng = new LatLng(latitude,longitude);

		MarkerOptions markerOptions = new MarkerOptions();
		markerOptions.position(lng);
		markerOptions.draggable(true);
		locationMarker = googleMap.addMarker(markerOptions);


		googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lng, 12.0F));
	}

	/**
	 * Places the location marker at the given point, then picks the point to look up. With isMy ==
	 * 0 and a known server position, that position is used for the address and the device marker.
	 * With isMy == 0 and no server position, a found address is adopted as the gps* values,
	 * provided a broadcast fix exists. Any other isMy value behaves like showLocation.
	 */
	public void updateLocation(Double latitude,Double longitude,int isMy) {

		if (locationMarker == null) {
			addLocationMarker(latitude,longitude);
		}

		LatLng location = new LatLng(latitude,longitude);
		locationMarker.setPosition(location);
		Geocoder gcd;

		if(isMy == 0){
			if (gpsLatitude.equals("") || gpsLongitude.equals("")) {
				gcd = new Geocoder(MyApplication.getInstances());
			} else {
				// Example: called with the broadcast fix (41.0, -74.0) while gps* hold "40.73" and
				// "-73.99". The location marker goes to 41.0, -74.0, but the address and the
				// device marker use 40.73, -73.99.
				location = new LatLng(Double.parseDouble(gpsLatitude), Double.parseDouble(gpsLongitude));
				gcd = new Geocoder(MyApplication.getInstances());
			}
		}else {
			gcd = new Geocoder(MyApplication.getInstances());

		}

		try {
			List<Address> addrList = gcd.getFromLocation(location.latitude, location.longitude, 1);

			if (addrList == null || addrList.isEmpty()) {
				return;
			}
			Address address = addrList.get(0);
			String addressText = address.getAddressLine(0);

			if(isMy == 0){

				if (!gpsLatitude.equals("") && !gpsLongitude.equals("")) {
					if (addressText == null || addressText.equals("")) {
						// The lookup returned no address line, so only the get-location row stays
						// visible.
						llGetlocation.setVisibility(View.VISIBLE);
						mRlLocation.setVisibility(View.GONE);
						ivLocationChecked.setVisibility(View.INVISIBLE);
						ivLocationLine.setVisibility(View.INVISIBLE);
					} else {
						//关闭Loading
						NetProgressBar.cancelProgressDialog();
						mRlLocation.setVisibility(View.VISIBLE);
						ivLocationChecked.setVisibility(View.VISIBLE);
						llGetlocation.setVisibility(View.VISIBLE);
						ivLocationLine.setVisibility(View.VISIBLE);

						savedLatitude = String.valueOf(location.latitude);
						savedLongitude = String.valueOf(location.longitude);
						savedAddress = addressText;
						mTvLocation.setText(addressText);
					}

					// The device marker is placed whether or not an address line was found.
					if (deviceMarker == null) {
						addDeviceMarker(location.latitude, location.longitude);
					}

					deviceMarker.setPosition(location);
				} else if (addressText == null || addressText.equals("")) {
					llGetlocation.setVisibility(View.GONE);
					mRlLocation.setVisibility(View.GONE);
					ivLocationChecked.setVisibility(View.INVISIBLE);
					ivLocationLine.setVisibility(View.INVISIBLE);
				} else {
					//关闭Loading
					NetProgressBar.cancelProgressDialog();
					// this.latitude is the broadcast field, not the parameter; without a broadcast
					// fix the panel is hidden.
					if (this.latitude != null && this.longitude != null) {
						llGetlocation.setVisibility(View.VISIBLE);
						mRlLocation.setVisibility(View.VISIBLE);
						ivLocationLine.setVisibility(View.VISIBLE);
						ivLocationChecked.setVisibility(View.INVISIBLE);

						// Once filled, gps* are non-empty, so later isMy == 0 calls take the
						// server-position branch above.
						gpsLatitude = String.valueOf(location.latitude);
						gpsLongitude = String.valueOf(location.longitude);
						gpsAddress = addressText;

						if (deviceMarker == null) {
							addDeviceMarker(location.latitude, location.longitude);
						}

						deviceMarker.setPosition(location);
					} else {
						llGetlocation.setVisibility(View.GONE);
						mRlLocation.setVisibility(View.GONE);
						ivLocationChecked.setVisibility(View.INVISIBLE);
						ivLocationLine.setVisibility(View.INVISIBLE);
					}
					// The address text is set even when the panel was just hidden.
					mTvLocation.setText(addressText);
				}
			}else {

				if (addressText == null || addressText.equals("")) {
					llGetlocation.setVisibility(View.GONE);
					mRlLocation.setVisibility(View.GONE);
					ivLocationLine.setVisibility(View.INVISIBLE);
					ivLocationChecked.setVisibility(View.INVISIBLE);

				} else {
					//关闭Loading
					NetProgressBar.cancelProgressDialog();

					// Same exact-match test as in showLocation; it decides whether the checked
					// icon shows.
					if (!TextUtils.isEmpty(gpsLatitude) && !TextUtils.isEmpty(gpsLongitude)
							&& location.latitude == Double.parseDouble(gpsLatitude) && location.longitude == Double.parseDouble(gpsLongitude)) {
						mRlLocation.setVisibility(View.VISIBLE);
						ivLocationChecked.setVisibility(View.VISIBLE);
					} else {
						mRlLocation.setVisibility(View.VISIBLE);
						ivLocationChecked.setVisibility(View.INVISIBLE);
					}
					savedLatitude = String.valueOf(location.latitude);
					savedLongitude = String.valueOf(location.longitude);
					savedAddress = addressText;
					llGetlocation.setVisibility(View.VISIBLE);
					ivLocationLine.setVisibility(View.VISIBLE);
					mTvLocation.setText(addressText);
				}
			}

		} catch (IOException e) {
			LogUtil.i("`1", e.toString());
		}
	}

	/**
	 * Receives the device query result. Both coordinates are stored; if either is empty,
	 * requesting stays true so a broadcast fix can supply the position. If the map is not ready
	 * yet, onMapReady draws the stored values later.
	 */
	public class GpsResponseCallback extends ResultHandler {
		public GpsResponseCallback(Context context) {
			super(context);
		}

		@Override
		public void handleData(JSONObject response) {
			NetProgressBar.cancelProgressDialog();
			NetProgressBar.cancelProgressDialog();
			requesting = true;

			LogUtil.i("maploggps", response.toString());
			try {
				// A missing key throws JSONException before requesting is cleared, so the
				// broadcast path stays enabled.
				gpsLatitude = response.getString("latitude");//纬度
				gpsLongitude = response.getString("longitude");//经度
				if(!gpsLatitude.equals("") && !gpsLongitude.equals("")){
					requesting = false;
					LogUtil.i("gpsLatitude -- gpsLongitude", response.toString());
					LatLng latLng = new LatLng(Double.valueOf(gpsLatitude), Double.valueOf(gpsLongitude));
					if (googleMap != null) {
						googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12.0F));
						updateLocation(Double.valueOf(gpsLatitude),Double.valueOf(gpsLongitude),0);
					}

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		@Override
		public void showErrorCode(int errorCode, String errorInfo) {
			super.showErrorCode(errorCode, errorInfo);
			NetProgressBar.cancelProgressDialog();
			// A failed query also lets the next broadcast fix be drawn.
			requesting = true;
		}
	}

	/**
	 * Runs after the server accepts a location update. It moves the device marker to the saved*
	 * position and shows the checked icon with a success toast.
	 */
	public class SaveLocationCallback extends ResultHandler {
		public SaveLocationCallback(Context context) {
			super(context);
		}

		@Override
		public void handleData(JSONObject response) {
			NetProgressBar.cancelProgressDialog();
			LogUtil.i("maploggps", response.toString());

			if (deviceMarker == null) {
				addDeviceMarker(Double.valueOf(savedLatitude), Double.valueOf(savedLongitude));
			}

			LatLng latLng = new LatLng(Double.valueOf(savedLatitude), Double.valueOf(savedLongitude));

			deviceMarker.setPosition(latLng);


			ivLocationChecked.setVisibility(View.VISIBLE);
			UIUtils.showToast(CustomMapFragment.this.getActivity(), Utils.getString(R.string.loc_success));
		}

		@Override
		public void showErrorCode(int errorCode, String errorInfo) {
			super.showErrorCode(errorCode, errorInfo);
		}
	}

}
