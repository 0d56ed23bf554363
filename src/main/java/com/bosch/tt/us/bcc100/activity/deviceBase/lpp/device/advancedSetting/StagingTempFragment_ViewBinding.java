/*
 * Binds StagingTempFragment's temperature text view and, once configBean has loaded, opens the
 * fragment's picker anchored to it on tap. The picker gets the unit-specific values built in init,
 * a preselected position found by matching the current temperature's text, and the fragment's unit
 * sign as its suffix. unbind clears the field and the listener, and throws on a second call.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;

public class StagingTempFragment_ViewBinding implements Unbinder {
  public StagingTempFragment target;

  public View lockCodeView;

  public StagingTempFragment_ViewBinding(final StagingTempFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_set_lock_code, "field 'etSetLockCode' and method 'onViewClicked'");
    target.etSetLockCode = Utils.castView(view, R.id.et_set_lock_code, "field 'etSetLockCode'", TextView.class);
    // Kept so unbind can detach the listener.
    lockCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Nothing opens until configBean has loaded.
        if (target.configBean == null) {
          return;
        }
        // Relies on init having created picker and values before any tap.
        target.picker.showAnchored(target.etSetLockCode);
        // Picker entries are written like "4.5", so the current temperature is matched by its
        // String.valueOf form.
        int position = com.bosch.tt.us.bcc100.util.Utils.getStringItem(target.values,
            String.valueOf(target.configBean.stageBandTemp));
        // unitSuffix matches the unit the values were built in, because init sets both in the same
        // branch.
        target.picker.setValuesWithSuffix(target.values, position, target.unitSuffix);
      }
    });
  }

  @Override
  public void unbind() {
    StagingTempFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSetLockCode = null;

    lockCodeView.setOnClickListener(null);
    lockCodeView = null;
  }
}
