/*
 * Edits the heat-pump dual-fuel settings: a cool/heat mode ("0" or "1"), a balance value of 5 to
 * 60 ℉, a changeover time of 45 to 180 seconds, and a missing-data choice between fossil fuel
 * ("1") and heat pump ("0"). selectedField decides which of the two numbers the arrow buttons
 * change and which one is drawn highlighted; tapping either number opens a NumberPickerPopup for
 * it. setValues can push values in before or after the views exist, and every click passes the
 * four current values to the ValuesListener. The missing-data choice is also written straight into
 * the static InitActivity.initBean.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import app.device.init.listener.HeatPumpSliderAltListener;
import app.device.init.listener.HeatPumpSliderListener;
import app.device.init.listener.PrimaryPopupDismissListener;
import app.device.init.listener.SecondaryPopupDismissListener;
import app.util.TextHelper;

public class HeatPumpDualFuelFragment extends BaseFragment {

    @BindView(R.id.btn_init_next1)
    public Button btn_init_next1;
    public ImageView iv_sel_cool_heat;
    public TextView tv_balanc;
    public TextView tv_changeover;
    @BindView(R.id.iv_fossil_fuel)
    public ImageView iv_fossil_fuel;
    @BindView(R.id.iv_heat_pump)
    public ImageView iv_heat_pump;
    public ValuesListener listener;
    public String mode = "0";
    /**
     * A value of 1 selects the balance value and 2 the changeover time; it starts at 1, so the
     * balance text is highlighted first.
     */
    public int selectedField = 1;
    public NumberPickerPopup balancePopup;
    public NumberPickerPopup changeoverPopup;
    /**
     * These defaults stay in effect until setValues replaces them.
     */
    public int balanceValue = 40;
    public int changeoverValue = 45;
    @BindView(R.id.rv_heat_setup)
    public RelativeLayout rv_heat_setup;
    @BindView(R.id.lv_oat_setup)
    public RelativeLayout lv_oat_setup;
    public String missingData;

    /**
     * tv_balanc doubles as the sign that init has run. Before that, the values are only stored and
     * init draws them; afterwards they are drawn at once. A null missingData keeps the earlier
     * choice.
     */
    @SuppressLint("SetTextI18n")
    public void setValues(String mode, int balanceValue, int changeoverValue, String missingData) {
        this.mode = mode;
        this.balanceValue = balanceValue;
        this.changeoverValue = changeoverValue;
        if (missingData != null) {
            this.missingData = missingData;
        }
        Log.i("AdvancedHeatPumpDual", "missingdata: " + missingData);
        if (tv_balanc != null) {
            tv_balanc.setText(balanceValue + " ℉");
            tv_changeover.setText(changeoverValue + " sec");
            updateMode(this.mode);
        }
    }

    /**
     * Both backgrounds are reset first, so only the field named by selectedField ends up
     * highlighted, and a selectedField outside 1 and 2 leaves neither highlighted. A mode other
     * than "0" or "1" leaves the icon unchanged, and a null mode throws, as switching on a null
     * String does.
     */
    public void updateMode(String newMode) {
        tv_balanc.setBackgroundResource(R.drawable.hui_line);
        tv_changeover.setBackgroundResource(R.drawable.hui_line);
        switch (newMode) {
            case "0":
                iv_sel_cool_heat.setImageResource(R.drawable.sel_cool);
                break;
            case "1":
                iv_sel_cool_heat.setImageResource(R.drawable.sel_heat);
                break;
        }

        switch (selectedField) {
            case 1:
                tv_balanc.setBackgroundResource(R.drawable.wite_line);
                tv_changeover.setBackgroundResource(R.drawable.hui_line);
                break;
            case 2:
                tv_balanc.setBackgroundResource(R.drawable.hui_line);
                tv_changeover.setBackgroundResource(R.drawable.wite_line);
                break;
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void init() {
        super.init();
        EventBusUtils.register(mContext);

        iv_sel_cool_heat = mInflate.findViewById(R.id.iv_sel_cool_heat);
        tv_balanc = mInflate.findViewById(R.id.tv_balanc);
        tv_changeover = mInflate.findViewById(R.id.tv_changeover);
        ImageView iv_left = mInflate.findViewById(R.id.iv_left);
        ImageView iv_right = mInflate.findViewById(R.id.iv_right);

        balancePopup = new NumberPickerPopup(mContext, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        balancePopup.setOnDismissListener(new PrimaryPopupDismissListener(this));
        changeoverPopup = new NumberPickerPopup(mContext, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        changeoverPopup.setOnDismissListener(new SecondaryPopupDismissListener(this));
        // missingData may still be null here. setMissingData then takes the else branch: it checks
        // fossil fuel and writes "1" to InitActivity.initBean, while this field stays null.
        setMissingData(missingData);
        balancePopup.callback = new HeatPumpSliderListener(this);
        changeoverPopup.callback = new HeatPumpSliderAltListener(this);
        TextHelper.appendAndSetText(new StringBuilder(), balanceValue, " ℉", tv_balanc);
        TextHelper.appendAndSetText(new StringBuilder(), changeoverValue, " sec", tv_changeover);
        updateMode(mode);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The host activity stays registered: the heat-pump page replaces this one in fl_setup and
        // InitActivity still needs HideInitNextBean; it unregisters itself in its onDestroy.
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
    @OnClick({R.id.iv_sel_cool_heat, R.id.tv_balanc, R.id.tv_changeover, R.id.iv_left, R.id.iv_right, R.id.btn_init_next, R.id.rl_fossil_fuel, R.id.rl_heat_pump, R.id.btn_init_next1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sel_cool_heat:
                if ("0".equals(mode)) {
                    mode = "1";
                    updateMode(mode);
                } else {
                    mode = "0";
                    updateMode(mode);
                }
                break;
            case R.id.tv_balanc:
                selectedField = 1;
                // The 56 entries run from "5" at i = 0 to "60" at i = 55, the same range the arrow
                // buttons clamp to.
                String[] balanceValues = new String[56];
                for (int i = 0; i < 56; i++) {
                    int value = i + 5;
                    balanceValues[i] = "" + value;
                }
                // The popup is shown before its values are set, so if setValues throws, the
                // exception is only printed and the popup stays open.
                balancePopup.showAnchored(tv_balanc);

                try {
                    balancePopup.setValues(balanceValues, Utils.getStringItem(balanceValues, String.valueOf(balanceValue)));
                } catch (Exception e) {
                    e.printStackTrace();
                    e.printStackTrace();
                }
                break;
            case R.id.tv_changeover:
                selectedField = 2;
                // The 28 entries go in steps of 5: i = 0 gives "45" and i = 27 gives 45 + 135 =
                // "180", matching the arrow limits.
                String[] changeoverValues = new String[28];
                for (int i = 0; i < 28; i++) {
                    int value = 45 + (i * 5);
                    changeoverValues[i] = "" + value;
                }
                changeoverPopup.showAnchored(tv_changeover);
                try {
                    changeoverPopup.setValues(changeoverValues, Utils.getStringItem(changeoverValues, String.valueOf(changeoverValue)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Any selectedField other than 1 edits the changeover time. Lowering clamps at the
            // bottom of each range: a balance of 5 becomes 4 and is set back to 5, and a
            // changeover of 45 becomes 40 and is set back to 45.
            case R.id.iv_left:
                if (selectedField == 1) {
                    balanceValue = balanceValue - 1;
                    if (balanceValue < 5) {
                        balanceValue = 5;
                    }
                    TextHelper.appendAndSetText(new StringBuilder(), balanceValue, " ℉", tv_balanc);
                } else {
                    changeoverValue = changeoverValue - 5;
                    if (changeoverValue < 45) {
                        changeoverValue = 45;
                    }
                    TextHelper.appendAndSetText(new StringBuilder(), changeoverValue, " sec", tv_changeover);
                }
                break;
            // Raising clamps at the top: a balance of 60 becomes 61 and returns to 60, and a
            // changeover of 180 becomes 185 and returns to 180.
            case R.id.iv_right:
                if (selectedField == 1) {
                    balanceValue = balanceValue + 1;
                    if (balanceValue > 60) {
                        balanceValue = 60;
                    }
                    TextHelper.appendAndSetText(new StringBuilder(), balanceValue, " ℉", tv_balanc);
                } else {
                    changeoverValue = changeoverValue + 5;
                    if (changeoverValue > 180) {
                        changeoverValue = 180;
                    }
                    TextHelper.appendAndSetText(new StringBuilder(), changeoverValue, " sec", tv_changeover);
                }
                break;
            case R.id.btn_init_next:
                // Swaps the heat setup panel for the lv_oat_setup panel inside this fragment and
                // sets the static InitActivity.dualFuelPending flag.
                rv_heat_setup.setVisibility(View.GONE);
                lv_oat_setup.setVisibility(View.VISIBLE);
                InitActivity.dualFuelPending = true;
                break;
            case R.id.btn_init_next1:
                // The same header text is saved under both keys, as the fan control page does on
                // its next button.
                EventBusUtils.post(new HideInitNextBean(7, Utils.getString(R.string.Dual_Fuel)));
                AutoResizeTextView tv_head_desc = getActivity().findViewById(R.id.tv_head_desc);
                SPUtil.put(getActivity(), "mmzerotoone", tv_head_desc.getText().toString());
                SPUtil.put(getActivity(), "mmzerotosecond", tv_head_desc.getText().toString());
                break;
            case R.id.rl_fossil_fuel:
                setMissingData("1");
                break;
            case R.id.rl_heat_pump:
                setMissingData("0");
                break;

        }
        // Runs after every click, even one that only opens a popup, so the listener may receive
        // unchanged values.
        if (listener != null) {
            listener.onValuesChanged(mode, balanceValue, changeoverValue, missingData);
        }
    }


    /**
     * Only "0" selects heat pump. Null or any other value checks fossil fuel and writes "1" to
     * InitActivity.initBean, though this field keeps the value as passed.
     */
    public void setMissingData(String missingData) {
        this.missingData = missingData;
        if ("0".equals(this.missingData)) {
            iv_fossil_fuel.setImageResource(R.drawable.copy_cb_discheck);
            iv_heat_pump.setImageResource(R.drawable.copy_cb_check);
            InitActivity.initBean.missingData = "0";
        } else {
            iv_fossil_fuel.setImageResource(R.drawable.copy_cb_check);
            iv_heat_pump.setImageResource(R.drawable.copy_cb_discheck);
            InitActivity.initBean.missingData = "1";
        }
    }

    public void setListener(ValuesListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the mode, balance value, changeover time and missing-data choice after each click
     * in this fragment.
     */
    public interface ValuesListener {
        void onValuesChanged(String newMode, int balanceValue, int changeoverValue, String missingData);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_heat_pump_dual;
    }
}
