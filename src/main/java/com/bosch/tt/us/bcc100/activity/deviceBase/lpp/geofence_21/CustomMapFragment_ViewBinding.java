/*
 * Binds CustomMapFragment's layout views to its public fields and adds click handlers to two of
 * them. Tapping the get-location row opens the dialog and recentres through drawGeofences(1) on
 * the last broadcast fix. Tapping the location panel sends the saved position, or else the
 * server-reported one, to the server with a SaveLocationCallback. unbind clears the fields and
 * listeners; a second call throws.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.geofence_21;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.util.NetProgressBar;

import api.NetRequest;

public class CustomMapFragment_ViewBinding implements Unbinder {
	public CustomMapFragment target;

	public View llGetlocationView;
	public View rlLocationView;

	public CustomMapFragment_ViewBinding(final CustomMapFragment target, View source) {
		this.target = target;

		target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
		View view = Utils.findRequiredView(source, R.id.ll_getlocation, "field 'llGetlocation' and method 'onViewClicked1'");
		target.llGetlocation = Utils.castView(view, R.id.ll_getlocation, "field 'llGetlocation'", LinearLayout.class);
		llGetlocationView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				NetProgressBar.showProgressDialog(target.getActivity());
				// With no broadcast fix yet, drawGeofences moves nothing, so the dialog waits for
				// another path to close it.
				target.drawGeofences(1);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_location, "field 'mRlLocation' and method 'onViewClicked'");
		target.mRlLocation = Utils.castView(view, R.id.rl_location, "field 'mRlLocation'", LinearLayout.class);
		rlLocationView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				// saved* win when both are non-empty. SaveLocationCallback is an inner class, so
				// it is created through target.new.
				if(!target.savedLatitude.equals("") && !target.savedLongitude.equals("")){
					NetRequest.getInstance(target.getActivity()).updateLocation(SystemBean.getInstance().getDevice_id(), target.savedAddress, target.savedLatitude, target.savedLongitude, target, target.new SaveLocationCallback(target.getActivity()));
				}else {
					NetRequest.getInstance(target.getActivity()).updateLocation(SystemBean.getInstance().getDevice_id(), target.gpsAddress, target.gpsLatitude, target.gpsLongitude, target, target.new SaveLocationCallback(target.getActivity()));
				}
			}
		});
		target.ivLocationLine = Utils.findRequiredViewAsType(source, R.id.iv_location_line, "field 'ivLocationLine'", ImageView.class);
		target.ivLocationChecked = Utils.findRequiredViewAsType(source, R.id.iv_location_checked, "field 'ivLocationChecked'", ImageView.class);
	}

	@Override
	public void unbind() {
		CustomMapFragment target = this.target;
		// The cleared target marks the bindings as released, so a repeated unbind fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvLocation = null;
		target.llGetlocation = null;
		target.mRlLocation = null;
		target.ivLocationLine = null;
		target.ivLocationChecked = null;

		// Removing the listeners drops the views' references to the fragment held by the click
		// handlers.
		llGetlocationView.setOnClickListener(null);
		llGetlocationView = null;
		rlLocationView.setOnClickListener(null);
		rlLocationView = null;
	}
}
