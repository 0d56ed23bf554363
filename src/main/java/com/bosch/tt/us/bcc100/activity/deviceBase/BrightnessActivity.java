/*
 * Lets the user pick the thermostat screen brightness (low, medium, high) and the sleep time (30
 * s, 120 s, 2 hr). Current values come from the DeviceEntry returned by Utils.getDatabaseEntry as
 * the strings "1" to "3"; they are parsed into screen and s_time and drive both radio groups and
 * the bulb icon. submitSettings sends screen and s_time for the SystemBean device.
 * BrightnessCallback saves the server's values into the DeviceEntry and redraws on success; on a
 * network or server error it reloads from the database, so the radios return to the stored state.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import api.callback.ResultHandler;
import api.NetRequest;
import app.ui.listener.BrightnessHighClickListener;
import app.ui.listener.BrightnessLowClickListener;
import app.ui.listener.BrightnessModeOneListener;
import app.ui.listener.BrightnessModeThreeListener;
import app.ui.listener.BrightnessModeThreeLogListener;
import app.ui.listener.BrightnessModeTwoListener;

import org.json.JSONObject;

public class BrightnessActivity extends BaseActivity implements View.OnClickListener {
    public ImageView leftIV;
    public AutoResizeTextView titleTV;
    public ImageView rightIV;
    public RadioButton low, med, high;
    public RadioButton _30s, _120s, _2hr;
    /**
     * Static, so it is shared by every instance; loadSettings and a successful callback both
     * replace it.
     */
    public static DeviceEntry currentEntry;
    public ImageView lightbulb;
    /**
     * Numeric copies of the selected values, sent by submitSettings; both stay 0 if loading fails.
     */
    public int screen = 0;
    public int s_time = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brightness);

        leftIV = (ImageView) findViewById(R.id.iv_head_left);
        titleTV = (AutoResizeTextView) findViewById(R.id.tv_head_desc);
        rightIV = (ImageView) findViewById(R.id.iv_head_right);
        rightIV.setVisibility(View.INVISIBLE);
        titleTV.setText(Utils.getString(R.string.screen));
        RadioGroup brightness = (RadioGroup) findViewById(R.id.rg_brightness_set);
        low = (RadioButton) findViewById(R.id.rb_brightness_low);
        med = (RadioButton) findViewById(R.id.rb_brightness_med);
        high = (RadioButton) findViewById(R.id.rb_brightness_high);
        RadioGroup time = (RadioGroup) findViewById(R.id.rg_brightness_time);
        _30s = (RadioButton) findViewById(R.id.rb_brightness_30);
        _120s = (RadioButton) findViewById(R.id.rb_brightness_120);
        _2hr = (RadioButton) findViewById(R.id.rb_brightness_2hr);
        lightbulb = (ImageView) findViewById(R.id.iv_light);
        // A null entry or a non-numeric stored value is only printed; the screen then opens with
        // no radio checked and both values at 0.
        try {
            loadSettings();
        } catch (Exception e) {
            e.printStackTrace();
        }
        leftIV.setOnClickListener(this);
        low.setOnClickListener(new BrightnessLowClickListener(this));
        med.setOnClickListener(new BrightnessHighClickListener(this));
        high.setOnClickListener(new BrightnessModeThreeListener(this));
        _30s.setOnClickListener(new BrightnessModeOneListener(this));
        _120s.setOnClickListener(new BrightnessModeTwoListener(this));
        _2hr.setOnClickListener(new BrightnessModeThreeLogListener(this));
    }

    /**
     * Maps "1", "2" and "3" to low, medium and high; any other key leaves the group as it is, and
     * a null key throws NullPointerException from the string switch.
     */
    public final void selectScreenRadio(String key) {
        switch (key) {
            case "1":
                low.setChecked(true);
                break;
            case "2":
                med.setChecked(true);
                break;
            case "3":
                high.setChecked(true);
                break;
        }
    }

    /**
     * Same key mapping as selectScreenRadio, here choosing the bulb image; unknown keys keep the
     * current image.
     */
    public final void setLightIcon(String key) {
        switch (key) {
            case "1":
                lightbulb.setImageResource(R.drawable.light_low);
                break;
            case "2":
                lightbulb.setImageResource(R.drawable.light_med);
                break;
            case "3":
                lightbulb.setImageResource(R.drawable.light_high);
                break;
        }
    }

    /**
     * Maps "1" → 30 s, "2" → 120 s, "3" → 2 hr; other keys change nothing.
     */
    public final void selectSleepRadio(String key) {
        switch (key) {
            case "1":
                _30s.setChecked(true);
                break;
            case "2":
                _120s.setChecked(true);
                break;
            case "3":
                _2hr.setChecked(true);
                break;
        }
    }

    /**
     * Parses both values before touching the UI, so a bad value throws before any radio changes. A
     * value such as "4" parses but selects nothing. Exceptions propagate, so callers wrap this
     * call.
     */
    public final void loadSettings() {
        currentEntry = Utils.getDatabaseEntry();
        String scr = currentEntry.getScreen();
        String time = currentEntry.getS_time();
        screen = Integer.parseInt(scr);
        s_time = Integer.parseInt(time);

        selectScreenRadio(scr);
        setLightIcon(scr);
        selectSleepRadio(time);
    }

    /**
     * Wraps loadSettings so the error callbacks can revert the UI without an exception escaping
     * from them.
     */
    public static void reloadSettings(BrightnessActivity activity) {
        try {
            activity.loadSettings();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the current int fields as strings, for example screen 2 and s_time 3 become "2" and
     * "3"; BrightnessCallback receives the result.
     */
    public final void submitSettings() {
        Utils.showWaitMess(BrightnessActivity.this);
        String scr = String.valueOf(screen);
        String time = String.valueOf(s_time);
        LogUtil.i("BrightnessActivity", "update:screen:" + scr);
        LogUtil.i("BrightnessActivity", "update:s_time:" + time);
        NetRequest.getInstance(this).setScreenSaver(SystemBean.getInstance().getDevice_id(),
                scr, time, "0", this, new BrightnessCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head_left:
                finish();
                break;
            default:
                break;
        }
    }

    public class BrightnessCallback extends ResultHandler {
        public BrightnessCallback(Context context) {
            super(context);
        }

        @Override
        public void handleData(JSONObject jData) {
            // Cancelled first, so the dialog closes even if the response cannot be parsed.
            NetProgressBar.cancelProgressDialog();
            try {
            	LogUtil.i("BrightnessActivity", "ScreenResult:" + jData.toString());
                DeviceEntry entry = Utils.getDatabaseEntry();
                // If either key is missing from the response, getString throws before save(), so
                // nothing is stored and the catch only prints the error.
                entry.setScreen(jData.getString("screen"));
                entry.setS_time(jData.getString("s_time"));
                entry.save();
                // Re-reads the row so the static currentEntry matches what was just saved.
                currentEntry = Utils.getDatabaseEntry();
                // Values come from the server response rather than from what was sent, so the UI
                // shows what the server accepted.
                screen = Integer.parseInt(jData.getString("screen"));
                s_time = Integer.parseInt(jData.getString("s_time"));
                selectScreenRadio(jData.getString("screen"));
                setLightIcon(jData.getString("screen"));
                selectSleepRadio(jData.getString("s_time"));
                UIUtils.showToast(BrightnessActivity.this, Utils.getString(R.string.Operation_successfully));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * After the base handler reports the failure, the UI goes back to the values stored in the
         * database.
         */
        @Override
        public void showNetError(String err_content) {
            super.showNetError(err_content);
            reloadSettings(BrightnessActivity.this);
        }

        /**
         * Same revert as for a network error, applied when the server returns an error code.
         */
        @Override
        public void showErrorCode(int code, String message) {
            super.showErrorCode(code, message);
            reloadSettings(BrightnessActivity.this);
        }
    }

}
