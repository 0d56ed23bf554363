/*
 * Shows a device-type chooser and runs two Dexter permission flows that lead to the Wi-Fi setup
 * screen. onCreate wraps DeviceScanCallback (several permissions) and DeviceActionListener (one
 * permission) in composite listeners and hands them to AppSettings' continue-pending calls. A
 * grant in either flow finishes this screen and opens SetWifiActivity. A denial shows a settings
 * dialog only when the permission is permanently denied, and a rationale request shows an
 * OK/Cancel dialog whose listeners receive the PermissionToken. The first device row opens
 * AddDeviceActivity with ADD_TYPE set to "ADD_BCC100", and the second opens SkipWifiActivity.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.smartlink.SetWifiActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.smartlink.SkipWifiActivity;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import com.afollestad.materialdialogs.MaterialDialog;
import app.ui.listener.SelectAddDeviceAppDetailsListener;
import app.ui.listener.SelectAddDeviceAppDetailsListener2;
import app.ui.listener.SelectAddDeviceContinuePermissionListener;
import app.ui.listener.SelectAddDeviceCloseListener;
import app.ui.listener.SelectAddDeviceDismissCallbackListener;
import app.ui.listener.SelectAddDeviceDismissListener;
import app.ui.listener.SelectAddDeviceDismissListener2;
import app.ui.listener.SelectAddDeviceFirstListener;
import app.ui.listener.SelectAddDeviceRetryListener;
import app.ui.listener.SelectAddDeviceThirdListener;
import app.prefs.AppSettings;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.CompositePermissionListener;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.List;

public class SelectAddDevice extends BaseActivity {

  @BindView(R.id.iv_head_left) public ImageView ivHeadLeft;
  @BindView(R.id.tv_head_desc) public AutoResizeTextView tvHeadDesc;
  @BindView(R.id.iv_head_right) public ImageView ivHeadRight;
  @BindView(R.id.rl_head_content) public RelativeLayout rlHeadContent;
  @BindView(R.id.rl_bcc100) public RelativeLayout rlBcc100;
  @BindView(R.id.iv_add_bcc100) public ImageView ivAddBcc100;
  @BindView(R.id.rl_lpp) public RelativeLayout rlLpp;
  @BindView(R.id.iv_add_lpp) public ImageView ivAddLpp;

  /**
   * Both composite listeners are kept as fields for the activity's lifetime.
   */
  public CompositePermissionListener deviceController;
  public CompositeMultiplePermissionsListener deviceScanner;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_add);
    ButterKnife.bind(this);
    tvHeadDesc.setText(Utils.getString(R.string.adddevice));

    ivHeadLeft.setVisibility(View.VISIBLE);

    DeviceScanCallback deviceScanCallback = new DeviceScanCallback();
    deviceScanner = new CompositeMultiplePermissionsListener(deviceScanCallback);

    DeviceActionListener deviceActionListener = new DeviceActionListener();
    deviceController = new CompositePermissionListener(deviceActionListener);

    // Start both permission checks
    AppSettings.continuePendingRequestsIfPossible(deviceScanner);
    AppSettings.continuePendingRequestIfPossible(deviceController);
  }

  /**
   * Routed through ButterKnife; the header's back icon only finishes this screen.
   */
  @OnClick({R.id.iv_head_left, R.id.rl_bcc100, R.id.rl_lpp
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_head_left:
        finish();
        break;
      case R.id.rl_bcc100:
        Intent intent = new Intent(this, AddDeviceActivity.class);
        intent.putExtra("ADD_TYPE", "ADD_BCC100");
        startActivity(intent);
        break;
      case R.id.rl_lpp:
        startActivity(new Intent(this, SkipWifiActivity.class));
        break;
    }
  }

  /**
   * Nothing is shown unless the permission is permanently denied. Then the positive button goes to
   * the listener built with this activity, and the negative button dismisses.
   */
  public void showLocationRationale(boolean wasDeniedBefore) {
    if (wasDeniedBefore) {
      MaterialDialog.Builder builder = UIUtils
          .createDialogNoTitleTwo(SelectAddDevice.this,
              Utils.getString(R.string.permission_location_message),
              Utils.getString(R.string.permission_rationale_settings_button_text),
              Utils.getString(R.string.cancel));
      builder.onPositive(new SelectAddDeviceAppDetailsListener(this));
      builder.onNegative(new SelectAddDeviceDismissListener(this));
      builder.show();
    }
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1) public void showLocationPermissionDialog(PermissionToken token) {
    MaterialDialog.Builder builder = UIUtils
        .createDialogNoTitleTwo(SelectAddDevice.this,
            Utils.getString(R.string.permission_location_message),
            Utils.getString(R.string.OK),
            Utils.getString(R.string.cancel));
    builder.onPositive(new SelectAddDeviceThirdListener(this, token));
    builder.onNegative(new SelectAddDeviceFirstListener(this, token));
    builder.dismissListener(new SelectAddDeviceDismissCallbackListener(this, token));
    builder.show();
  }

  /**
   * The same as showLocationRationale, but with the general rationale message and the second pair
   * of listeners.
   */
  public void showPermissionRationale(boolean wasDeniedBefore) {
    if (wasDeniedBefore) {
      MaterialDialog.Builder builder = UIUtils
          .createDialogNoTitleTwo(SelectAddDevice.this,
              Utils.getString(R.string.permission_rationale_message),
              Utils.getString(R.string.permission_rationale_settings_button_text),
              Utils.getString(R.string.cancel));
      builder.onPositive(new SelectAddDeviceAppDetailsListener2(this));
      builder.onNegative(new SelectAddDeviceDismissListener2(this));
      builder.show();
    }
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1) public void showPermissionDialog(PermissionToken token) {
    MaterialDialog.Builder builder = UIUtils
        .createDialogNoTitleTwo(SelectAddDevice.this,
            Utils.getString(R.string.permission_rationale_message),
            Utils.getString(R.string.OK),
            Utils.getString(R.string.cancel));
    builder.onPositive(new SelectAddDeviceContinuePermissionListener(this, token));
    builder.onNegative(new SelectAddDeviceRetryListener(this, token));
    builder.dismissListener(new SelectAddDeviceCloseListener(this, token));
    builder.show();
  }

  public class DeviceScanCallback implements MultiplePermissionsListener {

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport result) {
      // Wi-Fi setup is opened once when any item was granted, and not at all when none was.
      for (PermissionGrantedResponse locationItem : result.getGrantedPermissionResponses()) {
        locationItem.getPermissionName();
        openSetWifiAfterDialog();
        break;
      }

      // Each denied item gets its own call, so a report with two permanently denied items builds
      // two dialogs, and items that are not permanently denied build none.
      for (PermissionDeniedResponse alertItem : result.getDeniedPermissionResponses()) {
        alertItem.getPermissionName();
        showPermissionRationale(alertItem.isPermanentlyDenied());
      }
    }

    /**
     * Dexter asks for a rationale before prompting, and the token is handed to the dialog so its
     * listeners can continue or cancel the request.
     */
    @Override public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
      showPermissionDialog(token);
    }
  }

  public class DeviceActionListener implements PermissionListener {

    /**
     * One grant is enough to go to Wi-Fi setup; the permission name is read but not used.
     */
    @Override public void onPermissionGranted(PermissionGrantedResponse locationItem) {
      locationItem.getPermissionName();
      openSetWifi();
    }

    @Override public void onPermissionDenied(PermissionDeniedResponse alertItem) {
      alertItem.getPermissionName();
      showLocationRationale(alertItem.isPermanentlyDenied());
    }

    @Override public void onPermissionRationaleShouldBeShown(PermissionRequest requestItem, PermissionToken token) {
      showLocationPermissionDialog(token);
    }
  }

  /**
   * finish only schedules destruction, so the following startActivity still runs, and the chooser
   * is no longer in the back stack once setup opens.
   */
  public void openSetWifi() {
    Intent intent = new Intent(SelectAddDevice.this,
        SetWifiActivity.class);
    finish();
    startActivity(intent);
  }

  /**
   * Same steps as openSetWifi; DeviceScanCallback calls this one.
   */
  public void openSetWifiAfterDialog() {
    Intent intent = new Intent(SelectAddDevice.this,
        SetWifiActivity.class);
    finish();
    startActivity(intent);
  }

}
