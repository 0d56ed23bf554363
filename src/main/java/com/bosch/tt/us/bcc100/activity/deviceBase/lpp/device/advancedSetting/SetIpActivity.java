/*
 * Reads and changes the device's IP setting through text commands. onCreate sends the command IP=?
 * and CurrentUrlCallback shows the result. Pressing Enter in the input sends IP= followed by the
 * typed text, and SaveIpCallback shows a confirmation and the device's returned result. Both
 * requests use the device id from the shared SystemBean, show a wait dialog first and cancel it in
 * their success paths.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.util.CopySuccessDialog;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import api.NetRequest;
import api.callback.ResultHandler;
import app.util.TextHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class SetIpActivity extends BaseActivity implements View.OnKeyListener {

    @BindView(R.id.iv_head_left)
    public ImageView ivHeadLeft;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView tvHeadDesc;
    @BindView(R.id.et_set_ip_code)
    public EditText etSetIpCode;
    @BindView(R.id.tv_url)
    public TextView tvUrl;
    public CopySuccessDialog successDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_ip);
        ButterKnife.bind(this);
        ivHeadLeft.setVisibility(View.VISIBLE);
        tvHeadDesc.setText(R.string.ip_address);
        // The activity itself listens for keys on the input field, and that listener is what turns
        // Enter into a save request.
        etSetIpCode.setOnKeyListener(this);
        successDialog = new CopySuccessDialog(this);

        Utils.showWaitMess(this);
        NetRequest.getInstance(this).queryCode(SystemBean.getInstance().getDevice_id(), "IP=?", this, new CurrentUrlCallback(this));
    }

    @OnClick(R.id.iv_head_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * Reacts only to Enter. It returns false so the event is not consumed and the text field still
     * handles the key as usual.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
            // Empty input sends nothing and shows a short toast instead; any non-empty text is
            // appended unchanged after IP=.
            if (!TextUtils.isEmpty(etSetIpCode.getText().toString())) {
                Utils.showWaitMess(this);
                NetRequest.getInstance(this).queryCode(SystemBean.getInstance().getDevice_id(), TextHelper.newBuilder("IP=").append(etSetIpCode.getText().toString()).toString(), this, new SaveIpCallback(this));
            } else {
                Toast.makeText(this, "IP address error", Toast.LENGTH_SHORT).show();
            }
        }
        return false;
    }

    public class SaveIpCallback extends ResultHandler {
        public SaveIpCallback(Context context) {
            super(context);
        }

        @Override
        public void handleData(JSONObject json) {
            // Closes the wait dialog and shows the confirmation before writing the device's
            // result, prefixed with CURRENT.
            NetProgressBar.cancelProgressDialog();
            successDialog.setText(getString(R.string.Operation_successfully));
            successDialog.show();
            try {
                // If the response has no result key, get throws JSONException; the exception is
                // only logged and tvUrl keeps its previous text.
                tvUrl.setText("CURRENT " + json.get("result").toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void showNetError(String message) {
            super.showNetError(message);
        }

        @Override
        public void showErrorCode(int errorCode, String msg) {
            super.showErrorCode(errorCode, msg);
        }
    }

    public class CurrentUrlCallback extends ResultHandler {
        public CurrentUrlCallback(Context context) {
            super(context);
        }

        @Override
        public void handleData(JSONObject json) {
            // Runs once, when the screen opens. As in SaveIpCallback, a missing result key leaves
            // the label unchanged.
            NetProgressBar.cancelProgressDialog();
            try {
                tvUrl.setText("CURRENT " + json.get("result").toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void showNetError(String message) {
            super.showNetError(message);
        }

        @Override
        public void showErrorCode(int errorCode, String msg) {
            super.showErrorCode(errorCode, msg);
        }
    }
}
