/*
 * Lets the user pick one accessory (humidifier, dehumidifier or none) during device setup and
 * records the choice in the shared InitActivity.initBean. init reads the intent extras, restores
 * the earlier choice and builds the two detail fragments, whose listeners call back into this one.
 * onViewClicked then updates initBean and either opens a detail fragment over the list or finishes
 * the step. Finishing either sends initBean to the device through NetRequest or hands it on as a
 * sticky event to InitDateTimeActivity.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseFragment;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.DualFueDateBean;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.HideInitNextBean;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.SPUtil;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import app.device.init.listener.DehumidifierListener;
import app.device.init.listener.HumidifierListener;
import app.device.init.listener.ShowHumidifierTask;
import api.NetRequest;
import api.callback.ResultHandler;
import app.util.TextHelper;

import org.json.JSONObject;

public class AccessoryFragment extends BaseFragment {


    @BindView(R.id.img_humidifier)
    public ImageView imgHumidifier;
    @BindView(R.id.cb_humi_humidifier)
    public CheckBox cbHumiHumidifier;
    @BindView(R.id.tv_humidifier)
    public TextView tvHumidifier;
    @BindView(R.id.ll_humi_humidifier)
    public RelativeLayout llHumiHumidifier;
    @BindView(R.id.img_dehumidifier)
    public ImageView imgDehumidifier;
    @BindView(R.id.cb_humi_dehumidifier)
    public CheckBox cbHumiDehumidifier;
    @BindView(R.id.tv_dehumidifier)
    public TextView tvDehumidifier;
    @BindView(R.id.ll_humi_dehumidifier)
    public RelativeLayout llHumiDehumidifier;
    @BindView(R.id.img_none)
    public ImageView imgNone;
    @BindView(R.id.cb_humi_none)
    public CheckBox cbHumiNone;
    @BindView(R.id.ll_humi_none)
    public RelativeLayout llHumiNone;
    @BindView(R.id.ll_use_check_1)
    public LinearLayout llUseCheck1;
    @BindView(R.id.ll_humidifier)
    public RelativeLayout mLlHimidifier;
    @BindView(R.id.fl_humidifier)
    public FrameLayout mFlHimidifier;
    @BindView(R.id.btn_init_next)
    public Button btn_init_next;
    /**
     * Internal code for the chosen accessory: 8 is dehumidifier, 9 is humidifier and 10 is none.
     * It is kept in step with initBean.accessory, which uses "1", "0" and "2" for the same
     * choices.
     */
    public int selectedOption = 8; // 初始默认除湿器
    public String mac;
    public HumidifierFragment humidifierFragment;
    public CoolDehumidifyFragment coolDehumidifyFragment;

    public String requestData;
    /**
     * Static, so the value is shared by every instance; init overwrites it with the HOME extra,
     * which is null when the intent lacks it.
     */
    public static String home = "Home";

    @Override
    public int getViewId() {
        return R.layout.fragment_accessory;
    }


    /**
     * 选择配件：0是加湿器，1是除湿器，2是无
     */
    public final void selectAccessory(String type) {
        // Clears all three boxes and hides both labels first, so only the chosen row ends up
        // checked; a type other than "0", "1" or "2" leaves nothing checked.
        cbHumiHumidifier.setChecked(false);
        cbHumiDehumidifier.setChecked(false);
        cbHumiNone.setChecked(false);
        tvDehumidifier.setVisibility(View.GONE);
        tvHumidifier.setVisibility(View.GONE);
        switch (type) {
            case "0":
                cbHumiHumidifier.setChecked(true);
                // INVISIBLE rather than GONE keeps the label's space in the chosen row while it
                // stays hidden.
                tvHumidifier.setVisibility(View.INVISIBLE);
                break;
            case "1":
                cbHumiDehumidifier.setChecked(true);
                tvDehumidifier.setVisibility(View.INVISIBLE);
                break;
            case "2":
                cbHumiNone.setChecked(true);
                break;
        }
    }

    /**
     * 显示fragment窗口，加湿器/除湿器.
     */

    public final void showFragment(Fragment fragment, int type) {
        // Type 1 titles the event with the humidifier string; any other value, such as the 2
        // passed for the cool-dehumidify fragment, uses the dehumidifier string.
        if (type == 1) {
            EventBusUtils.post(new HideInitNextBean(Utils.getString(R.string.humidifier)));
        } else {
            EventBusUtils.post(new HideInitNextBean(Utils.getString(R.string.dehumidifier)));
        }
        // The visibility switch is posted to the list layout's queue, so it runs later on the UI
        // thread. The replace below swaps out whatever fragment the container held, which lets
        // both detail fragments share one container.
        mLlHimidifier.post(new ShowHumidifierTask(this));
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_humidifier, fragment);
        transaction.commit();
    }

    /**
     * Undoes showFragment: it shows the accessory list again, hides the detail container and posts
     * HideInitNextBean(false). The detail fragment itself stays in the container, only hidden.
     */
    public void hideFragmentContainer() {
        mLlHimidifier.post(new Runnable() {
            @Override
            public void run() {
                mLlHimidifier.setVisibility(View.VISIBLE);
                mFlHimidifier.setVisibility(View.GONE);
            }
        });
        EventBusUtils.post(new HideInitNextBean(false));
    }

    @Override
    public void init() {
        super.init();
        requestData = getActivity().getIntent().getStringExtra("REQUESTDATA");
        mac = getActivity().getIntent().getStringExtra("MAC");
        home = getActivity().getIntent().getStringExtra("HOME");
        // Restores the earlier choice and maps it to selectedOption, so accessory "0" gives 9. Any
        // other value keeps the default 8 while leaving no box checked.
        selectAccessory(InitActivity.initBean.accessory);
        if ("0".equals(InitActivity.initBean.accessory)) {
            selectedOption = 9;
        } else if ("1".equals(InitActivity.initBean.accessory)) {
            selectedOption = 8;
        } else if ("2".equals(InitActivity.initBean.accessory)) {
            selectedOption = 10;
        }
        // Both detail fragments are built fresh on each init and reused for every later open;
        // their listeners hold this fragment so they can report back.
        humidifierFragment = new HumidifierFragment();
        humidifierFragment.presenter = new HumidifierListener(this);
        coolDehumidifyFragment = new CoolDehumidifyFragment();
        coolDehumidifyFragment.listener = new DehumidifierListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @OnClick({R.id.btn_init_next, R.id.ll_humi_humidifier, R.id.cb_humi_humidifier, R.id.tv_humidifier
            , R.id.ll_humi_dehumidifier, R.id.cb_humi_dehumidifier, R.id.tv_dehumidifier, R.id.ll_humi_none, R.id.cb_humi_none})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_humi_humidifier:
            case R.id.cb_humi_humidifier:
                // Picking the humidifier also resets initBean.humidifier to "0", so any earlier
                // humidifier subtype is dropped whenever this row or box is tapped.
                selectedOption = 9;
                InitActivity.initBean.accessory = "0";
                InitActivity.initBean.humidifier = "0";
                selectAccessory(InitActivity.initBean.accessory);
                break;
            case R.id.tv_humidifier:
                selectedOption = 9;
                // The label opens the detail fragment directly, seeded with the current initBean
                // value. It sets selectedOption but not initBean.accessory, and it leaves the
                // checkboxes as they are.
                humidifierFragment.selectedType = InitActivity.initBean.humidifier;
                showFragment(humidifierFragment, 1);
                break;
            case R.id.ll_humi_dehumidifier:
            case R.id.cb_humi_dehumidifier:
                InitActivity.initBean.accessory = "1";
                selectedOption = 8;
                selectAccessory(InitActivity.initBean.accessory);
                break;
            case R.id.tv_dehumidifier:
                // show DeHumidifierFragment;
                selectedOption = 8;
                coolDehumidifyFragment.state = InitActivity.initBean.dehumidifier;
                showFragment(coolDehumidifyFragment, 2);
                break;
            case R.id.ll_humi_none:
            case R.id.cb_humi_none:
                InitActivity.initBean.accessory = "2";
                selectedOption = 10;
                selectAccessory(InitActivity.initBean.accessory);
                break;
            case R.id.btn_init_next:
                // 选择除湿器或加湿器时显示对应的设置界面；否则提交数据或进入时间设置
            {
                // With the dehumidifier chosen (8), Next opens the cool-dehumidify fragment
                // instead of finishing, and the header text is saved under "mmonetotwo". Only
                // option 10 reaches the submit branch below.
                if (selectedOption == 8) {// dehumidifier
                    // coolDehumidifier
                    coolDehumidifyFragment.state = InitActivity.initBean.dehumidifier;
                    showFragment(coolDehumidifyFragment, 2);
                    AutoResizeTextView titleTextView = getActivity().findViewById(R.id.tv_head_desc);
                    SPUtil.put(getActivity(), "mmonetotwo", titleTextView.getText().toString());
                } else if (selectedOption == 9) {
                    int option = 1; // humidifier
                    humidifierFragment.selectedType = InitActivity.initBean.humidifier;
                    showFragment(humidifierFragment, option);
                    AutoResizeTextView titleTextView = getActivity().findViewById(R.id.tv_head_desc);
                    SPUtil.put(getActivity(), "mmonetotwo", titleTextView.getText().toString());
                } else {
                    // 调用接口
                    if ("REQUESTDATA".equals(requestData)) {
                        Utils.showWaitMess(getActivity());
                        NetRequest.getInstance(getActivity()).initDevice(mac, "12", InitActivity.initBean, AccessoryFragment.this,
                                new AccessoryCallback(getActivity()));
                    } else {
                        // Otherwise initBean travels as a sticky event, so InitDateTimeActivity
                        // can read it after it starts. Request code 1 lets the hosting activity
                        // pick up that screen's result.
                        EventBusUtils.postSticky(new DualFueDateBean(InitActivity.initBean));
                        Intent intent = new Intent(getActivity(), InitDateTimeActivity.class);
                        intent.putExtra("HOME", home);
                        intent.putExtra("MAC", mac);
                        getActivity().startActivityForResult(intent, 1);
                    }
                }

            }
            break;
            default:
                break;
        }

    }

    /**
     * Reply handler for the device-init request: on success it shows a toast and closes the
     * hosting activity, ending setup. Errors go to the ResultHandler default.
     */
    public class AccessoryCallback extends ResultHandler {
        public AccessoryCallback(Context context) {
            super(context);
        }

        @Override
        public void handleData(JSONObject response) {
            TextHelper.showJsonError("ChangeGPSResult", response, "AccessoryFragment");
            UIUtils.showToast(AccessoryFragment.this.getActivity(), Utils.getString(R.string.Operation_successfully));
            AccessoryFragment.this.getActivity().finish();
        }

        @Override
        public void showErrorCode(int retCode, String msg) {
            super.showErrorCode(retCode, msg);
        }
    }
}
