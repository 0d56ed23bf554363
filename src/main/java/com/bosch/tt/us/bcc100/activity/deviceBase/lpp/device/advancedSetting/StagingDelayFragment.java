/*
 * Shows the stage delay from the shared ConfigerBean and prepares a number picker of whole-minute
 * choices for changing it. refreshView writes configBean.stageBandDelay into the text view. It is
 * called from init and from StagingActivity's result handler, whichever one finds both the bean
 * and the bound view present. The binding class opens the picker on tap. DelayResultHandler
 * handles a successful reply by refreshing the text and showing a success dialog.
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
import app.device.advancedsetting.listeners.StagingDelayDismissListener;
import app.device.advancedsetting.listeners.StagingDelayValueListener;
import app.popup.NumberPickerPopup;
import app.util.TextHelper;

import org.json.JSONObject;

public class StagingDelayFragment extends BaseFragment {

    @BindView(R.id.et_set_lock_code)
    public TextView etSetLockCode;

    /**
     * Holds entries "3" to "90"; the binding class looks up the current delay in this array to
     * preselect a position.
     */
    public String[] values;
    public NumberPickerPopup picker;

    @Override
    public int getViewId() {
        return R.layout.fragment_staging_delay;
    }

    public ConfigerBean configBean;
    public DeviceEntry deviceEntry;
    public CopySuccessDialog successDialog;

    @Override
    public void init() {
        super.init();
        deviceEntry = Utils.getDatabaseEntry();
        // The bean can arrive before or after init, so refreshView runs here only if it arrived
        // first.
        if (configBean != null) {
            refreshView();
        }
        successDialog = new CopySuccessDialog(getActivity());

        // Picker choices: 3 to 90 minutes
        int countI = 88;
        values = new String[countI];
        for (int i = 0; i < values.length; ++i) {
            // i + 3 maps index 0 to "3" and index 87 to "90".
            values[i] = "" + (i + 3);
        }

        picker = new NumberPickerPopup(mContext, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        picker.setOnDismissListener(new StagingDelayDismissListener(this));

        picker.callback = new StagingDelayValueListener(this);
    }

    /**
     * Precondition: configBean is non-null. Only the view is checked here, so callers test the
     * bean first.
     */
    public void refreshView() {
        if (etSetLockCode == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        String text = TextHelper.appendIntString(sb, configBean.stageBandDelay, "  min");
        etSetLockCode.setText(text);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * On success the reply body is not read into the bean; refreshView redraws from configBean as
     * it stands, and then the success dialog is shown.
     */
    public class DelayResultHandler extends ResultHandler {

        public DelayResultHandler(Context context) {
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
