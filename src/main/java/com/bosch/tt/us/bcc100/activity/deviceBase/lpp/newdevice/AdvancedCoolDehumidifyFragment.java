/*
 * Shows a single enable or disable toggle for the dehumidifier setting, plus the next button of
 * that step. The caller sets selectedValue before the view is built; init draws it through
 * updateEnableImage, and each toggle tap flips it between "0" and "1". The next button either
 * saves AdvancedInitActivity.initBean to the server or passes it as a sticky event to the
 * date-time step. After any click, the current selectedValue is handed to the DehumidifyListener
 * if one is set.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.BriroTecDeviceActivity;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init.InitDateTimeActivity;
import com.bosch.tt.us.bcc100.base.BaseFragment;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.DualFueDateBean;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.OperateSuccessDialog;
import com.bosch.tt.us.bcc100.util.SPUtil;
import com.bosch.tt.us.bcc100.util.Utils;

import api.NetRequest;
import api.callback.ResultHandler;
import mode.DehumidifierSelectListener;

import org.json.JSONObject;

public class AdvancedCoolDehumidifyFragment extends BaseFragment
{
    @BindView(R.id.btn_init_next)
    public Button mBtnInitNext;

    public OperateSuccessDialog mDialog;

    /**
     * Holds "0" for disabled or "1" for enabled. AdvancedAccessoryFragment sets it from
     * initBean.dehumidifier before showing this fragment.
     */
    public String selectedValue;
    public String mRequestData, mMac, mHome;
    /**
     * Mirrors selectedValue, so the toggle knows which way to flip.
     */
    public boolean mEnable;
    public ImageView mEnableImage;

    /**
     * Set by AdvancedAccessoryFragment in its init. It may be null, which the click handler
     * checks.
     */
    public DehumidifyListener listener;
    public Handler mHandler = new Handler();

    public interface DehumidifyListener
    {
        void onDehumidifierSelected(String mode);
    }

    /**
     * Only "0" and "1" change the image and mEnable. Any other value leaves both as they were, and
     * null throws NullPointerException from the switch. mEnableImage must already be found, as it
     * is in init.
     */
    public void updateEnableImage(String value)
    {
        switch (value)
        {
            case "0":
                mEnableImage.setImageResource(R.drawable.sel_disable);
                mEnable = false;
                break;

            case "1":
                mEnableImage.setImageResource(R.drawable.sel_enable);
                mEnable = true;
                break;
        }
    }

    @Override
    public int getViewId()
    {
        return R.layout.popup_cool_dehumidify;
    }

    @Override
    public void init()
    {
        super.init();

        // Registered with mContext and unregistered in onDestroy, so the registration lasts beyond
        // a view rebuild.
        EventBusUtils.register(mContext);
        mDialog = new OperateSuccessDialog(getActivity());
        mRequestData = getActivity().getIntent().getStringExtra("REQUESTDATA");
        mMac = getActivity().getIntent().getStringExtra("MAC");
        mHome = getActivity().getIntent().getStringExtra("HOME");

        // The toggle image is looked up from the inflated view rather than bound, then drawn from
        // selectedValue.
        mEnableImage = mInflate.findViewById(R.id.iv_sel_enable);
        updateEnableImage(selectedValue);

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBusUtils.unregister(mContext);
        // Cancels a pending two-second return. The null value then makes DehumidifySaveCallback
        // skip scheduling one.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    @OnClick({ R.id.iv_sel_enable, R.id.btn_init_next })
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_sel_enable:
                // The flip reads mEnable, not selectedValue. If selectedValue held something other
                // than "0" or "1", mEnable stays false and the first tap sets "1".
                if (mEnable)
                {
                    selectedValue = "0";
                    updateEnableImage(selectedValue);
                }
                else
                {
                    selectedValue = "1";
                    updateEnableImage(selectedValue);
                }
                break;

            case R.id.btn_init_next:

                // 需要进行一个request操作
                if ("REQUESTDATA".equals(mRequestData))
                {
                    // 显示waiting dialog
                    Utils.showWaitMess(getActivity());
                    // Sends the whole initBean, not only selectedValue, and the reply goes to
                    // DehumidifySaveCallback.
                    NetRequest.getInstance(getActivity())
                        .initDevice(mMac, "12", AdvancedInitActivity.initBean, this,
                            new DehumidifySaveCallback(getActivity()));// 保存

                }
                else
                {
                    // Unlike the accessory step, this path also forwards HOME to the date-time
                    // screen.
                    EventBusUtils.postSticky(new DualFueDateBean(AdvancedInitActivity.initBean));

                    Intent i = new Intent(getActivity(), InitDateTimeActivity.class);
                    i.putExtra("MAC", mMac);
                    i.putExtra("HOME", mHome);
                    startActivity(i);
                }

                break;

            default:
                break;

        }
        // Runs after every click, the next button included, so the listener receives selectedValue
        // even when the toggle was never tapped.
        if(listener!=null) {
            listener.onDehumidifierSelected(selectedValue);
        }

    }

    /**
     * Bound to the same button as onViewClicked(View). The binding calls this method first, then
     * the other one.
     */
    @OnClick(R.id.btn_init_next)
    public void onViewClicked()
    {

    }

    /**
     * Handles the initDevice reply using the enclosing fragment's dialog and handler.
     */
    public class DehumidifySaveCallback extends ResultHandler
    {

        public DehumidifySaveCallback(Context context)
        {
            super(context);
        }

        @Override
        public void handleData(JSONObject data)
        {
            // Closes the progress dialog before the success dialog is shown.
            NetProgressBar.cancelProgressDialog();
            mDialog.setText(Utils.getString(R.string.Operation_successfully));
            mDialog.show();

            if (mHandler != null)
            {
                // After 2000 ms the preferences are cleared and BriroTecDeviceActivity replaces this
                // activity.
                mHandler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        mDialog.dismiss();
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
         * Only delegates to ResultHandler's error handling.
         */
        @Override
        public void showErrorCode(int errorCode, String message)
        {
            super.showErrorCode(errorCode, message);
        }
    }
}
