/*
 * Connects DeviceInfoFragment's view fields to the views of an inflated layout, looking up each
 * one by id and checking its type, so that a missing or wrong view fails during binding instead of
 * later. The update button is also given a debouncing click listener that calls the fragment's
 * onViewClicked. unbind reverses this work: it nulls every field, detaches the listener, and
 * throws if it is called a second time.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.deviceSetting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;

public class DeviceInfoFragment_ViewBinding implements Unbinder {
  public DeviceInfoFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  public View btnUpdateView;

  public DeviceInfoFragment_ViewBinding(final DeviceInfoFragment target, View source) {
    this.target = target;

    View view;
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.tvAccountId = Utils.findRequiredViewAsType(source, R.id.tv_account_id, "field 'tvAccountId'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvGeoLocation = Utils.findRequiredViewAsType(source, R.id.tv_geo_location, "field 'tvGeoLocation'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvSwVersion = Utils.findRequiredViewAsType(source, R.id.tv_sw_version, "field 'tvSwVersion'", TextView.class);
    target.tvHdVersion = Utils.findRequiredViewAsType(source, R.id.tv_hd_version, "field 'tvHdVersion'", TextView.class);
    target.tvMacId = Utils.findRequiredViewAsType(source, R.id.tv_mac_id, "field 'tvMacId'", TextView.class);
    target.tvAppversion = Utils.findRequiredViewAsType(source, R.id.tv_appversion, "field 'tvAppversion'", TextView.class);
    target.tvShowtext = Utils.findRequiredViewAsType(source, R.id.tv_showtext, "field 'tvShowtext'", TextView.class);
    // Looked up as a plain View first, because the same view needs both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'mBtnUpdate' and method 'onViewClicked'");
    target.mBtnUpdate = Utils.castView(view, R.id.btn_update, "field 'mBtnUpdate'", Button.class);
    btnUpdateView = view;
    // The debouncing listener ignores repeated clicks that arrive before it re-enables itself, so
    // one tap sends one version query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceInfoFragment target = this.target;
    // Guards against a second unbind; once target is cleared, further calls fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChange = null;
    target.tvAccountId = null;
    target.tvCreateDate = null;
    target.tvGeoLocation = null;
    target.tvModel = null;
    target.tvSwVersion = null;
    target.tvHdVersion = null;
    target.tvMacId = null;
    target.tvAppversion = null;
    target.tvShowtext = null;
    // With these fields nulled, a later updateViews call returns at its null check instead of
    // touching detached views.
    target.mBtnUpdate = null;

    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
  }
}
