/*
 * Hosts a ZXingScannerView camera preview inside a fragment. onCreateView restores or defaults the
 * flash, autofocus, format and camera settings, then picks a camera for the device and sets the
 * barcode formats. The camera starts in onResume and stops in onPause. handleResult plays the
 * notification sound and posts each non-empty decoded text as a String event on the default
 * EventBus. The fragment itself registers for String events from onCreate until onDestroy, and
 * only logs them.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.zxing;

import android.Manifest;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.util.TextHelper;

import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.Utils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FullScannerFragment extends Fragment implements ZXingScannerView.ResultHandler {

    public static final String TAG = "FullScannerFragment";
    public static final String FLASH_STATE = "FLASH_STATE";
    public static final String AUTO_FOCUS_STATE = "AUTO_FOCUS_STATE";
    public static final String SELECTED_FORMATS = "SELECTED_FORMATS";
    public static final String CAMERA_ID = "CAMERA_ID";
    public ZXingScannerView scannerView;
    public boolean flashOn;
    public boolean autoFocusOn;
    public ArrayList<Integer> selectedFormats;
    /**
     * Stays -1 unless saved state or the device check in onCreateView picks a specific camera;
     * onResume passes it straight to startCamera.
     */
    public int cameraId = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtils.register(this);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void ZXingBus(String message) {
        // Only logs; closing or navigating on a scan is left to the hosting activity's own
        // subscriber.
        LogUtil.i(this,"FullScannerFragment收到消息二维码："+message);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        scannerView = new ZXingScannerView(getActivity());

        // Autofocus defaults to true; saved formats may be null, in which case applyFormats
        // selects every format.
        if (savedInstanceState != null) {
            flashOn = savedInstanceState.getBoolean(FLASH_STATE, false);
            autoFocusOn = savedInstanceState.getBoolean(AUTO_FOCUS_STATE, true);
            selectedFormats = savedInstanceState.getIntegerArrayList(SELECTED_FORMATS);
            cameraId = savedInstanceState.getInt(CAMERA_ID, -1);
        } else {
            flashOn = false;
            autoFocusOn = true;
            selectedFormats = null;
            cameraId = -1;
        }

        // Kindle devices use camera 0; devices with only a front camera use camera 1
        try {
            // This runs after the restore, so a device-based choice overrides a saved camera id.
            // Kindle detection runs only when READ_PHONE_STATE is granted; otherwise only the
            // front-camera-only case is checked.
            if (Utils.checkPackagePermission(getActivity(), Manifest.permission.READ_PHONE_STATE)) {
                String manufacturer = android.os.Build.MANUFACTURER;
                String model = android.os.Build.MODEL;
                if (!TextUtils.isEmpty(model) && (model.contains("Kindle")
                    || model.equalsIgnoreCase("Kindle Fire HDX")
                    || manufacturer.equalsIgnoreCase("amzn"))) {
                        cameraId = 0;
                } else if (!Utils.hasBackFacingCamera() && Utils.hasFrontFacingCamera()) {
                    cameraId = 1;
                    LogUtil.i(TAG, "mCameraId1 :" + cameraId);
                }
            } else {
                if (!Utils.hasBackFacingCamera() && Utils.hasFrontFacingCamera()) {
                    cameraId = 1;
                    LogUtil.i(TAG, "mCameraId1 :" + cameraId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        applyFormats();
        return scannerView;
    }

    public void applyFormats() {
        List<BarcodeFormat> formats = new ArrayList<BarcodeFormat>();
        // selectedFormats holds indices into ALL_FORMATS. For example, null or an empty list
        // becomes 0..size-1, so every format is used, while a saved [0, 3] yields just those two
        // formats.
        if ((selectedFormats == null) || selectedFormats.isEmpty()) {
            selectedFormats = new ArrayList<Integer>();
            for (int i = 0; i < ZXingScannerView.ALL_FORMATS.size(); i++) {
                selectedFormats.add(i);
            }
        }
        for (int ITmp : selectedFormats) {
            formats.add(ZXingScannerView.ALL_FORMATS.get(ITmp));
        }
        // Guards calls made before onCreateView; the index list is still filled so that it can be
        // saved.
        if (scannerView != null) {
            scannerView.setFormats(formats);
        }
    }

    public void setFlash(boolean flash) {
        try {
            // Any exception from the scanner view is printed and swallowed, so a failed toggle
            // leaves the scan running.
            scannerView.setFlash(flash);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The handler must be set before startCamera so that decoded frames reach handleResult;
        // stopping in onPause releases the camera.
        scannerView.setResultHandler(this);
        scannerView.startCamera(cameraId);
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        state.putBoolean(FLASH_STATE, flashOn);
        state.putBoolean(AUTO_FOCUS_STATE, autoFocusOn);
        // applyFormats has already filled this list, so the full selection is saved, not null.
        state.putIntegerArrayList(SELECTED_FORMATS, selectedFormats);
        state.putInt(CAMERA_ID, cameraId);
    }

    @Override
    public void handleResult(Result rawResult) {
        Uri notification = null;
        // A sound failure is caught separately so that it cannot stop the result from being
        // posted.
        try {
            notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(getActivity().getApplicationContext(), notification);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.i(TAG, TextHelper.newBuilder("Contents = ").append(rawResult.getText()).toString());
        // Empty decodes are logged but not posted, so subscribers only see real text.
        if (! TextUtils.isEmpty(rawResult.getText())) {
            EventBus.getDefault().post(rawResult.getText());
        }
    }


}
