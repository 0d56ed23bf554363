/*
 * Shows a two-way choice between thermostat and appliance and draws the pick as check images. On
 * Next it either posts a fossil-fuel event or swaps the setup container over to a dual-fuel
 * fragment. init must run before setSelection, because init looks up the two image views that
 * setSelection repaints. The dual-fuel fragment is built once in init from the static
 * AdvancedInitActivity.initBean and reused when Next is pressed. Every click ends by handing the
 * current selection to listener, if one is set.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseFragment;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.HideInitNextBean;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.SPUtil;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import mode.DualFuelSelectListener;
import mode.FanControlSelectListener;

public class AdvancedFanControlFragment extends BaseFragment {
	public FanControlListener listener;
	public ImageView applianceImage;
	public ImageView thermostatImage;
	public String selection = "0"; // "0": thermostat selected, "1": appliance selected
	public AdvancedHeatPumpDualFuelFragment dualFuelFragment;
	@BindView(R.id.btn_init_next)
	public Button mBtnInitNext;

	@Override
	public int getViewId() {
		return R.layout.popup_fun_control;
	}

	/**
	 * Any value other than "0" is drawn as the appliance choice, so "1" and "x" look the same, but
	 * the raw string is still stored and reported.
	 */
	public void setSelection(String string) {
		selection = string;
		if ("0".equals(selection)) {
			applianceImage.setImageResource(R.drawable.copy_cb_discheck);
			thermostatImage.setImageResource(R.drawable.copy_cb_check);
		} else {
			applianceImage.setImageResource(R.drawable.copy_cb_check);
			thermostatImage.setImageResource(R.drawable.copy_cb_discheck);
		}
	}

	@Override
	public void init() {
		super.init();
		// Paired with the unregister in onDestroy; both use mContext, so the same object is
		// registered and released.
		EventBusUtils.register(mContext);
		dualFuelFragment = new AdvancedHeatPumpDualFuelFragment();
		// Seeds the dual-fuel fragment before its views exist, so setSettings only stores the
		// values and that fragment's own init draws them later.
		dualFuelFragment.setSettings(AdvancedInitActivity.initBean.heatPumpType, AdvancedInitActivity.initBean.dualFuelBP, AdvancedInitActivity.initBean.dualFuelCD, AdvancedInitActivity.initBean.missingData);
		// DualFuelSelectListener is built around this fragment and is assignable to the dual-fuel
		// fragment's HeatPumpSettingsListener field, so that fragment's reports reach it.
		dualFuelFragment.listener = new DualFuelSelectListener(this);
		applianceImage = (ImageView) mInflate.findViewById(R.id.iv_appliance);
		RelativeLayout applianceLayout = (RelativeLayout) mInflate.findViewById(R.id.rl_appliance);
		thermostatImage = (ImageView) mInflate.findViewById(R.id.iv_thermostat);
		RelativeLayout thermostatLayout = (RelativeLayout) mInflate.findViewById(R.id.rl_thermostat);
		// Applies the default "0", or any value set before init, to the freshly found images.
		setSelection(selection);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBusUtils.unregister(mContext);
	}

	@OnClick({R.id.rl_appliance, R.id.rl_thermostat, R.id.btn_init_next})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_init_next:
				AutoResizeTextView tv_head_desc = getActivity().findViewById(R.id.tv_head_desc);
				// The branch depends on the activity's header text, not on selection. If the
				// header reads the fossil_fuel string, event code 1 is posted and no fragment is
				// swapped.
				if (tv_head_desc.getText().toString().equals(Utils.getString(R.string.fossil_fuel))) {
					EventBusUtils.post(new HideInitNextBean(1, Utils.getString(R.string.fossil_fuel)));
				} else {
					AdvancedHeatPumpDualFuelFragment dualFuelFragment = this.dualFuelFragment;
					// commit is asynchronous, so the replace happens later. The setSettings call
					// below therefore runs before the fragment's views exist and only refreshes
					// its stored fields.
					FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
					transaction.replace(R.id.fl_setup, dualFuelFragment);
					transaction.commit();
					this.dualFuelFragment.setSettings(AdvancedInitActivity.initBean.heatPumpType, AdvancedInitActivity.initBean.dualFuelBP,
							AdvancedInitActivity.initBean.dualFuelCD, AdvancedInitActivity.initBean.missingData);
					EventBusUtils.post(new HideInitNextBean( Utils.getString(R.string.Dual_Fuel)));
					// Stores a fixed marker under "advancedmThirdOne"; it is written only on the
					// dual-fuel path.
					SPUtil.put(mContext,"advancedmThirdOne","第一个fragment");
				}
				// On either branch, both keys get the header text as it reads at click time.
				SPUtil.put(getActivity(),"zerotoone",tv_head_desc.getText().toString());
				SPUtil.put(getActivity(),"zerotosecond",tv_head_desc.getText().toString());

				break;
			case R.id.rl_appliance:
				setSelection("1");
				break;
			case R.id.rl_thermostat:
				setSelection("0");
				break;
		}
		// Runs after every click, including Next.
		if (listener != null) {
			listener.onFanControlSelected(selection);
		}
	}

	/**
	 * Receives "0" or "1" as set by the row clicks, or whatever string setSelection was last
	 * given.
	 */
	public interface FanControlListener {
		void onFanControlSelected(String mode);
	}

}
