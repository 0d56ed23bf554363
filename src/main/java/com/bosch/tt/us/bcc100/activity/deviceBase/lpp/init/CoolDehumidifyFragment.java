/*
 * Shows a single on/off switch for the dehumidify option and finishes the setup step. state holds
 * "0" or "1"; the caller sets it before the fragment is shown, init draws it, and each click
 * either flips it or submits. After each click the current state is passed to the StateListener,
 * which the accessory screen wires to a DehumidifierListener.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseFragment;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.DualFueDateBean;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;

import app.device.init.listener.DehumidifierListener;
import api.NetRequest;
import api.callback.ResultHandler;

import org.json.JSONObject;

public class CoolDehumidifyFragment extends BaseFragment {

    public ImageView enableImageView;
    public String mac;
    public String home;

    public String requestData;

    /**
     * Callback through which the chosen value leaves this fragment; it receives the raw "0" or "1"
     * string.
     */
    public interface StateListener
    {
        void onDehumidifierChanged(String dehumidifier);
    }

    public StateListener listener;

    public String state;

    public boolean enabled = false;

    /**
     * Maps "0" to the disabled image and "1" to the enabled one, keeping enabled in step. Other
     * strings change nothing, and a null state throws, because a switch on a String dereferences
     * it.
     */
    public void updateState(String state) {
        switch (state)
        {
            case "0":
                enableImageView.setImageResource(R.drawable.sel_disable);
                enabled = false;
                break;
            case "1":
                enableImageView.setImageResource(R.drawable.sel_enable);
                enabled = true;
                break;
        }
    }

    @Override
    public void init() {
        super.init();
        // Registers with the event bus here and unregisters in onDestroy, so the registration
        // spans the fragment's whole life.
        EventBusUtils.register(mContext);
        requestData = getActivity().getIntent().getStringExtra("REQUESTDATA");
        mac = getActivity().getIntent().getStringExtra("MAC");
        home = getActivity().getIntent().getStringExtra("HOME");
        Button btn_init_next = mInflate.findViewById(R.id.btn_init_next);
        enableImageView = mInflate.findViewById(R.id.iv_sel_enable);
        // state must already be set, which AccessoryFragment does from initBean.dehumidifier
        // before showing this fragment.
        updateState(state);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(mContext);
    }

    @Override
    public void onResume()
    {
        super.onResume();

    }


    @OnClick({R.id.btn_init_next, R.id.iv_sel_enable}) public void onViewClicked(View view) {
        switch (view.getId())
        {
            case R.id.iv_sel_enable:
                // The toggle is driven by enabled rather than by state, so the two must stay in
                // step; updateState keeps them so.
                if (enabled)
                {
                    state = "0";
                    updateState(state);
                }
                else
                {
                    state = "1";
                    updateState(state);
                }
                break;
            case R.id.btn_init_next:
                // 调用接口
                if ("REQUESTDATA".equals(requestData)) {
                    Utils.showWaitMess(getActivity());
                    NetRequest.getInstance(getActivity()).initDevice(mac, "12", InitActivity.initBean, CoolDehumidifyFragment.this,
                            new CoolDehumidifyCallback(getActivity()));
                } else {
                    EventBusUtils.postSticky(new DualFueDateBean(InitActivity.initBean));
                    Intent intent = new Intent(getActivity(), InitDateTimeActivity.class);
                    intent.putExtra("MAC", mac);
                    intent.putExtra("HOME", home);
                    getActivity().startActivityForResult(intent, 1);
                }
                break;
        }

        // Runs after both branches, so the listener hears the state on a toggle and also on Next,
        // after the request has started or the date screen has launched.
        if (listener != null)
        {
            String s = state;
            StateListener listener = this.listener;
            listener.onDehumidifierChanged(s);
        }
    }

    @Override
    public int getViewId() {
        return R.layout.popup_cool_dehumidify;
    }

    /**
     * On a successful reply it closes the progress dialog, shows a toast and finishes the hosting
     * activity; errors use the ResultHandler default.
     */
    public class CoolDehumidifyCallback extends ResultHandler {
        public CoolDehumidifyCallback(Context baseContext) {
            super(baseContext);
        }

        @Override
        public void handleData(JSONObject response) {
            NetProgressBar.cancelProgressDialog();
            UIUtils.showToast(CoolDehumidifyFragment.this.getActivity(), Utils.getString(R.string.Operation_successfully));
            CoolDehumidifyFragment.this.getActivity().finish();
        }

        @Override
        public void showErrorCode(int retCode, String msg) {
            super.showErrorCode(retCode, msg);
        }
    }
}
