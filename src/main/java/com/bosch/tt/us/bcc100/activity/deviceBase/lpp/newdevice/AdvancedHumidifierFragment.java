/*
 * Fragment page for choosing between two humidifier options, with the choice kept in mode as "0"
 * or "1", and for moving on with the Next button. init reads the MAC, home and REQUESTDATA extras
 * from the hosting activity's intent, finds the two icons and shows the default choice. On Next,
 * onViewClicked either sends AdvancedInitActivity.initBean to the server through
 * NetRequest.initDevice or posts it as a sticky event and opens InitDateTimeActivity. On success,
 * ActivationCallback shows a dialog and uses the shared handler to move on later; onDestroy clears
 * that handler so a late result does nothing.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import mode.HumidifierSelectListener;
import api.callback.ResultHandler;
import api.NetRequest;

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

import org.json.JSONObject;

public class AdvancedHumidifierFragment extends BaseFragment {
	/** 模式选择模式 */
	public String mode = "0";
	/** Home ID */
	public String homeId;
	@BindView(R.id.btn_init_next)
	public Button btnInitNext;
	/** 设备MAC地址 */
	public String macAddress;
	/** OperateSuccessDialog */
	public OperateSuccessDialog successDialog;
	/**
	 * Holds the REQUESTDATA extra; Next takes the server path only when it equals the literal
	 * "REQUESTDATA", so a missing extra (null) takes the date-time path.
	 */
	public String requestData;
	/**
	 * Found in init by findViewById rather than by ButterKnife, so updateMode must not run before
	 * init.
	 */
	public ImageView applianceIcon;
	public ImageView thermostatIcon;
	/**
	 * Optional; when set, it is told the current mode after every handled click.
	 */
	public OnModeChangeListener modeListener;
	/**
	 * Shared with ActivationCallback; onDestroy sets it to null, which handleData reads as the
	 * fragment being gone.
	 */
	public Handler handler = new Handler();

	/**
	 * Mode "0" checks the thermostat icon and unchecks the appliance icon, and any other value,
	 * such as "1", does the reverse, so exactly one icon shows checked after each call.
	 */
	public void updateMode(String mode_language) {
		this.mode = mode_language;
		if ("0".equals(mode)) {
			applianceIcon.setImageResource(R.drawable.copy_cb_discheck);
			thermostatIcon.setImageResource(R.drawable.copy_cb_check);
		} else {
			applianceIcon.setImageResource(R.drawable.copy_cb_check);
			thermostatIcon.setImageResource(R.drawable.copy_cb_discheck);
		}
	}

	/**
	 * 点击事件
	 * 
	 * @param view
	 *            view
	 */
	@OnClick({ R.id.rl_Eva, R.id.rl_sh, R.id.btn_init_next })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		// rl_Eva selects mode "1" (appliance checked) and rl_sh selects mode "0" (thermostat
		// checked).
		case R.id.rl_Eva:
			updateMode("1");
			break;
		case R.id.rl_sh:
			updateMode("0");
			break;
		case R.id.btn_init_next:
			// The literal is compared first, so a null requestData simply falls to the else
			// branch.
			if ("REQUESTDATA".equals(requestData)) {
				Utils.showWaitMess(getActivity());
				// The wait indicator shown just above is cancelled in
				// ActivationCallback.handleData once the request succeeds.
				NetRequest.getInstance(getActivity()).initDevice(macAddress, "12",AdvancedInitActivity.initBean,
						this, new ActivationCallback(getActivity()));
			} else {
				// Posted sticky so that a subscriber registering later, after the new activity
				// starts, still receives the latest DualFueDateBean.
				EventBusUtils.postSticky(new DualFueDateBean(AdvancedInitActivity.initBean));
	            Intent intentDatetime = new Intent(getActivity(), InitDateTimeActivity.class);
	            intentDatetime.putExtra("MAC",macAddress);
	            intentDatetime.putExtra("HOME",homeId);
	            startActivity(intentDatetime);
			}
			break;
		default:
			break;
		}
		// Runs after every click, including Next, and reports the current mode.
		if (null != modeListener) {
			modeListener.onHumidifierSelected(mode);
		}
	}

	@Override
	public void init() {
		super.init();
		EventBusUtils.register(mContext);
		successDialog = new OperateSuccessDialog(getActivity());
		// Any of these extras may be null when the hosting intent lacks them; only requestData is
		// checked before use.
		requestData = getActivity().getIntent().getStringExtra("REQUESTDATA");
		macAddress = getActivity().getIntent().getStringExtra("MAC");
		homeId  = getActivity().getIntent().getStringExtra("HOME");
		applianceIcon = (ImageView) mInflate.findViewById(R.id.iv_appliance);
		RelativeLayout rl_Eva = (RelativeLayout) mInflate.findViewById(R.id.rl_Eva);
		thermostatIcon = (ImageView) mInflate.findViewById(R.id.iv_thermostat);
		RelativeLayout rl_sh = (RelativeLayout) mInflate.findViewById(R.id.rl_sh);
		// Applies the current mode, "0" unless changed before init, to the icons now that they
		// have been found.
		updateMode(mode);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBusUtils.unregister(mContext);
		// Removing pending posts cancels a delayed navigation that has not run yet, and the null
		// lets handleData detect the destroyed fragment.
		this.handler.removeCallbacksAndMessages(null);
		this.handler = null;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public int getViewId() {
		return R.layout.popup_hunidifier_accessory;
	}
	/**
	 * Result handler for the init request; only success is customised, while errors go through
	 * ResultHandler's own showErrorCode.
	 */
	public class ActivationCallback extends ResultHandler {
        public ActivationCallback(Context context) {
            super(context);
        }

        @Override
        public void handleData(JSONObject data) {
            NetProgressBar.cancelProgressDialog();
            // The progress dialog is cancelled before this check, so it is closed even when the
            // fragment is already destroyed.
            if (handler == null) {
                return;
            }

            // 弹出操作成功对话框
            successDialog.setText(Utils.getString(R.string.Operation_successfully));
            successDialog.show();
            if (handler != null) {
                // After 2000 ms this dismisses the dialog, sets three SPUtil keys to "" and
                // replaces the current activity with BriroTecDeviceActivity.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        successDialog.dismiss();
                        SPUtil.put(getActivity(), "zerotoone", "");
                        SPUtil.put(getActivity(), "onetotwo", "");
                        SPUtil.put(getActivity(), "advancedmBefore", "");
                        Intent intent = new Intent(getActivity(), BriroTecDeviceActivity.class);
                        getActivity().finish();
                        startActivity(intent);
                    }
                }, 2 * 1000);
            }

        }

        @Override
        public void showErrorCode(int errorCode, String errorString) {
            super.showErrorCode(errorCode, errorString);
        }
    }

	/** 模式选择回调 */
	public interface OnModeChangeListener {
		/**
		 * Receives "0" or "1", the same values that updateMode uses.
		 */
		void onHumidifierSelected(String mode);
	}
}
