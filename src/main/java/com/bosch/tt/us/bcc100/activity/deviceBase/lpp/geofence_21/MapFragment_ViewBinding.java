/*
 * Butter Knife binding for MapFragment. The constructor finds the required tv_location view in the
 * source view and casts it to TextView, and unbind reports that the bindings are already cleared.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.geofence_21;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;

public class MapFragment_ViewBinding implements Unbinder {

  public MapFragment_ViewBinding(MapFragment target, View source) {
    TextView tvLocation = Utils.castView(Utils.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'onViewClicked'"), R.id.tv_location, "field 'mTvLocation'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
