/*
 * Applies a value picked for the staging delay: it parses the chosen entry into
 * configBean.stageBandDelay, refreshes the fragment, shows a wait message and sends the config to
 * the server.
 */
package app.device.advancedsetting.listeners;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.StagingDelayFragment;
import com.bosch.tt.us.bcc100.util.Utils;

import app.popup.NumberPickerPopup;
import api.NetRequest;

public class StagingDelayValueListener implements NumberPickerPopup.ValueChangeCallback {

    public final StagingDelayFragment fragment;

    public StagingDelayValueListener(StagingDelayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChanged(int index) {
        // The index must fit values, and the entry must be integer text, or Integer.valueOf
        // throws.
        fragment.configBean.stageBandDelay = Integer.valueOf(fragment.values[index]);
        fragment.refreshView();
        Utils.showWaitMess(fragment.mContext);
        // Sends the whole configBean under the fragment's device id. The fragment's inner
        // DelayResultHandler receives the reply.
        NetRequest.getInstance(fragment.mContext).setConfig(fragment.deviceEntry.getDevice_id(), fragment.configBean, fragment, fragment.new DelayResultHandler(fragment.mContext));
    }
}
