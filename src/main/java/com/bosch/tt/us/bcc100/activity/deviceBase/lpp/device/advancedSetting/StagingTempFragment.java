/*
 * Shows the stage temperature from the shared ConfigerBean with a Fahrenheit or Celsius sign,
 * taken from the stored device entry's unit, and builds the number picker's choices in that unit.
 * init fills values with countSteps entries spaced by the unit's step. The binding class later
 * opens the picker and preselects the entry that matches configBean.stageBandTemp. refreshView and
 * TempResultHandler follow the delay page's pattern: refresh from the bean when both it and the
 * view exist, and show a success dialog after a write.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseFragment;
import com.bosch.tt.us.bcc100.bean.ConfigerBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.util.CopySuccessDialog;
import com.bosch.tt.us.bcc100.util.Utils;

import api.callback.ResultHandler;
import app.device.advancedsetting.listeners.StagingTempDismissListener;
import app.device.advancedsetting.listeners.StagingTempValueListener;
import app.popup.NumberPickerPopup;
import app.util.TextHelper;

import org.json.JSONObject;

public class StagingTempFragment extends BaseFragment {

    @BindView(R.id.et_set_lock_code)
    public TextView etSetLockCode;

    public String[] values;
    public NumberPickerPopup picker;
    /**
     * Used both as the lowest degree passed to countSteps and as the first index of the fill
     * loops, which line up because the entry value is step times index.
     */
    private static final int DEGREE_GROUP = 0;
    /**
     * Added to the step count so that both ends of the range are included.
     */
    private static final int MIN_OFFSET = 1;
    private static final double STEP_CELSIUS = 0.5;
    private static final double STEP_FAHRENHEIT = 1;
    private static final double MAX_CELSIUS = 9;
    private static final double MAX_FAHRENHEIT = 15;
    /**
     * Set in init to the unit sign and passed to the picker as the suffix for every entry.
     */
    public String unitSuffix;
    public DeviceEntry deviceEntry;
    public CopySuccessDialog successDialog;

    @Override
    public int getViewId() {
        return R.layout.fragment_staging_temp;
    }

    public ConfigerBean configBean;

    @Override
    public void init() {
        super.init();
        deviceEntry = Utils.getDatabaseEntry();
        if (configBean != null) {
            refreshView();
        }
        successDialog = new CopySuccessDialog(getActivity());
        // Picker choices: 0..15 in 1 degree steps for Fahrenheit, 0..9 in 0.5 degree steps for Celsius
        if (deviceEntry != null && "F".equals(deviceEntry.getTemp_unit())) {
            unitSuffix = "\u2109";
            // countSteps(15, 0, 1) gives 16 entries, "0.0" to "15.0"; because the step is a
            // double, whole degrees also end in ".0".
            values = new String[countSteps(MAX_FAHRENHEIT, DEGREE_GROUP, STEP_FAHRENHEIT)];
            for (int i = DEGREE_GROUP; i < values.length; ++i) {
                values[i] = "" + STEP_FAHRENHEIT * i;
            }
        } else {
            // This branch covers anything other than "F", including a null device entry.
            unitSuffix = "\u2103";
            // countSteps(9, 0, 0.5) gives 19 entries: "0.0", "0.5", and so on up to "9.0".
            values = new String[countSteps(MAX_CELSIUS, DEGREE_GROUP, STEP_CELSIUS)];
            for (int i = DEGREE_GROUP; i < values.length; ++i) {
                values[i] = "" + STEP_CELSIUS * i;
            }
        }

        picker = new NumberPickerPopup(mContext, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        picker.setOnDismissListener(new StagingTempDismissListener(this));

        picker.callback = new StagingTempValueListener(this);
    }

    /**
     * Uses the same unit test as init, so the label and the picker agree; configBean must be
     * non-null, as on the other pages.
     */
    public void refreshView() {
        if (etSetLockCode == null) {
            return;
        }
        String temp = "";
        if (deviceEntry != null && "F".equals(deviceEntry.getTemp_unit())) {
            temp = configBean.stageBandTemp + "  \u2109";
        } else {
            temp = configBean.stageBandTemp + "  \u2103";

        }
        etSetLockCode.setText(temp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The cast truncates after MIN_OFFSET is added, so a range that step does not divide drops the
     * partial last step: max 9, min 0, step 2 gives (int) 5.5 = 5 entries.
     */
    public final int countSteps(double max, double min, double step) {
        return (int) ((max - min) / step + MIN_OFFSET);
    }

    /**
     * On success it redraws from configBean as it stands; the reply body is not read into the
     * bean.
     */
    public class TempResultHandler extends ResultHandler {

        public TempResultHandler(Context context) {
            super(context);
        }

        @Override
        public void showErrorCode(final int code, final String error) {
            super.showErrorCode(code, error);
        }

        @Override
        public void handleData(final JSONObject data) {
            TextHelper.showJsonError("StagingLatchFragment", data, "StagingLatchFragment");
            refreshView();

            successDialog.setText(getActivity().getString(R.string.Operation_successfully));
            successDialog.show();
        }
    }

}
