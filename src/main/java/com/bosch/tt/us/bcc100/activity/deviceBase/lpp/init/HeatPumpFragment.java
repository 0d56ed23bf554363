/*
 * Keeps two values, the valve choice as a "0"/"1" string and the terminal bitmask as an int, and
 * draws them as four tick icons. Values arrive through setValues() at any time; init() draws them,
 * or refresh() draws them at once if the views already exist, and row taps change them. After each
 * tap onClick redraws and passes both values to the listener, with the mask turned into its
 * decimal string.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init;

import android.view.View;
import android.widget.ImageView;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseFragment;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.HideInitNextBean;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.SPUtil;
import com.bosch.tt.us.bcc100.util.Utils;

/**
 * Heat-pump page of the set-up wizard, shown in the heat-type page's fl_setup. It asks when the
 * reversing valve is energised, O (in cooling, heatPumpType "0") or B (in heating, "1"), and which
 * extra heat terminals are wired: E (emergency heat) and AUX. heatPumpEA holds both as bits, E = 1
 * and AUX = 2, so "0" is none and "3" both. Every change goes to the listener; Next moves on to
 * the stages page.
 */
public class HeatPumpFragment extends BaseFragment implements View.OnClickListener {

    public interface HeatPumpListener {
        void onHeatPumpChanged(String heatPumpType, String heatPumpEA);
    }

    public HeatPumpListener listener;
    /**
     * setValues and the taps store only "0" or "1"; setValues maps anything else to "0".
     */
    public String heatPumpType = "0";
    /**
     * setValues masks it with 3 and taps flip only bit 1 or bit 2, so those paths keep it in 0 to
     * 3.
     */
    public int heatPumpEA = 0;

    /**
     * Null until init() runs, which setValues uses to tell whether the views can be drawn yet.
     */
    public ImageView ivValveO;
    public ImageView ivValveB;
    public ImageView ivEmergency;
    public ImageView ivAux;

    @Override
    public int getViewId() {
        return R.layout.fragment_heat_pump;
    }

    public void setListener(HeatPumpListener listener) {
        this.listener = listener;
    }

    /**
     * Takes the stored settings; null or unknown values fall back to O and no extra terminal.
     * Before the views exist the values are only kept, and init() draws them.
     */
    public void setValues(String heatPumpType, String heatPumpEA) {
        this.heatPumpType = "1".equals(heatPumpType) ? "1" : "0";
        try {
            // Masking keeps only the two known bits: for example, "7" becomes 3 and "5" becomes 1,
            // while null or non-numeric text throws and resets to 0.
            this.heatPumpEA = Integer.parseInt(heatPumpEA) & 3;
        } catch (NumberFormatException e) {
            this.heatPumpEA = 0;
        }
        if (ivValveO != null) {
            refresh();
        }
    }

    @Override
    public void init() {
        super.init();
        ivValveO = mInflate.findViewById(R.id.iv_heat_pump_o);
        ivValveB = mInflate.findViewById(R.id.iv_heat_pump_b);
        ivEmergency = mInflate.findViewById(R.id.iv_heat_pump_e);
        ivAux = mInflate.findViewById(R.id.iv_heat_pump_aux);
        mInflate.findViewById(R.id.rl_heat_pump_o).setOnClickListener(this);
        mInflate.findViewById(R.id.rl_heat_pump_b).setOnClickListener(this);
        mInflate.findViewById(R.id.rl_heat_pump_e).setOnClickListener(this);
        mInflate.findViewById(R.id.rl_heat_pump_aux).setOnClickListener(this);
        mInflate.findViewById(R.id.btn_init_next).setOnClickListener(this);
        refresh();
    }

    public final void refresh() {
        // Needs the four icons, so it may only run after init(); O and B exclude each other
        // because both read the one string.
        ivValveO.setImageResource("0".equals(heatPumpType) ? R.drawable.copy_cb_check : R.drawable.copy_cb_discheck);
        ivValveB.setImageResource("1".equals(heatPumpType) ? R.drawable.copy_cb_check : R.drawable.copy_cb_discheck);
        ivEmergency.setImageResource((heatPumpEA & 1) != 0 ? R.drawable.copy_cb_check : R.drawable.copy_cb_discheck);
        ivAux.setImageResource((heatPumpEA & 2) != 0 ? R.drawable.copy_cb_check : R.drawable.copy_cb_discheck);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_heat_pump_o:
                heatPumpType = "0";
                break;
            case R.id.rl_heat_pump_b:
                heatPumpType = "1";
                break;
            case R.id.rl_heat_pump_e:
                // XOR toggles one terminal and leaves the other: with E ticked (1), tapping AUX
                // gives 3, and then tapping E gives 2.
                heatPumpEA ^= 1;
                break;
            case R.id.rl_heat_pump_aux:
                heatPumpEA ^= 2;
                break;
            // Next changes neither value, so the listener below receives them unchanged.
            case R.id.btn_init_next:
                // The header at this moment (the heat-pump title) is what Back restores.
                SPUtil.put(getActivity(), "mmzerotoone", Utils.getString(R.string.heat_pump));
                EventBusUtils.post(new HideInitNextBean(2, Utils.getString(R.string.heat_pump)));
                break;
            default:
                break;
        }
        refresh();
        // Runs after every click, Next included, so the listener always has the current values.
        if (listener != null) {
            listener.onHeatPumpChanged(heatPumpType, String.valueOf(heatPumpEA));
        }
    }
}
