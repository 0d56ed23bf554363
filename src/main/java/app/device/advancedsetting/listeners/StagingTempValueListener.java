/*
 * Applies a value picked for the staging temperature: it parses the chosen entry into
 * configBean.stageBandTemp, refreshes the fragment, shows a wait message and sends the config to
 * the server.
 */
package app.device.advancedsetting.listeners;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.StagingTempFragment;
import com.bosch.tt.us.bcc100.util.Utils;

import app.popup.NumberPickerPopup;
import api.NetRequest;

public class StagingTempValueListener implements NumberPickerPopup.ValueChangeCallback {

    public final StagingTempFragment fragment;

    public StagingTempValueListener(StagingTempFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChanged(int index) {
        // This entry is parsed as Double, so fractional options are kept. The index must fit
        // values, and the text must be numeric.
        fragment.configBean.stageBandTemp = Double.valueOf(fragment.values[index]);
        fragment.refreshView();
        Utils.showWaitMess(fragment.mContext);
        // Sends the whole configBean under the fragment's device id. The fragment's inner
        // TempResultHandler receives the reply.
        NetRequest.getInstance(fragment.mContext).setConfig(fragment.deviceEntry.getDevice_id(), fragment.configBean, fragment, fragment.new TempResultHandler(fragment.mContext));
    }
}
