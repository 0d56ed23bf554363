/*
 * Shows a thermostat's operating mode as five checkmark rows (off, cool, heat, auto, emergency)
 * and lets the user change it. When the view is created, the stored device entry is loaded and its
 * mode string drives refreshMode and selectMode. These set the checkmarks, dim or light the cool,
 * heat and auto icons, show or hide the emergency row, and lock rows the equipment cannot run. A
 * tap in onClick redraws the marks at once and sendModeRequest posts the new code;
 * ModeRequestCallback saves the returned mode on success, or on failure redraws from the stored
 * mode, which the tap left unchanged. The static deviceEntry and the int mode field are the state
 * these paths share.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.mode;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.util.CopySuccessDialog;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.Utils;

import api.callback.ResultHandler;
import api.NetRequest;

import org.json.JSONObject;

public class LppHeatCoolModeFragment extends Fragment {
	public Unbinder unbinder;//ButterKnife绑定框架

	/**
	 * Static, so every instance and the inner callback read the same entry. It is reloaded from
	 * the database in onCreateView and after a successful request, and the draw methods read the
	 * stage and heat-type values from it.
	 */
	public static DeviceEntry deviceEntry;

	/**
	 * Read from the hosting activity's intent extra "getDistr" and passed unchanged to
	 * setModelMode; it is null when the extra is absent.
	 */
	public String distr;

	@BindView(R.id.iv_modeset_onoff)
	public ImageView mIvModesetOnoff;

	@BindView(R.id.iv_modeset_off)
	public ImageView mIvModesetOff;

	@BindView(R.id.iv_modeset_cool)
	public ImageView mIvModesetCool;

	@BindView(R.id.iv_modeset_heat)
	public ImageView mIvModesetHeat;

	@BindView(R.id.iv_modeset_em)
	public ImageView mIvModesetEm;

	@BindView(R.id.iv_modeset_auto)
	public ImageView mIvModesetAuto;

	@BindView(R.id.ll_modeset)
	public LinearLayout mLlModeset;

	@BindView(R.id.tv_modeset_onoff)
	public TextView mTvModesetOnoff;

	@BindView(R.id.tv_modeset_heat)
	public TextView mTvModesetHeat;

	@BindView(R.id.tv_modeset_cool)
	public TextView mTvModesetCool;

	@BindView(R.id.tv_modeset_auto)
	public TextView mTvModesetAuto;

	@BindView(R.id.ll_modeset_em)
	public RelativeLayout mLlModesetEm;

	@BindView(R.id.tv_modeset_em)
	public TextView mTvModesetEm;

	@BindView(R.id.iv_modeset_modeheat)
	public ImageView mIvModesetModeheat;

	@BindView(R.id.ll_modeset_heat)
	public LinearLayout mLlModesetHeat;

	@BindView(R.id.iv_modeset_modecool)
	public ImageView mIvModesetModecool;

	@BindView(R.id.ll_modeset_cool)
	public LinearLayout mLlModesetCool;

	@BindView(R.id.iv_modeset_modeauto)
	public ImageView mIvModesetModeauto;

	@BindView(R.id.ll_modeset_auto)
	public LinearLayout mLlModesetAuto;

	@BindView(R.id.iv_modeset_modeem)
	public ImageView mIvModesetModeem;

	public CopySuccessDialog copySuccessDialog;

	/**
	 * Current mode code: 0 off, 1 cool, 2 heat, 3 auto, 4 emergency, matching the cases in
	 * onClick. sendModeRequest sends this value and refreshMode's switch reads it.
	 */
	public int mode = 0;
	public Context context;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_heat_cool_mode, container, false);
		unbinder = ButterKnife.bind(this, view);
		context = getContext();
		distr = getActivity().getIntent().getStringExtra("getDistr");
		copySuccessDialog = new CopySuccessDialog(getActivity());


		// Any failure here, such as a null database entry or a mode string that is not a number,
		// is only printed. The view is still returned, with no marks or dimming applied.
		try {
			deviceEntry = Utils.getDatabaseEntry();
			deviceEntry.getPower();
			mode = Integer.parseInt(deviceEntry.getMode());
			// refreshMode only sets one checkmark, so selectMode follows to redraw all five and
			// clear the rest. Example: a stored mode of "2" gives mode 2, so heat is checked and
			// off, cool, auto and emergency are unchecked.
			refreshMode(mode);
			selectMode(Integer.parseInt("" + mode));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls every bound view. A callback that arrives later then finds mIvModesetOff null in
		// selectMode and stops there.
		unbinder.unbind();
	}

	/**
	 * The five rows share this one handler. Each case draws the checkmarks first, so the tap shows
	 * before any reply arrives. The stored entry is not changed here, so a failed request can
	 * restore the old mode from it.
	 */
	@OnClick({R.id.iv_modeset_off, R.id.ll_modeset_cool, R.id.ll_modeset_heat, R.id.ll_modeset_auto,
			R.id.ll_modeset_em})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_modeset_off:
				mode = 0;
				mIvModesetCool.setImageResource(R.drawable.copy_cb_discheck);
				mIvModesetHeat.setImageResource(R.drawable.copy_cb_discheck);
				mIvModesetAuto.setImageResource(R.drawable.copy_cb_discheck);
				mIvModesetEm.setImageResource(R.drawable.copy_cb_discheck);
				mIvModesetOff.setImageResource(R.drawable.copy_cb_check);
				break;
			case R.id.ll_modeset_cool:
				mode = 1;
				mIvModesetCool.setImageResource(R.drawable.copy_cb_check);
				mIvModesetHeat.setImageResource(R.drawable.copy_cb_discheck);
				mIvModesetAuto.setImageResource(R.drawable.copy_cb_discheck);
				mIvModesetEm.setImageResource(R.drawable.copy_cb_discheck);
				mIvModesetOff.setImageResource(R.drawable.copy_cb_discheck);
				break;
			case R.id.ll_modeset_heat:
				mode = 2;
				mIvModesetCool.setImageResource(R.drawable.copy_cb_discheck);
				mIvModesetHeat.setImageResource(R.drawable.copy_cb_check);
				mIvModesetAuto.setImageResource(R.drawable.copy_cb_discheck);
				mIvModesetEm.setImageResource(R.drawable.copy_cb_discheck);
				mIvModesetOff.setImageResource(R.drawable.copy_cb_discheck);
				break;
			case R.id.ll_modeset_auto:
				mode = 3;
				mIvModesetCool.setImageResource(R.drawable.copy_cb_discheck);
				mIvModesetHeat.setImageResource(R.drawable.copy_cb_discheck);
				mIvModesetAuto.setImageResource(R.drawable.copy_cb_check);
				mIvModesetEm.setImageResource(R.drawable.copy_cb_discheck);
				mIvModesetOff.setImageResource(R.drawable.copy_cb_discheck);
				break;
			case R.id.ll_modeset_em:
				mode = 4;
				mIvModesetOff.setImageResource(R.drawable.copy_cb_discheck);
				mIvModesetCool.setImageResource(R.drawable.copy_cb_discheck);
				mIvModesetHeat.setImageResource(R.drawable.copy_cb_discheck);
				mIvModesetAuto.setImageResource(R.drawable.copy_cb_discheck);
				mIvModesetEm.setImageResource(R.drawable.copy_cb_check);
				break;
		}

		// The request reads the mode field that was just set, and refreshMode then lights or dims
		// the icons. For example, tapping off (0) dims cool, heat and auto and gives the emergency
		// row its off look.
		sendModeRequest();
		refreshMode(mode);

	}

	/**
	 * 发送 modeRequest 模式请求
	 */
	public void sendModeRequest() {
		// Only mode_id is taken from this fresh entry. The mode sent is the field, as a decimal
		// string such as "3".
		DeviceEntry entry = Utils.getDatabaseEntry();
		// Shows a wait indicator, which handleData closes with
		// NetProgressBar.cancelProgressDialog.
		Utils.showWaitMess(context);
		NetRequest.getInstance(context).setModelMode(SystemBean.getInstance().getDevice_id(), entry.getMode_id(), mode + "", distr, LppHeatCoolModeFragment.this, new ModeRequestCallback());
	}

	/**
	 * Handles the reply to setModelMode. As an inner class it writes the enclosing fragment's mode
	 * and deviceEntry.
	 */
	public class ModeRequestCallback extends ResultHandler {
		public ModeRequestCallback() {
			super(LppHeatCoolModeFragment.this.context);
		}

		@Override
		public void handleData(JSONObject result) {
			NetProgressBar.cancelProgressDialog();
			try {
				LogUtil.i("LppHeatCoolModeFragment", "result::" + result);
				// The mode the server returns is the one stored, not the one sent. The static
				// entry is then reloaded, so later error paths restore to this value.
				DeviceEntry entry = Utils.getDatabaseEntry();
				entry.setMode(result.getString("mode"));
				entry.save();
				deviceEntry = Utils.getDatabaseEntry();
				// A non-numeric mode in the reply throws here after the entry is already saved.
				// The exception is printed and the success dialog is skipped.
				mode = Integer.parseInt(result.getString("mode"));
				// The screen is not redrawn here, because it already shows the tapped mode from
				// onClick.
				copySuccessDialog.setText(Utils.getString(R.string.Operation_successfully));
				copySuccessDialog.show();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void showNetError(String error) {
			super.showNetError(error);
			// Reverts the marks to the last stored mode, which onClick never changed. For example,
			// stored "1" restores cool after a failed tap on heat. An empty stored mode leaves the
			// screen as it was tapped.
			String Mode = deviceEntry.getMode();
			LogUtil.i("LppHeatCoolModeFragment", "Mode==," + Mode);
			if (!TextUtils.isEmpty(Mode)) {
				selectMode(Integer.parseInt(Mode));
			}
		}

		@Override
		public void showErrorCode(int statusCode, String message) {
			super.showErrorCode(statusCode, message);
			// Makes the same revert as for a network error, this time when the server answers with
			// an error status.
			String Mode = deviceEntry.getMode();
			LogUtil.i("LppHeatCoolModeFragment", "Mode==," + Mode);
			if (!TextUtils.isEmpty(Mode)) {
				selectMode(Integer.parseInt(Mode));
			}
		}

	}


	/**
	 * Takes dimming and the emergency row from the parameter but picks the checkmark from the
	 * field this.mode; onClick and onCreateView set the field to the same value first. It never
	 * unchecks a row, so earlier marks must already be cleared. Mode 0 dims the three icons and
	 * passes 0 to updateEmergencyButton; any other code lights them and passes 1.
	 */
	public void refreshMode(int mode) {
		if (mode == 0) {
			setModesDimmed(true);
			updateEmergencyButton(0);
		} else {
			setModesDimmed(false);
			updateEmergencyButton(1);

			switch (this.mode) {
				case 0://off
					mIvModesetOff.setImageResource(R.drawable.copy_cb_check);
					break;
				case 1://cool
					mIvModesetCool.setImageResource(R.drawable.copy_cb_check);
					break;
				case 2://heat
					mIvModesetHeat.setImageResource(R.drawable.copy_cb_check);
					break;
				case 3:
					mIvModesetAuto.setImageResource(R.drawable.copy_cb_check);
					break;
				case 4:
					mIvModesetEm.setImageResource(R.drawable.copy_cb_check);
					break;
			}
		}


		// Runs after the dimming above, because setModesDimmed(false) relights cool and auto and
		// would overwrite this lock if it ran first. Nothing in this class makes these rows
		// clickable again, so the lock lasts for the life of the view.
		if (deviceEntry.getCool_stages() != null && deviceEntry.getCool_stages().equals("0")) {//不能制冷
			mLlModesetCool.setClickable(false);
			mLlModesetAuto.setClickable(false);
			mTvModesetCool.setTextColor(Utils.getColor(R.color.mode_off));
			mTvModesetAuto.setTextColor(Utils.getColor(R.color.mode_off));
			mIvModesetModecool.setImageResource(R.drawable.mode_set_off_cool);
			mIvModesetModeauto.setImageResource(R.drawable.mode_set_auto_off);
		}

		// Heat type "2" is exempt, so a heat pump with zero heat stages keeps heat and auto
		// available. If either value is null, the lock is skipped.
		if (deviceEntry.getHeat_stages() != null && deviceEntry.getHeatType() != null &&
				deviceEntry.getHeat_stages().equals("0") && !deviceEntry.getHeatType().equals("2")) {//不能制热,并且不是heat_pump
			mLlModesetHeat.setClickable(false);
			mLlModesetAuto.setClickable(false);
			mTvModesetHeat.setTextColor(Utils.getColor(R.color.mode_off));
			mTvModesetAuto.setTextColor(Utils.getColor(R.color.mode_off));
			mIvModesetModeheat.setImageResource(R.drawable.mode_set_off_heat);
			mIvModesetModeauto.setImageResource(R.drawable.mode_set_auto_off);
		}


	}

	/**
	 * Redraws all five checkmarks and stores the code in the field. Returns early when the stored
	 * mode is empty, whatever the argument, or when onDestroyView has unbound the views (a request
	 * that fails after the page is left). A code outside 0 to 4 changes neither the checks nor
	 * the field, only the dimming. The emergency row is not touched.
	 */
	public final void selectMode(int mode) {

		if (deviceEntry.getMode().equals("") || mIvModesetOff == null) {
			return;
		}
		if (mode == 0) {
			setModesDimmed(true);
		} else {
			setModesDimmed(false);
		}

		switch (mode) {
			case 0:
				this.mode = 0;
				mIvModesetCool.setImageResource(R.drawable.copy_cb_discheck);
				mIvModesetHeat.setImageResource(R.drawable.copy_cb_discheck);
				mIvModesetAuto.setImageResource(R.drawable.copy_cb_discheck);
				mIvModesetEm.setImageResource(R.drawable.copy_cb_discheck);

				mIvModesetOff.setImageResource(R.drawable.copy_cb_check);
				break;
			case 1:
				this.mode = 1;
				mIvModesetCool.setImageResource(R.drawable.copy_cb_check);
				mIvModesetHeat.setImageResource(R.drawable.copy_cb_discheck);
				mIvModesetAuto.setImageResource(R.drawable.copy_cb_discheck);
				mIvModesetEm.setImageResource(R.drawable.copy_cb_discheck);
				mIvModesetOff.setImageResource(R.drawable.copy_cb_discheck);
				break;
			case 2:
				this.mode = 2;
				mIvModesetCool.setImageResource(R.drawable.copy_cb_discheck);
				mIvModesetHeat.setImageResource(R.drawable.copy_cb_check);
				mIvModesetAuto.setImageResource(R.drawable.copy_cb_discheck);
				mIvModesetEm.setImageResource(R.drawable.copy_cb_discheck);
				mIvModesetOff.setImageResource(R.drawable.copy_cb_discheck);
				break;
			case 3:
				this.mode = 3;
				mIvModesetCool.setImageResource(R.drawable.copy_cb_discheck);
				mIvModesetHeat.setImageResource(R.drawable.copy_cb_discheck);
				mIvModesetAuto.setImageResource(R.drawable.copy_cb_check);
				mIvModesetEm.setImageResource(R.drawable.copy_cb_discheck);
				mIvModesetOff.setImageResource(R.drawable.copy_cb_discheck);
				break;
			case 4:
				this.mode = 4;
				mIvModesetCool.setImageResource(R.drawable.copy_cb_discheck);
				mIvModesetHeat.setImageResource(R.drawable.copy_cb_discheck);
				mIvModesetAuto.setImageResource(R.drawable.copy_cb_discheck);
				mIvModesetEm.setImageResource(R.drawable.copy_cb_check);
				mIvModesetOff.setImageResource(R.drawable.copy_cb_discheck);
				break;
		}

		//update UI
		if (deviceEntry.getCool_stages() != null && deviceEntry.getCool_stages().equals("0")) {//不能制冷
			// Repeats refreshMode's locks, again after the dimming, so relit icons for equipment
			// that cannot cool or heat are greyed out once more.
			mLlModesetCool.setClickable(false);
			mLlModesetAuto.setClickable(false);
			mTvModesetCool.setTextColor(Utils.getColor(R.color.mode_off));
			mTvModesetAuto.setTextColor(Utils.getColor(R.color.mode_off));
			mIvModesetModecool.setImageResource(R.drawable.mode_set_off_cool);
			mIvModesetModeauto.setImageResource(R.drawable.mode_set_auto_off);
		}

		if (deviceEntry.getHeat_stages() != null && deviceEntry.getHeatType() != null &&
				deviceEntry.getHeat_stages().equals("0") && !deviceEntry.getHeatType().equals("2")) {//不能制热,并且不是heat_pump
			mLlModesetHeat.setClickable(false);
			mLlModesetAuto.setClickable(false);
			mTvModesetHeat.setTextColor(Utils.getColor(R.color.mode_off));
			mTvModesetAuto.setTextColor(Utils.getColor(R.color.mode_off));
			mIvModesetModeheat.setImageResource(R.drawable.mode_set_off_heat);
			mIvModesetModeauto.setImageResource(R.drawable.mode_set_auto_off);
		}
	}

	/**
	 * Only swaps text colours and icons for heat, cool and auto; clickability and checkmarks are
	 * left alone. Dimmed uses the mode_off colour and the off drawables, while lit uses text_color
	 * and the on drawables.
	 */
	public void setModesDimmed(boolean dimmed) {
		if (dimmed) {
			mTvModesetHeat.setTextColor(Utils.getColor(R.color.mode_off));
			mIvModesetModeheat.setImageResource(R.drawable.mode_set_off_heat);

			mTvModesetCool.setTextColor(Utils.getColor(R.color.mode_off));
			mIvModesetModecool.setImageResource(R.drawable.mode_set_off_cool);
			mTvModesetAuto.setTextColor(Utils.getColor(R.color.mode_off));
			mIvModesetModeauto.setImageResource(R.drawable.mode_set_auto_off);
		} else {
			mIvModesetModeheat.setImageResource(R.drawable.mode_set_on_heat);
			mTvModesetHeat.setTextColor(this.getResources().getColor(R.color.text_color));

			mIvModesetModecool.setImageResource(R.drawable.mode_set_on_cool);
			mTvModesetCool.setTextColor(this.getResources().getColor(R.color.text_color));

			mIvModesetModeauto.setImageResource(R.drawable.mode_set_auto_hc);
			mTvModesetAuto.setTextColor(this.getResources().getColor(R.color.text_color));
		}
	}


	/**
	 * An onoff of 0 draws an available emergency row in its off look and 1 draws it in its on
	 * look; it does not select the mode. Both views are made visible first, so a row hidden by an
	 * earlier call can come back.
	 */
	public final void updateEmergencyButton(int onoff) {
		String heatType = deviceEntry.getHeatType();
		String heatPumpEA = deviceEntry.getHeatPumpEA();


		mLlModesetEm.setVisibility(View.VISIBLE);
		mTvModesetEm.setVisibility(View.VISIBLE);
		// Zero heat stages hides the row, whatever the heat type.
		if ("0".equals(deviceEntry.getHeat_stages())) {
			mLlModesetEm.setVisibility(View.GONE);
			mTvModesetEm.setVisibility(View.GONE);
		} else {
			if ("2".equals(heatType)) {//heat pump
				// A heat pump gets an active row only when heatPumpEA is "1" or "3". Any other
				// value, null included, keeps the row shown but disabled and grey, and a disabled
				// row does not pass taps to onClick. Example: heatType "2", heatPumpEA "3" and
				// onoff 1 give mode_on text and emergency_off_02.
				if ("1".equals(heatPumpEA) || "3".equals(heatPumpEA)) {

					mLlModesetEm.setEnabled(true);
					if (onoff == 0) {
						mTvModesetEm.setTextColor(Utils.getColor(R.color.mode_off));
						mIvModesetModeem.setImageResource(R.drawable.emergency_off_01);
					} else {
						mTvModesetEm.setTextColor(Utils.getColor(R.color.mode_on));
						mIvModesetModeem.setImageResource(R.drawable.emergency_off_02);
					}

				} else {
					mLlModesetEm.setEnabled(false);
					mTvModesetEm.setTextColor(Utils.getColor(R.color.mode_off));
					mIvModesetModeem.setImageResource(R.drawable.emergency_off_01);
				}
			} else if ("4".equals(heatType)) {
				// Heat type "4" gets an active row without any heatPumpEA check.
				mLlModesetEm.setEnabled(true);
				if (onoff == 0) {
					mTvModesetEm.setTextColor(Utils.getColor(R.color.mode_off));
					mIvModesetModeem.setImageResource(R.drawable.emergency_off_01);
				} else {
					mTvModesetEm.setTextColor(Utils.getColor(R.color.mode_on));
					mIvModesetModeem.setImageResource(R.drawable.emergency_off_02);
				}
			} else {
				// Any other heat type, or a null one, hides the row.
				mLlModesetEm.setVisibility(View.GONE);
				mTvModesetEm.setVisibility(View.GONE);
			}
		}
	}


}
