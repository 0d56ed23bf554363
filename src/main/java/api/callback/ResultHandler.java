/*
 * Turns failures reported by HttpManager's callback into user-facing messages. HttpManager passes
 * parsed replies with error_code "0" to handleData, transport errors to showNetError, and other
 * codes to showErrorCode. Each reporting method first closes the shared progress dialog and then
 * shows a toast built from string resources with the context given at construction. showErrorCode
 * maps numbers to messages, using -1 and -2 for local failures and server codes otherwise. For
 * codes 3 and 204 it also clears the activity stack and opens the login screen or the device list.
 */
package api.callback;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.DevicesActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.LoginActivity;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.base.MyApplication;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;

import org.json.JSONObject;

/**
 * 功能：统一处理网络接口异常内容回调
 */
public class ResultHandler {

    /**
     * Used for resource strings and toasts, and cast to BaseActivity for navigation on codes 3 and
     * 204, so those redirects only happen when it is such an activity.
     */
    public Context context;

    public ResultHandler(Context mcontext) {
        this.context = mcontext;
    }

    /**
     * 统一处理请求回来的数据
     */
    public void handleData(JSONObject json) {
        throw null;
    }

    /**
     * Only a non-empty key other than "connection_fails" produces a toast, and that toast is
     * always the certificate message. So "Certificate_Invalid" is toasted, while null and
     * "connection_fails" only close the dialog.
     */
    public void showNetError(String error) {
        NetProgressBar.cancelProgressDialog();
        LogUtil.i("BaseResult", "netFailing");
        if (!TextUtils.isEmpty(error) && !"connection_fails".equals(error)) {
            UIUtils.showToast(context, Utils.getString(R.string.Certificate_Invalid));
        }
    }

    /**
     * From HttpManager, code is -1 for an empty "{}" reply, -2 for an unparseable reply, and
     * otherwise the parsed "error_code"; the second argument is the raw response body.
     */
    public void showErrorCode(int code, String jsonObject) {
        NetProgressBar.cancelProgressDialog();
        String string;
        switch (code) {
            case -1:
                // Codes -1, 1004, 1005 and any unlisted code share the connection-fails text with
                // a distinct suffix. For example, code 42 shows that text followed by "default",
                // so the toasts can be told apart.
                string = context.getString(R.string.connection_fails) + "-1";
                LogUtil.i("BaseResult", "-1");
                break;
            case -2:    // JSON解析失败
                string = context.getString(R.string.Device_Operation_Failed);
                break;
            case 1:
                string = context.getString(R.string.Data_Erro);
                LogUtil.i("BaseResult", "1");
                break;
            case 2:
                string = context.getString(R.string.Signature_Data_Error);
                LogUtil.i("BaseResult", "2");
                break;
            case 3: // 未登录
                string = context.getString(R.string.Not_Sign_in_Error);
                LogUtil.i("BaseResult", "3");

                // The activity stack is closed before the login screen starts; a failed cast or
                // start is ignored, and the not-signed-in toast is still shown after the switch.
                try {
                    ((MyApplication) ((BaseActivity) context).getApplication()).closeActivitys();
                    ((BaseActivity) context).startActivity(new Intent(context, LoginActivity.class));
                } catch (Exception ignored) {
                }

                break;
            case 4:
                string = context.getString(R.string.No_Payment_Error);
                LogUtil.i("BaseResult", "4");

                break;
            case 5:
                string = context.getString(R.string.Authorization_Error);
                LogUtil.i("BaseResult", "5");

                break;
            case 6:
                string = context.getString(R.string.Amounts_of_validation);
                LogUtil.i("BaseResult", "6");


                break;
            case 11:
                string = context.getString(R.string.Param_error);
                LogUtil.i("BaseResult", "11");

                break;
            case 99:
                string = context.getString(R.string.Unknown_Error);
                LogUtil.i("BaseResult", "99");

                break;
            case 100:
                string = context.getString(R.string.User_ID_is_already_exist);
                break;
            case 101:
                string = context.getString(R.string.Incorrect_user_ID_or_password);
                break;
            case 102:
                string = context.getString(R.string.No_matching_ID_found);
                break;
            case 103:
                string = context.getString(R.string.Incorrect_Password);
                break;
            case 104:
                string = context.getString(R.string.Security_Error);
                break;
            case 105:
                string = context.getString(R.string.Email_Error);
                break;
            // Returns before the toast; the dialog was already closed at the top, so this code
            // passes silently.
            case 106: // no toast for this code
                return;

            case 200:
                string = context.getString(R.string.Device_Offline);
                break;
            case 1005:
                string = context.getString(R.string.connection_fails) + "1005";
                LogUtil.i("BaseResult", "1005");

                break;
            case 1004:
                string = context.getString(R.string.connection_fails) + "1004";
                LogUtil.i("BaseResult", "1004");

                break;
            case 1003:
                string = context.getString(R.string.Server_is_busy);
                LogUtil.i("BaseResult", "1003");

                break;
            case 201:
                string = context.getString(R.string.Device_Added);
                break;
            case 202:
                string = context.getString(R.string.Un_registered_Device);
                break;
            case 203:
                string = context.getString(R.string.Confirmation_Code_Error);
                break;
            case 204:
                string = context.getString(R.string.Device_Not_Added);
                // Same pattern as code 3 but opening the device list; a failure is printed, and
                // the not-added toast still follows.
                try {
                    ((MyApplication) ((BaseActivity) context).getApplication()).closeActivitys();
                    ((BaseActivity) context).startActivity(new Intent(context, DevicesActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 205:
                string = context.getString(R.string.Device_Not_synchronized);
                break;
            case 1001:
                string = context.getString(R.string.Response_overtime);
                break;
            case 1002:
                string = context.getString(R.string.username_is_taken);
                break;
            case 208:
                string = context.getString(R.string.LocError);
                break;
            case 209:
                string = context.getString(R.string.systemError);
                break;
            case 210:
                string = context.getString(R.string.Device_Operation_Failed);
                break;
            case 211:
                string = context.getString(R.string.Device_Busy_Now);
                break;
            case 6001:
                string = context.getString(R.string.Amounts_of_validation_sixteen);
                LogUtil.i("BaseResult", "6001");

                break;
            case 301:
                string = context.getString(R.string.unread_mess);
                break;
            case 302:
                string = context.getString(R.string.replied_mess);
                break;
            default:
                string = context.getString(R.string.connection_fails) + "default";
                LogUtil.i("BaseResult", "default");

                break;
        }
        // Every case except 106 reaches this point with string assigned, so each other code shows
        // exactly one toast.
        UIUtils.showToast(context, string);
    }




}
