/*
 * Binds StagingDelayFragment's delay text view and makes a tap on it open the fragment's picker
 * anchored to that view, preselecting the entry that equals the current delay. unbind clears the
 * field and the click listener, and throws if called a second time.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;

public class StagingDelayFragment_ViewBinding implements Unbinder {
  public StagingDelayFragment target;

  public View lockCodeView;

  public StagingDelayFragment_ViewBinding(final StagingDelayFragment target, View source) {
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
        // picker and values are built in the fragment's init, so a tap relies on init having
        // already run.
        target.picker.showAnchored(target.etSetLockCode);
        // The delay is matched as a decimal string against values, so a whole number like "5" is
        // looked up.
        int position = com.bosch.tt.us.bcc100.util.Utils.getStringItem(target.values,
            String.valueOf(target.configBean.stageBandDelay));
        // The looked-up position selects the starting entry, and every entry is shown with the
        // "min" suffix.
        target.picker.setValuesWithSuffix(target.values, position, "min");
      }
    });
  }

  @Override
  public void unbind() {
    StagingDelayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSetLockCode = null;

    lockCodeView.setOnClickListener(null);
    lockCodeView = null;
  }
}
