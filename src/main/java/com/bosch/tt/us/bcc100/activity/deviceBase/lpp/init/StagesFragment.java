/*
 * Lets the user choose heat and cool stage values during setup. The values are kept as the strings
 * "0", "1" or "2" both in this fragment's fields and in the static InitActivity.initBean shared
 * with the host. On init and whenever the fragment becomes visible, both fields are reloaded from
 * initBean and showStageImages redraws the screen. That redraw first calls updateStageLayout to
 * pick rows, pictures and summary text from initBean.heatType, then checks one heat row and one
 * cool row. Every row click writes the new value to both the field and initBean before redrawing.
 * The Next button saves header text to preferences and posts a HideInitNextBean event.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseFragment;
import com.bosch.tt.us.bcc100.bean.InitBean;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.HideInitNextBean;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.SPUtil;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class StagesFragment extends BaseFragment {

    @BindView(R.id.iv_electric1)
    public ImageView ivElectric1;
    @BindView(R.id.ll_electric1)
    public LinearLayout llElectric1;
    @BindView(R.id.iv_electric2)
    public ImageView ivElectric2;
    @BindView(R.id.ll_electric2)
    public LinearLayout llElectric2;
    @BindView(R.id.iv_electric3)
    public ImageView ivElectric3;
    @BindView(R.id.ll_electric3)
    public LinearLayout llElectric3;
    @BindView(R.id.iv_heat1)
    public ImageView ivHeat1;
    @BindView(R.id.ll_heat1)
    public LinearLayout llHeat1;
    @BindView(R.id.iv_heat2)
    public ImageView ivHeat2;
    @BindView(R.id.ll_heat2)
    public LinearLayout llHeat2;
    @BindView(R.id.iv_heat)
    public ImageView ivHeat;
    @BindView(R.id.ll_heat)
    public LinearLayout llHeat;
    @BindView(R.id.tv_no_heating)
    public TextView tvNoHeating;
    @BindView(R.id.tv_top)
    public TextView tvTop;
    @BindView(R.id.tv_button)
    public TextView tvButton;
    @BindView(R.id.tv_info)
    public TextView mTvinfo;
    @BindView(R.id.iv_heat_pump_stage)
    public ImageView mIvHeatPumpStage;
    @BindView(R.id.iv_electric)
    public ImageView mIvElectric;
    @BindView(R.id.btn_init_next)
    public Button btnNextStages;
    /**
     * These mirror initBean.heatStage and initBean.coolStage. updateStageLayout reads these fields
     * rather than its caller's arguments.
     */
    public String heatStage;
    public String coolStage;

    @Override
    public int getViewId() {
        return R.layout.fragment_stages;
    }

    @Override
    public void init() {
        super.init();
        // initBean is static and must already be set by the host activity, or this line throws
        // NullPointerException.
        InitBean initBean = InitActivity.initBean;
        heatStage = initBean.heatStage;
        coolStage = initBean.coolStage;
        showStageImages(heatStage, coolStage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The three electric rows set heatStage to "0", "1" or "2". ll_heat, ll_heat1 and ll_heat2 set
     * coolStage to "0", "1" and "2".
     */
    @OnClick({ R.id.ll_electric1, R.id.ll_electric2, R.id.ll_electric3,
            R.id.ll_heat1, R.id.ll_heat2, R.id.ll_heat, R.id.btn_init_next })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_electric1:
                // The field and initBean are written together so that a later loadStages, which
                // copies from initBean, shows the same choice.
                heatStage = "0";
                InitActivity.initBean.heatStage = "0";
                showStageImages(heatStage, coolStage);
                break;
            case R.id.ll_electric2:
                heatStage = "1";
                InitActivity.initBean.heatStage = "1";
                showStageImages(heatStage, coolStage);
                break;
            case R.id.ll_electric3:
                heatStage = "2";
                InitActivity.initBean.heatStage = "2";
                showStageImages(heatStage, coolStage);
                break;
            case R.id.ll_heat1:
                coolStage = "1";
                InitActivity.initBean.coolStage = "1";
                showStageImages(heatStage, coolStage);
                break;
            case R.id.ll_heat2:
                coolStage = "2";
                InitActivity.initBean.coolStage = "2";
                showStageImages(heatStage, coolStage);
                break;
            case R.id.ll_heat:
                coolStage = "0";
                InitActivity.initBean.coolStage = "0";
                showStageImages(heatStage, coolStage);
                break;
            case R.id.btn_init_next:
                // Stores an empty string under the key "mmonetotwo" before moving on.
                SPUtil.put(mContext,"mmonetotwo","");
                // tv_head_desc is searched in the host activity's view tree, not in this
                // fragment's layout. The header text showing at this moment is saved under
                // "mBefore".
                AutoResizeTextView mBeforeInfo = (AutoResizeTextView) getActivity().findViewById(R.id.tv_head_desc);
                SPUtil.put(mContext,"mBefore",mBeforeInfo.getText().toString());
                // The 6 and the Unit_Configuration title are handed unchanged to whichever
                // subscriber handles HideInitNextBean.
                EventBusUtils.post(new HideInitNextBean(6, Utils.getString(R.string.Unit_Configuration)));
                break;

        }

    }

    /**
     * Resets all six checkbox images to unchecked, then checks at most one heat row and one cool
     * row. A value outside "0" to "2" leaves that group fully unchecked. A null value throws
     * NullPointerException, because a switch on a String calls hashCode.
     */
    public final void showStageImages(String heatStage, String coolStage) {
        // updateStageLayout builds its summary from the fields, not from these parameters. Every
        // caller passes the fields, so the two agree.
        updateStageLayout();
        ivElectric1.setImageResource(R.drawable.copy_cb_discheck);
        ivElectric2.setImageResource(R.drawable.copy_cb_discheck);
        ivElectric3.setImageResource(R.drawable.copy_cb_discheck);
        ivHeat.setImageResource(R.drawable.copy_cb_discheck);
        ivHeat1.setImageResource(R.drawable.copy_cb_discheck);
        ivHeat2.setImageResource(R.drawable.copy_cb_discheck);

        // -1 is the "no match" marker. With no default branch, an unknown heatStage keeps -1 and
        // no electric row is checked.
        int state = -1;
        switch (heatStage) {
            case "0":
                state = 0;
                break;
            case "1":
                state = 1;
                break;
            case "2":
                state = 2;
                break;
        }
        switch (state) {
            case 0:
                // Redrawing also has a side effect: when heatType is "2" and the first electric
                // row is chosen, heatPumpEA in initBean is reset to "0".
                if ("2".equals(InitActivity.initBean.heatType)) {
                    InitActivity.initBean.heatPumpEA = "0";
                }
                ivElectric1.setImageResource(R.drawable.copy_cb_check);
                break;
            case 1:
                ivElectric2.setImageResource(R.drawable.copy_cb_check);
                break;
            case 2:
                ivElectric3.setImageResource(R.drawable.copy_cb_check);
                break;
        }
        switch (coolStage) {
            case "0":
                state = 0;
                break;
            case "1":
                state = 1;
                break;
            case "2":
                state = 2;
                break;
            // The default is needed because state still holds the heat result. For example, with
            // heatStage "1" and coolStage "x", the absence of this reset would leave state at 1
            // and check ivHeat1.
            default:
                state = -1;
                break;
        }
        switch (state) {
            case 0:
                ivHeat.setImageResource(R.drawable.copy_cb_check);
                break;
            case 1:
                ivHeat1.setImageResource(R.drawable.copy_cb_check);
                break;
            case 2:
                ivHeat2.setImageResource(R.drawable.copy_cb_check);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        // Reloads from initBean each time the fragment becomes visible, so values changed while it
        // was off screen are shown.
        if (isVisibleToUser) {
            updateStageLayout();
            loadStages();
        }
    }

    /**
     * Does the same as init. It copies both stage values from initBean into the fields and
     * redraws.
     */
    public final void loadStages() {
        InitBean initBean = InitActivity.initBean;
        heatStage = initBean.heatStage;
        coolStage = initBean.coolStage;
        showStageImages(heatStage, coolStage);
    }

    // Shows the stage rows, images and summary text that fit the configured heat type
    public final void updateStageLayout() {
        // Every view is first put back to its default visibility and picture. Without this, rows
        // hidden for an earlier heatType would stay hidden after the type changes.
        llElectric1.setVisibility(View.VISIBLE);
        llElectric2.setVisibility(View.VISIBLE);
        llElectric3.setVisibility(View.GONE);
        llHeat.setVisibility(View.VISIBLE);
        llHeat1.setVisibility(View.VISIBLE);
        llHeat2.setVisibility(View.VISIBLE);
        tvNoHeating.setVisibility(View.GONE);
        mIvHeatPumpStage.setImageResource(R.drawable.stage_heat_pump1);
        mIvElectric.setImageResource(R.drawable.stage_electric1);
        // heatType is mapped to a case number: "0"→0, "2"→1, "4"→2, "1"→3, "3"→4. Any other value
        // keeps -1, which leaves the defaults in place and does not update the summary text.
        int state = -1;
        switch (InitActivity.initBean.heatType) {
            case "0":
                state = 0;
                break;
            case "2":
                state = 1;
                break;
            case "4":
                state = 2;
                break;
            case "1":
                state = 3;
                break;
            case "3":
                state = 4;
                break;
        }
        String mInfo = "";
        switch (state) {
            case 0:
                // In case 0, the first electric row is replaced by the third, so the heat choices
                // become "1" and "2". The cool group is shown for an air conditioner.
                llElectric1.setVisibility(View.GONE);
                llElectric3.setVisibility(View.VISIBLE);
                tvTop.setText(Utils.getString(R.string.Fossil_Fuel_Stage));
                tvTop.setVisibility(View.VISIBLE);
                tvButton.setText(Utils.getString(R.string.Air_conditioner));
                mIvHeatPumpStage.setImageResource(R.drawable.stage_cool);
                mIvElectric.setImageResource(R.drawable.stage_heat1);
                mInfo = Utils.getString(R.string.Stage_Configuration)
                        + " " + heatStage + " " + Utils.getString(R.string.Heat)
                        + ", " + coolStage + " " + Utils.getString(R.string.cool);
                mTvinfo.setText(mInfo);
                break;
            // In case 2, only two heat rows remain and the cool "0" row is hidden. The summary
            // prints coolStage twice, once as heat-pump heat and once as cool.
            case 2:
                llElectric1.setVisibility(View.GONE);
                llElectric3.setVisibility(View.GONE);
                llHeat.setVisibility(View.GONE);
                tvTop.setText(Utils.getString(R.string.Fossil_Fuel_Stage));
                tvTop.setVisibility(View.VISIBLE);
                tvButton.setText(Utils.getString(R.string.Heat_Pump_Stage));
                mIvElectric.setImageResource(R.drawable.stage_heat1);
                mIvHeatPumpStage.setImageResource(R.drawable.stage_heat_pump1);
                mInfo = Utils.getString(R.string.Stage_Configuration)
                        + "\n" + "\n" + Utils.getString(R.string.Fossil_Fuels)
                        + " " + heatStage + " " + Utils.getString(R.string.Heat)
                        + "\n" + "\n" + Utils.getString(R.string.Heat_Pumps) + " " + coolStage + " "
                        + Utils.getString(R.string.Heat) + ", " + coolStage + " " + Utils.getString(R.string.cool);
                mTvinfo.setText(mInfo);

                break;
            // The heat total adds both stages. For example, heatStage "1" and coolStage "2" give
            // "3 Heat, 2 cool". A non-numeric stage makes parseInt throw NumberFormatException.
            case 1:
                llElectric3.setVisibility(View.GONE);
                llHeat.setVisibility(View.GONE);
                tvTop.setText(Utils.getString(R.string.Electri_Stage));
                tvTop.setVisibility(View.VISIBLE);
                tvButton.setText(Utils.getString(R.string.Heat_Pump_Stage));
                mIvHeatPumpStage.setImageResource(R.drawable.stage_heat_pump1);
                mIvElectric.setImageResource(R.drawable.stage_electric1);
                mInfo = Utils.getString(R.string.Stage_Configuration)
                        + " " + (Integer.parseInt(heatStage) + Integer.parseInt(coolStage))
                        + " " + Utils.getString(R.string.Heat)+", " + coolStage + " "
                        + Utils.getString(R.string.cool);
                mTvinfo.setText(mInfo);
                break;
            case 3:
                llElectric1.setVisibility(View.GONE);
                llElectric3.setVisibility(View.VISIBLE);
                tvTop.setText(Utils.getString(R.string.Electri_Stage));
                tvTop.setVisibility(View.VISIBLE);
                tvButton.setText(Utils.getString(R.string.Air_conditioner));
                mInfo = Utils.getString(R.string.Stage_Configuration)
                        + " " + heatStage + " " + Utils.getString(R.string.Heat)
                        + ", " + coolStage + " " + Utils.getString(R.string.cool);
                mTvinfo.setText(mInfo);
                break;
            case 4:
                // In case 4, the no-heating text replaces the heat choices. The first electric row
                // is INVISIBLE rather than GONE, so it keeps its space in the layout.
                llHeat.setVisibility(View.GONE);
                tvNoHeating.setVisibility(View.VISIBLE);
                llElectric1.setVisibility(View.INVISIBLE);
                llElectric2.setVisibility(View.GONE);
                llElectric3.setVisibility(View.GONE);

                mIvElectric.setImageResource(R.drawable.stage_no_heating1);
                mIvHeatPumpStage.setImageResource(R.drawable.stage_cool);
                tvTop.setVisibility(View.INVISIBLE);
                tvButton.setText(Utils.getString(R.string.Air_conditioner));
                // Only the cool stage appears in the summary, because heat rows are not offered
                // for this type.
                mInfo = Utils.getString(R.string.Stage_Configuration)
                        + " " + coolStage + " " + Utils.getString(R.string.cool);
                mTvinfo.setText(mInfo);
                break;

        }
    }
}
