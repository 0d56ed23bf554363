/*
 * Shows a Wi-Fi choice screen with a back arrow and two buttons. One goes on to SetWifiActivity,
 * and the other skips Wi-Fi setup and opens ShowWifiInfoActivity with empty Wi-Fi extras. On
 * Android 6.0 and later, continuing first checks that location is on. If it is off, a dialog
 * either opens the system location settings or goes on anyway. Whatever the settings screen
 * returns, onActivityResult opens SetWifiActivity, so both dialog choices end on the same screen.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.smartlink;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.sockets.ShowWifiInfoActivity;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class SkipWifiActivity extends BaseActivity {


    @BindView(R.id.iv_head_left)
    public ImageView ivHeadLeft;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView tvHeadDesc;
    @BindView(R.id.btn_head_right)
    public Button btnHeadRight;
    @BindView(R.id.tv_next_wifi)
    public Button tvNextWifi;
    @BindView(R.id.tv_skip_wifi)
    public Button tvSkipWifi;


    /**
     * Runs for any request code and result code, so the user reaches SetWifiActivity whether or
     * not location was actually turned on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        startActivity(new Intent(this, SetWifiActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_wifi_skip);
        ButterKnife.bind(this);
        // The shared header is set up for this screen: the right button is hidden, the title shows
        // the Wi-Fi string and the back arrow is shown.
        btnHeadRight.setVisibility(View.GONE);
        tvHeadDesc.setText(Utils.getString(R.string.Wi_Fi));
        ivHeadLeft.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_head_left, R.id.tv_next_wifi, R.id.tv_skip_wifi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_left:
                finish();
                break;
            case R.id.tv_next_wifi:
                // Location is checked only from API 23 (M) on; on older releases the SDK_INT test
                // fails and the flow goes straight to SetWifiActivity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Utils.isLocationOpen(SkipWifiActivity.this)) {
                    MaterialDialog.Builder dialogBuilder = UIUtils.createDialogNoTitleTwo(SkipWifiActivity.this, Utils.getString(R.string.weatherTips), Utils.getString(R.string.permission_rationale_settings_button_text), Utils.getString(R.string.cancel));
                    dialogBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction view) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // The request code is not checked on return, since onActivityResult
                            // handles every result the same way.
                            startActivityForResult(intent, 888);
                            dialog.dismiss();
                        }
                    });
                    dialogBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction view) {
                            dialog.dismiss();
                            Intent intent = new Intent(SkipWifiActivity.this, SetWifiActivity.class);
                            startActivity(intent);
                        }
                    });
                    // Back presses and outside taps cannot close the dialog, so the user must pick
                    // one of its two buttons.
                    dialogBuilder.cancelable(false);
                    dialogBuilder.canceledOnTouchOutside(false);
                    dialogBuilder.show();
                } else {
                    startActivity(new Intent(SkipWifiActivity.this, SetWifiActivity.class));
                }

                break;
            case R.id.tv_skip_wifi:
                // Skipping sends empty strings for the PWDWIFI and SSID extras rather than leaving
                // them unset, with "Home" as the device name.
                Intent intent = new Intent(
                        SkipWifiActivity.this,
                        ShowWifiInfoActivity.class);
                intent.putExtra("PWDWIFI", "");
                intent.putExtra("SSID", "");
                intent.putExtra("DEVICENAME", "Home");
                startActivity(intent);
                break;
        }
    }


}
