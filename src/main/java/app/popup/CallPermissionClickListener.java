/*
 * Click handler that places a call through the UpdateInfoPopup when CALL_PHONE is already granted,
 * and otherwise asks AppSettings to request it using the popup's updateManager.
 */
package app.popup;

import android.Manifest;
import android.view.View;

import app.prefs.AppSettings;

import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.Utils;

public class CallPermissionClickListener implements View.OnClickListener {
    public final UpdateInfoPopup popup;
    public CallPermissionClickListener(UpdateInfoPopup popup){
        this.popup = popup;
    }
    @Override
    public void onClick(View paramView) {
        LogUtil.i("Update_Info_Popup","点击事件相应");
        //如果本身拥有权限
        if(Utils.checkPackagePermission(popup.context, Manifest.permission.CALL_PHONE)){
            LogUtil.i("Update_Info_Popup","拥有权限，打电话");
            popup.callPhone();
        }else{//本身没有权限
            // While a request is still in progress the click does nothing, so repeated taps cannot
            // stack several permission requests.
            if(AppSettings.isRequestOngoing()){//禁止多次请求授权
                return;
            }
            AppSettings.checkPermission(popup.updateManager, Manifest.permission.CALL_PHONE);
        }
    }
}
