/*
 * Edits the dual-fuel settings: a cool/heat mode, a balance temperature of 5 to 60, a changeover
 * delay of 45 to 180 in steps of 5, and which source runs when data is missing. Values arrive
 * through setSettings, possibly before init creates the views; init then draws them. Clicks change
 * the values through arrows, picker popups or toggles, and each click ends by reporting all four
 * values to listener. setMissingData also writes the choice into the static
 * AdvancedInitActivity.initBean. The first Next button only swaps the rv_heat_setup panel for the
 * lv_oat_setup panel, and the second posts the finishing event.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseFragment;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.HideInitNextBean;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.SPUtil;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import app.popup.NumberPickerPopup;
import mode.DelaySeekListener;
import mode.DualFuelSelectListener;
import mode.FirstPopupDismissListener;
import mode.SecondPopupDismissListener;
import mode.TemperatureSeekListener;

public class AdvancedHeatPumpDualFuelFragment extends BaseFragment {
	public HeatPumpSettingsListener listener;
	@BindView(R.id.rv_heat_setup)
	public RelativeLayout rv_heat_setup;
	@BindView(R.id.lv_oat_setup)
	public RelativeLayout lv_oat_setup;
	@BindView(R.id.iv_fossil_fuel)
	public ImageView iv_fossil_fuel;
	@BindView(R.id.iv_heat_pump)
	public ImageView iv_heat_pump;
	@BindView(R.id.btn_init_next)
	public Button btn_init_next;
	@BindView(R.id.btn_init_next1)
	public Button btn_init_next1;
	public String mode = "0"; // "0": cool, "1": heat
	public ImageView coolHeatImage;
	public TextView balanceText;
	public TextView changeoverText;
	public NumberPickerPopup balancePicker;
	public NumberPickerPopup changeoverPicker;
	public int activePicker = 1; // 1: balance point, 2: changeover delay
	/**
	 * Starts at 40. The arrow buttons keep it within 5 to 60, while setSettings copies it without
	 * a range check.
	 */
	public int temperature = 40;
	/**
	 * Starts at 45, the lowest value; the arrows move it by 5 and keep it between 45 and 180.
	 */
	public int delay = 45;
	public String missingData = "0"; // "0": heat pump, "1": fossil fuel


	/**
	 * Stores the values, keeping the previous missingData when null is passed. The text fields and
	 * mode image are refreshed only once init has found them (balanceText non-null); otherwise
	 * init draws them later. missingData is only stored here, and the check images change only
	 * through setMissingData.
	 */
	@SuppressLint("SetTextI18n")
	public void setSettings(String mode, int temperature, int delay, String missingData) {

		this.mode = mode;
		this.temperature = temperature;
		this.delay = delay;
		if (missingData != null) {
			this.missingData = missingData;
		}
		Log.i("AdvancedHeatPumpDual", "missingdata: " + missingData);
		if (balanceText != null) {
			balanceText.setText(temperature + " ℉");
			changeoverText.setText(delay + " sec");
			updateMode(this.mode);
		}
	}

	@Override
	public int getViewId() {
		return R.layout.fragment_heat_pump_dual;
	}

	/**
	 * Resets both underlines, then picks the cool or heat image; any other mode string leaves the
	 * image as it was. It then highlights the field named by activePicker with wite_line, and for
	 * values other than 1 or 2 both stay hui_line. It needs init first, since it dereferences the
	 * looked-up views.
	 */
	public void updateMode(String mode) {
		balanceText.setBackgroundResource(R.drawable.hui_line);
		changeoverText.setBackgroundResource(R.drawable.hui_line);
		switch (mode) {
			case "0":
				coolHeatImage.setImageResource(R.drawable.sel_cool);
				break;
			case "1":
				coolHeatImage.setImageResource(R.drawable.sel_heat);
				break;
		}
		switch (activePicker) {
			case 1:
				balanceText.setBackgroundResource(R.drawable.wite_line);
				changeoverText.setBackgroundResource(R.drawable.hui_line);
				break;
			case 2:
				balanceText.setBackgroundResource(R.drawable.hui_line);
				changeoverText.setBackgroundResource(R.drawable.wite_line);
				break;
		}
	}

	/**
	 * Order matters: the views must be found before the text calls and updateMode at the end.
	 * setMissingData relies on iv_fossil_fuel and iv_heat_pump already being bound.
	 */
	@SuppressLint("SetTextI18n")
	@Override
	public void init() {
		super.init();
		EventBusUtils.register(mContext);
		coolHeatImage = (ImageView) mInflate.findViewById(R.id.iv_sel_cool_heat);
		balanceText = (TextView) mInflate.findViewById(R.id.tv_balanc);
		changeoverText = (TextView) mInflate.findViewById(R.id.tv_changeover);
		ImageView leftImage = (ImageView) mInflate.findViewById(R.id.iv_left);
		ImageView rigthImage = (ImageView) mInflate.findViewById(R.id.iv_right);

		balancePicker = new NumberPickerPopup(mContext, -1, -2);
		// Each popup gets its own dismiss listener and, below, its own value callback, all built
		// around this fragment.
		balancePicker.setOnDismissListener(new FirstPopupDismissListener(this));

		changeoverPicker = new NumberPickerPopup(mContext, -1, -2);
		changeoverPicker.setOnDismissListener(new SecondPopupDismissListener(this));
		// Draws the stored missingData choice and copies it into AdvancedInitActivity.initBean, so
		// opening this screen writes that field even without a click.
		setMissingData(missingData);

		balancePicker.callback = new TemperatureSeekListener(this);
		changeoverPicker.callback = new DelaySeekListener(this);

		balanceText.setText(temperature + " ℉");
		changeoverText.setText(delay + " sec");
		updateMode(mode);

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
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}


	@SuppressLint("SetTextI18n")
	@OnClick({R.id.tv_balanc, R.id.tv_changeover, R.id.iv_right, R.id.iv_left, R.id.iv_sel_cool_heat, R.id.btn_init_next, R.id.rl_fossil_fuel, R.id.rl_heat_pump, R.id.btn_init_next1})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_init_next:
				rv_heat_setup.setVisibility(View.GONE);
				lv_oat_setup.setVisibility(View.VISIBLE);
				// Sets a static flag on AdvancedInitActivity; this branch sends nothing besides
				// the listener report below.
				AdvancedInitActivity.dualFuePending=true;
				break;
			case R.id.btn_init_next1:
				// Uses event code 7, while the fan-control fragment's fossil-fuel path uses 1. The
				// header text is then saved under the same two keys that fragment uses.
				EventBusUtils.post(new HideInitNextBean(7,Utils.getString(R.string.Dual_Fuel)));
				AutoResizeTextView tv_head_desc = getActivity().findViewById(R.id.tv_head_desc);
				SPUtil.put(getActivity(),"zerotoone",tv_head_desc.getText().toString());
				SPUtil.put(getActivity(),"zerotosecond",tv_head_desc.getText().toString());
				break;
			case R.id.iv_sel_cool_heat:
				// Toggles: "0" becomes "1", and "1" or any other string becomes "0".
				if ("0".equals(mode)) {
					mode = "1";
					updateMode(mode);
				} else {
					mode = "0";
					updateMode(mode);
				}
				break;
			case R.id.iv_left:
				// The arrows act on whichever field was tapped last. For example, temperature 5
				// with the left arrow stays 5, and delay 180 with the right arrow stays 180.
				if (activePicker == 1) {
					temperature -= 1;
					if (temperature < 5) {
						temperature = 5;
					}
					balanceText.setText(temperature + " ℉");
				} else {
					delay -= 5;
					if (delay < 45) {
						delay = 45;
					}
					changeoverText.setText(delay + " sec");
				}
				break;
			case R.id.iv_right:
				if (activePicker == 1) {
					temperature += 1;
					if (temperature > 60) {
						temperature = 60;
					}
					balanceText.setText(temperature + " ℉");
				} else {
					delay += 5;
					if (delay > 180) {
						delay = 180;
					}
					changeoverText.setText(delay + " sec");
				}
				break;
			case R.id.tv_balanc:
				activePicker = 1;
				// Builds 56 entries, "5" to "60": index i holds i + 5, so index 0 is 5 and index
				// 55 is 60, matching the arrow limits.
				String[] dataTemparature = new String[56];
				for (int i = 0; i < dataTemparature.length; i++) {
					dataTemparature[i] = "" + ((i + 5));
				}
				// The popup is shown before its values are set. If setValues throws, the error is
				// printed and the popup stays open with whatever it held.
				balancePicker.showAnchored(balanceText);
				try {
					balancePicker.setValues(dataTemparature, Utils.getStringItem(dataTemparature, String.valueOf(temperature)));
				} catch (Exception e) {
					e.printStackTrace();
					e.printStackTrace();
				}
				break;
			case R.id.tv_changeover:
				activePicker = 2;
				// Builds 28 entries from 45 to 180 in steps of 5: i = 27 gives 27 × 5 + 45 = 180.
				String[] datadelay = new String[28];
				for (int i = 0; i < datadelay.length; i++) {
					datadelay[i] = "" + ((i * 5) + 45);
				}
				changeoverPicker.showAnchored(changeoverText);
				try {
					changeoverPicker.setValues(datadelay, Utils.getStringItem(datadelay, String.valueOf(delay)));
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.rl_fossil_fuel:
				setMissingData("1");
				break;
			case R.id.rl_heat_pump:
				setMissingData("0");
				break;
		}

		// Reports the current values after every click.
		if (listener != null) {
			listener.onDualFuelSelected(mode, temperature, delay, missingData);
		}
	}

	/**
	 * Any value other than "0" selects fossil fuel, and initBean.missingData is then set to "1",
	 * while this field keeps the raw string. For example, passing "2" stores "2" here and "1" in
	 * initBean.
	 */
	public void setMissingData(String pDataMissing) {
		missingData = pDataMissing;

		if ("0".equals(missingData)) {
			iv_fossil_fuel.setImageResource(R.drawable.copy_cb_discheck);
			iv_heat_pump.setImageResource(R.drawable.copy_cb_check);
			AdvancedInitActivity.initBean.missingData =  "0";
		} else {
			iv_fossil_fuel.setImageResource(R.drawable.copy_cb_check);
			iv_heat_pump.setImageResource(R.drawable.copy_cb_discheck);
			AdvancedInitActivity.initBean.missingData =   "1";
		}
	}

	/**
	 * Arguments in order: mode, balance temperature, changeover delay, missingData.
	 */
	public interface HeatPumpSettingsListener {
		void onDualFuelSelected(String mode, int bp, int cd, String ref);
	}

}
