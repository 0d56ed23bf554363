/*
 * Delete-button handler for EditDevicePopup: it rejects a blank memo with a toast, and otherwise
 * packs the device id, trimmed memo, model and create-time text into a DeviceInfo that goes to the
 * popup's callback through onDelete.
 */
package app.popup;

import android.text.TextUtils;
import android.view.View;

import app.util.TextHelper;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceInfo;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;

public class SaveDeviceClickListener implements View.OnClickListener {
    public final EditDevicePopup popup;
    public SaveDeviceClickListener(EditDevicePopup popup){
        this.popup = popup;
    }
    @Override
    public void onClick(View v) {
        LogUtil.i("TitlePopup_editDevice", TextHelper.newBuilder("ssss:").append(popup.memoEdit.getText().toString().trim()).toString());
        // Because the text is trimmed first, a memo of only spaces counts as missing, and the
        // popup stays open.
        if(TextUtils.isEmpty(popup.memoEdit.getText().toString().trim())){
            UIUtils.showToast(popup.context, Utils.getString(R.string.Missing_device_name));
            return;
        }
        if (popup.callback != null) {
            DeviceInfo info = new DeviceInfo();
            info.setDevice_id(popup.deviceId);
            info.setMemo(popup.memoEdit.getText().toString().trim());
            // A null or empty model from bindDevice falls back to the device name shown in
            // nameText.
            if (!TextUtils.isEmpty(popup.model)) {
                info.setModel(popup.model);
            } else {
                info.setModel(popup.nameText.getText().toString().trim());
            }
            // Reads the displayed create-time text back from its view, not the raw time passed to
            // bindDevice.
            info.setCreate_date(popup.createTimeText.getText().toString().trim());
            // The popup closes before the callback runs.
            popup.dismiss();
            popup.callback.onDelete(info);
        }
    }
}
