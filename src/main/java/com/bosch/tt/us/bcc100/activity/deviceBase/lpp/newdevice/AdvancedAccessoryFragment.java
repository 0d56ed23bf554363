/*
 * Lets the user pick one accessory during advanced setup: humidifier, dehumidifier or none. The
 * choice is stored as "0", "1" or "2" in the shared AdvancedInitActivity.initBean and shown in
 * three check boxes through applyAccessoryValue. The int flag tracks the same choice and decides
 * what the next button does: 0 or 1 opens the matching sub-fragment in the fl_humidifier container
 * through showFragment, and 2 ends the step. Ending the step either sends initBean to the server
 * with initDevice, when the intent carried REQUESTDATA, or posts it as a sticky event and opens
 * InitDateTimeActivity. init must run before any click, because it creates the two sub-fragments
 * and the dialog that the click paths use.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.BriroTecDeviceActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init.InitDateTimeActivity;
import com.bosch.tt.us.bcc100.base.BaseFragment;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.DualFueDateBean;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.HideInitNextBean;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.OperateSuccessDialog;
import com.bosch.tt.us.bcc100.util.SPUtil;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import api.NetRequest;
import api.callback.ResultHandler;
import app.util.TextHelper;
import mode.DehumidifierSelectListener;
import mode.HideHumidifierRunnable;
import mode.HumidifierSelectListener;

import org.json.JSONObject;

public class AdvancedAccessoryFragment extends BaseFragment
{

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

    public AdvancedHumidifierFragment mHumidifierFragment;
    public AdvancedCoolDehumidifyFragment mCoolDehumidifyfragment;

    /**
     * Mirrors the accessory choice: 0 humidifier, 1 dehumidifier, 2 none. init overwrites this
     * default of 1 with the parsed initBean.accessory, and each row click sets it again.
     */
    public int flag = 1;

    @BindView(R.id.btn_init_next)
    public Button btn_init_next;
    /**
     * Runs the delayed return after a successful save. onDestroyView sets it to null, and
     * AccessorySaveCallback then skips the delayed step.
     */
    public Handler mHandler = new Handler();

    /**
     * i only selects the title posted in HideInitNextBean: 1 posts the humidifier string, and any
     * other value posts the dehumidifier string.
     */
    public final void showFragment(Fragment fragment, int i)
    {
        if (i == 1)
        {
            EventBusUtils.post(new HideInitNextBean(Utils.getString(R.string.humidifier)));
        }
        else
        {
            EventBusUtils.post(new HideInitNextBean(Utils.getString(R.string.dehumidifier)));
        }

        // The runnable is queued on mLlHimidifier's message queue rather than run at once, so it
        // runs on the UI thread after this method returns.
        mLlHimidifier.post(new HideHumidifierRunnable(this));
        // 将新的Fragment显示到需要的位置
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment already sits in fl_humidifier, so moving between the
        // two sub-fragments leaves only one attached.
        fragmentTransaction.replace(R.id.fl_humidifier, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public int getViewId()
    {
        return R.layout.fragment_accessory;
    }

    public OperateSuccessDialog mDialog;

    @Override
    public void init()
    {
        super.init();
        // Created once here so that AccessorySaveCallback can show and later dismiss the same
        // dialog.
        mDialog = new OperateSuccessDialog(getActivity());

        String m = AdvancedInitActivity.initBean.accessory;
        // accessory must be a numeric string: for example "2" gives flag 2. A non-numeric value
        // makes Integer.parseInt throw NumberFormatException, and init stops there.
        flag = Integer.parseInt(m);

        // On the next button, mRequestData is compared with the literal "REQUESTDATA" to choose
        // between saving now and moving to the date-time step. mMac is passed to both paths.
        mRequestData = getActivity().getIntent().getStringExtra("REQUESTDATA");
        mMac = getActivity().getIntent().getStringExtra("MAC");

        // 根据当前的mode的值显示以下
        applyAccessoryValue(AdvancedInitActivity.initBean.accessory);

        // 初始化两个Fragment
        mHumidifierFragment = new AdvancedHumidifierFragment();
        // Both sub-fragments are created once and reused, so values set on them before
        // showFragment persist between openings.
        mHumidifierFragment.modeListener = new HumidifierSelectListener(this);

        mCoolDehumidifyfragment = new AdvancedCoolDehumidifyFragment();
        mCoolDehumidifyfragment.listener = new DehumidifierSelectListener(this);

    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Drops pending runnables, including the two-second return, so they do not run after the
        // view is gone.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    public String mRequestData, mMac;

    //监听器写在这里
    @OnClick({ R.id.tv_humidifier, R.id.ll_humi_humidifier, R.id.tv_dehumidifier,
        R.id.ll_humi_dehumidifier, R.id.ll_humi_none, R.id.cb_humi_humidifier,
        R.id.cb_humi_dehumidifier, R.id.cb_humi_none, R.id.btn_init_next })
    public void onViewClicked(View view)
    {
        // Each check box shares a case with its row, so a tap on either selects the same accessory
        // and redraws all three boxes.
        switch (view.getId())
        {
            case R.id.cb_humi_humidifier:
            case R.id.ll_humi_humidifier:
                flag = 0;
                AdvancedInitActivity.initBean.accessory = 0 + "";
                // Only the humidifier choice resets initBean.humidifier to "0". Choosing the
                // dehumidifier leaves initBean.dehumidifier as it was.
                AdvancedInitActivity.initBean.humidifier = 0 + "";
                applyAccessoryValue(AdvancedInitActivity.initBean.accessory);
                break;

            case R.id.cb_humi_dehumidifier:
            case R.id.ll_humi_dehumidifier:
                flag = 1;
                AdvancedInitActivity.initBean.accessory = 1 + "";
                applyAccessoryValue(AdvancedInitActivity.initBean.accessory);
                break;

            case R.id.cb_humi_none:
            case R.id.ll_humi_none:
                flag = 2;
                AdvancedInitActivity.initBean.accessory = 2 + "";
                applyAccessoryValue(AdvancedInitActivity.initBean.accessory);
                break;

            case R.id.tv_humidifier:
                //发送mode给各个fragment
                flag = 0;
                // The sub-fragment receives the stored setting before it is shown, so it opens
                // with the current value.
                mHumidifierFragment.mode = AdvancedInitActivity.initBean.humidifier;
                showFragment(mHumidifierFragment, 1);
                break;

            case R.id.tv_dehumidifier:
                //发送mode给各个fragment
                flag = 1;
                mCoolDehumidifyfragment.selectedValue = AdvancedInitActivity.initBean.dehumidifier;
                showFragment(mCoolDehumidifyfragment, 2);
                break;

            // With flag 1 or 0, the next button opens the matching sub-fragment and saves the
            // header text of the activity's tv_head_desc under "onetotwo". The cast requires that
            // view to be an AutoResizeTextView.
            case R.id.btn_init_next:
                if (flag == 1)
                {
                    mCoolDehumidifyfragment.selectedValue =
                            AdvancedInitActivity.initBean.dehumidifier;
                    showFragment(mCoolDehumidifyfragment, 2);
                    AppCompatTextView textView1 =
                            (AutoResizeTextView) getActivity().findViewById(R.id.tv_head_desc);
                    SPUtil.put(getActivity(), "onetotwo", textView1.getText().toString());
                }
                else if (flag == 0)
                {
                    mHumidifierFragment.mode =
                            AdvancedInitActivity.initBean.humidifier;
                    showFragment(mHumidifierFragment, 1);
                    AppCompatTextView humidifertext =
                            (AutoResizeTextView) getActivity().findViewById(R.id.tv_head_desc);
                    SPUtil.put(getActivity(), "onetotwo", humidifertext.getText().toString());
                }
                else
                {
                    // With REQUESTDATA, the whole initBean is sent at once under "12" behind a
                    // wait message. Otherwise the bean is posted as a sticky event, so the
                    // date-time screen can receive it after it starts.
                    if ("REQUESTDATA".equals(mRequestData))
                    {
                        Utils.showWaitMess(getActivity());
                        NetRequest.getInstance(getActivity())
                            .initDevice(mMac, "12", AdvancedInitActivity.initBean,
                                AdvancedAccessoryFragment.this, new AccessorySaveCallback(getActivity()));
                    }
                    else
                    {
                        EventBusUtils.postSticky(new DualFueDateBean(AdvancedInitActivity.initBean));

                        Intent i = new Intent(getActivity(), InitDateTimeActivity.class);
                        i.putExtra("MAC", mMac);
                        startActivity(i);
                    }
                }
                break;
        }
    }

    /**
     * Unchecks all three boxes and hides both text links with GONE. It then checks the box
     * matching accessoryVal and sets that link to INVISIBLE, which keeps its layout space without
     * showing it. Values other than "0", "1" and "2" leave every box unchecked, and null throws
     * NullPointerException from the string switch.
     */
    public final void applyAccessoryValue(String accessoryVal)
    {

        cbHumiHumidifier.setChecked(false);
        cbHumiDehumidifier.setChecked(false);
        cbHumiNone.setChecked(false);
        tvDehumidifier.setVisibility(View.GONE);
        tvHumidifier.setVisibility(View.GONE);
        switch (accessoryVal)
        {
            case "0":
                cbHumiHumidifier.setChecked(true);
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
     * Handles the initDevice reply. As an inner class, it uses the enclosing fragment's mDialog
     * and mHandler.
     */
    public class AccessorySaveCallback extends ResultHandler
    {
        public AccessorySaveCallback(Context context) {
            super(context);
        }

        @Override
        public void handleData(JSONObject data)
        {
            TextHelper.showJsonError("ChangeGPSResult", data, "AccessoryFragment");
            // The success dialog appears at once. The screen change follows only if mHandler still
            // exists.
            mDialog.setText(Utils.getString(R.string.Operation_successfully));
            mDialog.show();
           if(mHandler != null)
           {
               // After 2000 ms the dialog closes and the progress preferences are emptied. The
               // current activity is then finished before the device activity starts.
               mHandler.postDelayed(new Runnable()
               {
                @Override
                public void run() {
                    mDialog.dismiss();
                    // The three progress preferences are cleared before returning to
                    // BriroTecDeviceActivity.
                    SPUtil.put(getActivity(), "zerotoone", "");
                    SPUtil.put(getActivity(), "onetotwo", "");
                    SPUtil.put(getActivity(), "advancedmBefore", "");
                    Intent intent = new Intent(getActivity(), BriroTecDeviceActivity.class);
                    getActivity().finish();
                    startActivity(intent);
                }
                }, 2000);

           }


        }

        /**
         * Only delegates to ResultHandler, so error display is left entirely to the base class.
         */
        @Override
        public void showErrorCode(int errorCode, String message)
        {
            super.showErrorCode(errorCode, message);
        }
    }


}
