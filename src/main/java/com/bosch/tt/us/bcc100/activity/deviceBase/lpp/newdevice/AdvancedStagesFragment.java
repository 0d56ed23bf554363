/*
 * Lets the user pick heating and cooling stage counts during advanced device setup, reading and
 * writing them in the shared static AdvancedInitActivity.initBean. When the fragment initialises
 * or becomes visible, it copies heatStage and coolStage into its own fields and calls
 * showStageSelection. That method first rebuilds row visibility, pictures and the summary text for
 * initBean.heatType via refreshStageViews, then ticks one box per group. Tapping a row stores the
 * new stage in both the field and initBean and redraws. The next button saves header text to
 * preferences and posts a HideInitNextBean event.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class AdvancedStagesFragment extends BaseFragment {


	@BindView(R.id.ll_heat)
	public LinearLayout llHeat;
	@BindView(R.id.ll_heat1)
	public LinearLayout llHeat1;
	@BindView(R.id.ll_heat2)
	public LinearLayout llHeat2;
	@BindView(R.id.ll_electric1)
	public LinearLayout llElectric1;
	@BindView(R.id.ll_electric2)
	public LinearLayout llElectric2;
	@BindView(R.id.ll_electric3)
	public LinearLayout llElectric3;
	@BindView(R.id.tv_no_heating)
	public TextView tvNoHeating;

	@BindView(R.id.btn_init_next)
	public Button btnNextStages;

	@BindView(R.id.tv_top)
	public TextView tvTop;
	@BindView(R.id.tv_button)
	public TextView tvButton;
	@BindView(R.id.iv_heat_pump_stage)
	public ImageView mIvHeatPumpStage;
	@BindView(R.id.iv_electric)
	public ImageView mIvElectric;
	@BindView(R.id.tv_info)
	public TextView mTvinfo;

	@BindView(R.id.iv_heat2)
	public ImageView ivHeat2;
	@BindView(R.id.iv_heat1)
	public ImageView ivHeat1;
	@BindView(R.id.iv_heat)
	public ImageView ivHeat;
	@BindView(R.id.iv_electric3)
	public ImageView ivElectric3;
	@BindView(R.id.iv_electric2)
	public ImageView ivElectric2;
	@BindView(R.id.iv_electric1)
	public ImageView ivElectric1;

	/**
	 * Stages are kept as the strings "0", "1" or "2". refreshStageViews builds its summary from
	 * these fields rather than from initBean, so they must be set before any redraw.
	 */
	public String selectedHeatStage; //加热级数 "0","1","2"
	public String selectedCoolStage; //制冷级数

	/**
	 * s1 picks the checked box among the ll_electric rows and s2 among the ll_heat rows. A value
	 * other than "0" to "2" leaves that group with nothing checked, and a null value throws from
	 * the string switch. refreshStageViews runs first so rows hidden for the heat type are already
	 * hidden, and all six images are reset so that at most one box per group stays checked.
	 */
	public final void showStageSelection(String s1, String s2) {
		refreshStageViews();
		ivElectric1.setImageResource(R.drawable.copy_cb_discheck);
		ivElectric2.setImageResource(R.drawable.copy_cb_discheck);
		ivElectric3.setImageResource(R.drawable.copy_cb_discheck);
		ivHeat.setImageResource(R.drawable.copy_cb_discheck);
		ivHeat1.setImageResource(R.drawable.copy_cb_discheck);
		ivHeat2.setImageResource(R.drawable.copy_cb_discheck);
		switch (s1) {
			case "0":
				// With heatType "2", showing heat stage "0" also sets initBean.heatPumpEA to "0".
				// This happens on every display, including load from init, not only on a tap.
				if ("2".equals(AdvancedInitActivity.initBean.heatType)) {
					AdvancedInitActivity.initBean.heatPumpEA = "0";
				}
				ivElectric1.setImageResource(R.drawable.copy_cb_check);
				break;//1级
			case "1":
				ivElectric2.setImageResource(R.drawable.copy_cb_check);
				break; // 2级
			case "2":
				ivElectric3.setImageResource(R.drawable.copy_cb_check);
				break; // 3级
		}
		switch (s2) {
			case "0":
				ivHeat.setImageResource(R.drawable.copy_cb_check);
				break;//0级
			case "1":
				ivHeat1.setImageResource(R.drawable.copy_cb_check);
				break; // 1级
			case "2":
				ivHeat2.setImageResource(R.drawable.copy_cb_check);
				break; // 2级
		}

	}

	/**
	 * Does the same load as init, so the display follows whatever initBean holds at the moment the
	 * fragment becomes visible.
	 */
	public final void loadStageSelection() {
		selectedHeatStage = AdvancedInitActivity.initBean.heatStage;
		selectedCoolStage = AdvancedInitActivity.initBean.coolStage;
		showStageSelection(selectedHeatStage, selectedCoolStage);
	}

	/**
	 * Starts from a default layout, with the third heat row and the no-heating label hidden, then
	 * adjusts it per heatType. A heatType not listed keeps these defaults and leaves tvTop,
	 * tvButton and the summary text as they were.
	 */
	public final void refreshStageViews() {
		llElectric1.setVisibility(View.VISIBLE);
		llElectric2.setVisibility(View.VISIBLE);
		llElectric3.setVisibility(View.GONE);
		llHeat.setVisibility(View.VISIBLE);
		llHeat1.setVisibility(View.VISIBLE);
		llHeat2.setVisibility(View.VISIBLE);
		tvNoHeating.setVisibility(View.GONE);
		mIvHeatPumpStage.setImageResource(R.drawable.stage_heat_pump1);
		mIvElectric.setImageResource(R.drawable.stage_electric1);
		switch (AdvancedInitActivity.initBean.heatType) {
			//0--燃料
			//1--电加热
			//2--热泵
			//3--无加热(仅制冷)
			//4--燃料+热泵
			case "0":
				// Fuel heating: heat choices are the second and third ll_electric rows (values "1"
				// and "2"), and the cooling group offers all three rows.
				llElectric1.setVisibility(View.GONE);
				llElectric3.setVisibility(View.VISIBLE);
				tvTop.setText(Utils.getString(R.string.Fossil_Fuel_Stage));
				tvTop.setVisibility(View.VISIBLE);
				tvButton.setText(Utils.getString(R.string.Air_conditioner));
				mIvHeatPumpStage.setImageResource(R.drawable.stage_cool);
				mIvElectric.setImageResource(R.drawable.stage_heat1);
				mTvinfo.setText(Utils.getString(R.string.Stage_Configuration) + " " + selectedHeatStage + " " + Utils.getString(R.string.Heat) + ", " + selectedCoolStage + " " + Utils.getString(R.string.cool));
				break;
			case "2":
				// Heat pump: the cooling group loses its "0" row and the heat group offers only
				// "0" and "1".
				llHeat.setVisibility(View.GONE);
				llElectric3.setVisibility(View.GONE);
				tvTop.setText(Utils.getString(R.string.Electri_Stage));
				tvTop.setVisibility(View.VISIBLE);
				tvButton.setText(Utils.getString(R.string.Heat_Pump_Stage));
				mIvHeatPumpStage.setImageResource(R.drawable.stage_heat_pump1);
				mIvElectric.setImageResource(R.drawable.stage_electric1);
				// The heat figure shown is heat stage plus cool stage. For example, heatStage "1"
				// and coolStage "2" give 3. parseInt throws on a null or non-numeric stage.
				int x1 = Integer.parseInt(selectedHeatStage) + Integer.parseInt(selectedCoolStage);
				mTvinfo.setText(Utils.getString(R.string.Stage_Configuration) + " " + x1 + " " + Utils.getString(R.string.Heat) + ", " + selectedCoolStage + " " + Utils.getString(R.string.cool));
				break;
			case "4":
				// Fuel plus heat pump leaves only ll_electric2, ll_heat1 and ll_heat2 visible.
				llElectric1.setVisibility(View.GONE);
				llElectric3.setVisibility(View.GONE);
				llHeat.setVisibility(View.GONE);
				tvTop.setText(Utils.getString(R.string.Fossil_Fuel_Stage));
				tvTop.setVisibility(View.VISIBLE);
				tvButton.setText(Utils.getString(R.string.Heat_Pump_Stage));
				mIvElectric.setImageResource(R.drawable.stage_heat1);
				mIvHeatPumpStage.setImageResource(R.drawable.stage_heat_pump1);
				// coolStage is printed twice, as the heat pump's heat stages and as its cool
				// stages. For example, heat "1" and cool "2" read as fossil fuels 1 heat, heat
				// pumps 2 heat, 2 cool.
				mTvinfo.setText(
						Utils.getString(R.string.Stage_Configuration) + " \n\n "
								+ Utils.getString(R.string.Fossil_Fuels) + " " + selectedHeatStage + " " + Utils.getString(R.string.Heat) + " \n\n "
								+ Utils.getString(R.string.Heat_Pumps) + " " + selectedCoolStage + " " + Utils.getString(R.string.Heat) + ", " + selectedCoolStage + " " + Utils.getString(R.string.cool));
				break;
			case "1":
				// Electric heating shows the same rows as fuel but keeps the default pictures set
				// above the switch.
				llElectric1.setVisibility(View.GONE);
				llElectric3.setVisibility(View.VISIBLE);
				tvTop.setText(Utils.getString(R.string.Electri_Stage));
				tvTop.setVisibility(View.VISIBLE);
				tvButton.setText(Utils.getString(R.string.Air_conditioner));
				mTvinfo.setText(Utils.getString(R.string.Stage_Configuration) + " " + selectedHeatStage + " " + Utils.getString(R.string.Heat) + ", " + selectedCoolStage + " " + Utils.getString(R.string.cool));
				break;
			case "3":
				llHeat.setVisibility(View.GONE);
				tvNoHeating.setVisibility(View.VISIBLE);
				// INVISIBLE keeps the first row's space while the other heat rows collapse, and
				// the summary mentions only the cool stage.
				llElectric1.setVisibility(View.INVISIBLE);
				llElectric2.setVisibility(View.GONE);
				llElectric3.setVisibility(View.GONE);
				mIvElectric.setImageResource(R.drawable.stage_no_heating1);
				mIvHeatPumpStage.setImageResource(R.drawable.stage_cool);
				tvTop.setVisibility(View.INVISIBLE);
				tvButton.setText(Utils.getString(R.string.Air_conditioner));
				mTvinfo.setText(Utils.getString(R.string.Stage_Configuration) + " " + selectedCoolStage + " " + Utils.getString(R.string.cool));
				break;
		}
	}

	@Override
	public void init() {
		// Loads the stages from initBean before the first draw, as loadStageSelection does when
		// the fragment becomes visible.
		super.init();
		selectedHeatStage = AdvancedInitActivity.initBean.heatStage;
		selectedCoolStage = AdvancedInitActivity.initBean.coolStage;
		showStageSelection(selectedHeatStage, selectedCoolStage);
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@OnClick({
			R.id.ll_heat,
			R.id.ll_heat1,
			R.id.ll_heat2,
			R.id.ll_electric1,
			R.id.ll_electric2,
			R.id.ll_electric3,
			R.id.btn_init_next}

	)
	public void onViewClicked(View view) {
		// ll_electric rows set the heat stage and ll_heat rows set the cool stage. Each writes
		// both the field and initBean, so the choice survives reloads in init and
		// setUserVisibleHint.
		switch (view.getId()) {
			case R.id.ll_electric1://1级加热
				selectedHeatStage = "0";
				AdvancedInitActivity.initBean.heatStage = "0";
				showStageSelection(selectedHeatStage, selectedCoolStage);
				break;
			case R.id.ll_electric2:// 升级加热级数 + 1
				selectedHeatStage = "1";
				AdvancedInitActivity.initBean.heatStage = "1";
				showStageSelection(selectedHeatStage, selectedCoolStage);
				break;
			case R.id.ll_electric3:// 升级加热级数 + 2
				selectedHeatStage = "2";
				AdvancedInitActivity.initBean.heatStage = "2";
				showStageSelection(selectedHeatStage, selectedCoolStage);
				break;
			case R.id.ll_heat://0级制冷
				selectedCoolStage = "0";
				AdvancedInitActivity.initBean.coolStage = "0";
				showStageSelection(selectedHeatStage, selectedCoolStage);
				break;
			case R.id.ll_heat1:// 升级制冷级数 + 1
				selectedCoolStage = "1";
				AdvancedInitActivity.initBean.coolStage = "1";
				showStageSelection(selectedHeatStage, selectedCoolStage);
				break;
			case R.id.ll_heat2:// 升级制冷级数 + 2
				selectedCoolStage = "2";
				AdvancedInitActivity.initBean.coolStage = "2";
				showStageSelection(selectedHeatStage, selectedCoolStage);
				break;
			case R.id.btn_init_next:// 点击进入下一项
				// Clears "onetotwo" and stores the current header text under "advancedmBefore"
				// before posting. The header view is looked up in the hosting activity, not in
				// this fragment's layout.
				SPUtil.put(mContext, "onetotwo", "");
				AutoResizeTextView tv = getActivity().findViewById(R.id.tv_head_desc);
				SPUtil.put(mContext, "advancedmBefore", tv.getText().toString());
				// The fragment does no navigation itself; it only posts the event carrying 6 and
				// the Unit_Configuration text.
				EventBusUtils.post(new HideInitNextBean(6, Utils.getString(R.string.Unit_Configuration)));
				break;
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Acts only when becoming visible. refreshStageViews uses the fields as they stand, then
		// loadStageSelection reloads them from initBean and redraws with the new values.
		if (isVisibleToUser) {
			refreshStageViews();
			loadStageSelection();
		}
	}


	@Override
	public int getViewId() {
		// Layout whose ids AdvancedStagesFragment_ViewBinding looks up and binds.
		return R.layout.fragment_stages;
	}


}
