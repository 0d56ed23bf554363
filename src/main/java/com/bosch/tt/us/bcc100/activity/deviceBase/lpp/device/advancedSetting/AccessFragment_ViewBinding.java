/*
 * Connects AccessFragment's thirteen view fields to the views of an inflated layout and later
 * clears them. The constructor looks up each id in source and assigns the result to the matching
 * field. unbind sets every field back to null and drops its own reference to the fragment, so it
 * can succeed only once.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;

public class AccessFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment; unbind sets it to null to mark the bindings as cleared.
   */
  public AccessFragment target;

  public AccessFragment_ViewBinding(AccessFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so the layout must contain all thirteen views.
    target.etSetLockCode = Utils.findRequiredViewAsType(source, R.id.et_set_lock_code, "field 'etSetLockCode'", EditText.class);
    target.mTvAccess01 = Utils.findRequiredViewAsType(source, R.id.tv_access01, "field 'mTvAccess01'", TextView.class);
    target.mTvAccess02 = Utils.findRequiredViewAsType(source, R.id.tv_access02, "field 'mTvAccess02'", TextView.class);
    target.mTvAccess03 = Utils.findRequiredViewAsType(source, R.id.tv_access03, "field 'mTvAccess03'", TextView.class);
    target.mTvAccess04 = Utils.findRequiredViewAsType(source, R.id.tv_access04, "field 'mTvAccess04'", TextView.class);
    target.mTvAccess05 = Utils.findRequiredViewAsType(source, R.id.tv_access05, "field 'mTvAccess05'", TextView.class);
    target.mTvAccess06 = Utils.findRequiredViewAsType(source, R.id.tv_access06, "field 'mTvAccess06'", TextView.class);
    target.mTvAccess07 = Utils.findRequiredViewAsType(source, R.id.tv_access07, "field 'mTvAccess07'", TextView.class);
    target.mTvAccess08 = Utils.findRequiredViewAsType(source, R.id.tv_access08, "field 'mTvAccess08'", TextView.class);
    target.mTvAccess09 = Utils.findRequiredViewAsType(source, R.id.tv_access09, "field 'mTvAccess09'", TextView.class);
    target.mTvAccess10 = Utils.findRequiredViewAsType(source, R.id.tv_access10, "field 'mTvAccess10'", TextView.class);
    target.mTvAccess11 = Utils.findRequiredViewAsType(source, R.id.tv_access11, "field 'mTvAccess11'", TextView.class);
    target.mTvAccess12 = Utils.findRequiredViewAsType(source, R.id.tv_access12, "field 'mTvAccess12'", TextView.class);
  }

  @Override
  public void unbind() {
    AccessFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the fragment object itself lives on.
    target.etSetLockCode = null;
    target.mTvAccess01 = null;
    target.mTvAccess02 = null;
    target.mTvAccess03 = null;
    target.mTvAccess04 = null;
    target.mTvAccess05 = null;
    target.mTvAccess06 = null;
    target.mTvAccess07 = null;
    target.mTvAccess08 = null;
    target.mTvAccess09 = null;
    target.mTvAccess10 = null;
    target.mTvAccess11 = null;
    target.mTvAccess12 = null;
  }
}
