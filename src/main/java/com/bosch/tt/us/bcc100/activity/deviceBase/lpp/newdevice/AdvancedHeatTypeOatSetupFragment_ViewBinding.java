/*
 * Binding for AdvancedHeatTypeOatSetupFragment that looks up the required iv_fossil_fuel ImageView
 * from the inflated source view without storing it on the fragment.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;

public class AdvancedHeatTypeOatSetupFragment_ViewBinding implements Unbinder {
  public AdvancedHeatTypeOatSetupFragment_ViewBinding(AdvancedHeatTypeOatSetupFragment target,
      View source) {
    ImageView fossilFuelIcon = Utils.findRequiredViewAsType(source, R.id.iv_fossil_fuel, "field 'iv_fossil_fuel'", ImageView.class);
    // The fragment declares no field to receive this view
    throw null;
  }

  @Override
  public void unbind() {
    // Every call throws, whether or not the constructor's bindings were ever made.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
