/*
 * Shows whether stage latching is enabled, as an enabled or disabled image chosen from
 * configBean.stageBand; the tap that toggles it is handled in the binding class.
 * LatchResultHandler handles the reply to that write. On success it redraws the image and shows a
 * success dialog, while an error code or network error flips stageBand back so the bean again
 * matches the device.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseFragment;
import com.bosch.tt.us.bcc100.bean.ConfigerBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.util.CopySuccessDialog;
import com.bosch.tt.us.bcc100.util.Utils;

import api.callback.ResultHandler;
import app.util.TextHelper;

import org.json.JSONObject;

public class StagingLatchFragment extends BaseFragment {

    @BindView(R.id.iv_latching)
    public ImageView ivLatching;
    public CopySuccessDialog successDialog;

    @Override
    public int getViewId() {
        return R.layout.fragment_staging_latch;
    }

    public ConfigerBean configBean;
    public DeviceEntry deviceEntry;

    @Override
    public void init() {
        super.init();
        deviceEntry = Utils.getDatabaseEntry();
        // Runs only when the bean was delivered before init.
        if (configBean != null) {
            refreshView();
        }
        successDialog = new CopySuccessDialog(getActivity());
    }

    public void refreshView() {
        if (ivLatching == null) {
            return;
        }
        // Only 1 counts as enabled; 0 and any other value show the disabled image.
        if (1 == configBean.stageBand) {
            ivLatching.setImageResource(R.drawable.sel_enable);
        } else {
            ivLatching.setImageResource(R.drawable.sel_disable);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * A new handler is created for each request by the binding class's click listener.
     */
    public class LatchResultHandler extends ResultHandler {

        public LatchResultHandler(Context context) {
            super(context);
        }

        @Override
        public void showErrorCode(final int code, final String error) {
            super.showErrorCode(code, error);
            // The device kept its value, so the tap's toggle is undone.
            configBean.stageBand = configBean.stageBand == 0 ? 1 : 0;
        }

        @Override
        public void showNetError(String error) {
            super.showNetError(error);
            // Same rollback as for an error code: a tap that set stageBand from 0 to 1 is returned
            // to 0.
            configBean.stageBand = configBean.stageBand == 0 ? 1 : 0;
        }

        @Override
        public void handleData(final JSONObject data) {
            TextHelper.showJsonError("StagingLatchFragment", data, "StagingLatchFragment");
            successDialog.setText(getActivity().getString(R.string.Operation_successfully));
            successDialog.show();
            // The image is redrawn only after success; until then it still shows the value from
            // before the tap.
            refreshView();
        }
    }

}
