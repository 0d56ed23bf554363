/*
 * A fragment step that lets the user pick one of two options and shows the choice as a pair of
 * check icons. On the next button it either submits the shared InitActivity.initBean to the device
 * or passes it on to InitDateTimeActivity. init reads the MAC, home and request-mode extras from
 * the hosting activity's intent and draws the default selection "0". onViewClicked updates
 * selectedType and then reports it to presenter if one has been assigned. The icons are found in
 * init through mInflate, while btnInitNext is filled by the binding class.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseFragment;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.DualFueDateBean;
import api.callback.ResultHandler;
import api.NetRequest;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import app.device.init.listener.HumidifierListener;

import org.json.JSONObject;

public class HumidifierFragment extends BaseFragment {
    @BindView(R.id.btn_init_next)
    public Button btnInitNext;
    public TypePresenter presenter;
    // "0" 与 "1" 表示当前选中的项
    public String selectedType = "0";
    @Override
    public int getViewId() {

        return R.layout.popup_hunidifier_accessory;
    }

    public interface TypePresenter {
        void onHumidifierChanged(String humidifier);
    }

    public ImageView applianceIcon;
    public ImageView thermostatIcon;

    public String requestData;
    public String macAddress;
    public String homeId;
    @Override
    public void init() {
        super.init();
        // This registration is paired with the unregister in onDestroy, and both use mContext.
        EventBusUtils.register(mContext);
        // A missing extra leaves the field null. A null requestData simply fails the equals check
        // in onViewClicked and takes the date-and-time path.
        requestData = getActivity().getIntent().getStringExtra("REQUESTDATA");
        macAddress = getActivity().getIntent().getStringExtra("MAC");
        homeId = getActivity().getIntent().getStringExtra("HOME");

        applianceIcon = mInflate.findViewById(R.id.iv_appliance);
        RelativeLayout rlEVA = mInflate.findViewById(R.id.rl_Eva);
        thermostatIcon = mInflate.findViewById(R.id.iv_thermostat);
        RelativeLayout rlSh = mInflate.findViewById(R.id.rl_sh);

        // Must come after the icon lookups because updateSelection dereferences both icons.
        // Running it before they are assigned would throw NullPointerException.
        updateSelection(selectedType);

    }

    /**
     * Any value other than "0" counts as the second choice. "0" checks thermostatIcon and unchecks
     * applianceIcon, while "1", any other string or null does the reverse.
     */
    public void updateSelection(String selectedID) {
        this.selectedType = selectedID;
        if ("0".equals(selectedType)) {
            applianceIcon.setImageResource(R.drawable.copy_cb_discheck);
            thermostatIcon.setImageResource(R.drawable.copy_cb_check);
        } else {
            applianceIcon.setImageResource(R.drawable.copy_cb_check);
            thermostatIcon.setImageResource(R.drawable.copy_cb_discheck);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(mContext);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i("devtag2","onresume");
    }

    @OnClick({R.id.btn_init_next, R.id.rl_Eva, R.id.rl_sh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_init_next:
                // Only the exact string "REQUESTDATA" in the intent extra selects the direct
                // submit path. Anything else, including no extra at all, continues to the date and
                // time screen.
                if ("REQUESTDATA".equals(requestData)) {
                    // 提交设备初始化
                    Utils.showWaitMess(getActivity());
                    // The wait message shown here is dismissed in OperationCallback.handleData,
                    // which also finishes the activity on success.
                    NetRequest.getInstance(getActivity()).initDevice(macAddress, "12", InitActivity.initBean, HumidifierFragment.this, new OperationCallback(getActivity()));
                } else {
                    // 此处把配置对象通过eventbus 传到时间界面
                    DualFueDateBean bean =new DualFueDateBean( InitActivity.initBean);
                    // The bean wrapping initBean is posted through EventBusUtils.postSticky before
                    // InitDateTimeActivity is started with the MAC and HOME extras.
                    EventBusUtils.postSticky(bean);

                    Intent intentdate = new Intent(getActivity(), InitDateTimeActivity.class);
                    intentdate.putExtra("MAC", macAddress);
                    intentdate.putExtra("HOME", homeId);

                    // Started from the activity rather than the fragment, so the result for
                    // request code 0x01 is delivered to the activity's onActivityResult.
                    getActivity().startActivityForResult(intentdate, 0x01);


                }
                break;

            case R.id.rl_Eva:
                updateSelection("1");
                break;

            case R.id.rl_sh:

                updateSelection("0");
                break;
        }
        // Runs after every click, including the next button, so the presenter receives the current
        // selection even when it did not change.
        if(this.presenter!=null){
            this.presenter.onHumidifierChanged(selectedType);
        }
    }

    /**
     * Result handler for initDevice. On success it hides the progress dialog, shows a toast and
     * closes the hosting activity; errors go to ResultHandler's own handling.
     */
    public class OperationCallback extends ResultHandler {
        public OperationCallback(Context context) {
            super(context);
        }
        @Override
        public void handleData(JSONObject response) {
            NetProgressBar.cancelProgressDialog();
            UIUtils.showToast(HumidifierFragment.this.getActivity(),
                    Utils.getString(R.string.Operation_successfully));
            HumidifierFragment.this.getActivity().finish();
        }
        @Override
        public void showErrorCode(int returnCode, String errorCode) {
            super.showErrorCode(returnCode, errorCode);
        }
    }
}
