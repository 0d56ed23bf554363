/*
 * Handles the confirm button of the edit-device popup. It checks the typed device name and, if a
 * callback is set, sends the new name through NetRequest and closes the popup.
 */
package app.popup;

import android.text.TextUtils;
import android.view.View;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.DevicesActivity;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceInfo;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;

import api.NetRequest;
import app.util.TextHelper;

public class EditDeviceConfirmListener implements View.OnClickListener {

    public final EditDevicePopup owner;

    public EditDeviceConfirmListener(EditDevicePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        LogUtil.i("TitlePopup_editDevice",
                TextHelper.newBuilder("ssss:").append(owner.memoEdit.getText().toString().trim()).toString());
        // The name is trimmed first, so a name of only spaces counts as empty; the toast shows and
        // the popup stays open.
        if (TextUtils.isEmpty(owner.memoEdit.getText().toString().trim())) {
            UIUtils.showToast(owner.context,
                    Utils.getString(R.string.Missing_device_name));
        } else if (owner.callback != null) {
            // Reached only when callback is set; otherwise the tap does nothing and the popup
            // stays open.
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.setDevice_id(owner.deviceId);
            deviceInfo.setMemo(owner.memoEdit.getText().toString().trim());
            deviceInfo.setModel(owner.nameText.getText().toString().trim());
            deviceInfo.setCreate_date(owner.createTimeText.getText().toString().trim());
            // The popup's context must be the DevicesActivity that opened it, or this cast throws.
            DevicesActivity activity = (DevicesActivity) owner.context;
            Utils.showWaitMess(activity);
            // Only the device id and the trimmed memo go into the request; the handler is an
            // inner-class instance of the activity.
            NetRequest.getInstance(activity).setDeviceMemo(deviceInfo.getDevice_id(),
                    deviceInfo.getMemo(), activity, activity.new DeviceRefreshHandler());
            // Dismissed once the request is sent, without waiting for its result.
            owner.dismiss();
        }
    }
}
