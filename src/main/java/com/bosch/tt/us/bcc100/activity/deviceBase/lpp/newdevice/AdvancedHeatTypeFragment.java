/*
 * Tracks the chosen heating type in selectedHeatType and copies it into the static
 * AdvancedInitActivity.initBean each time it changes, so the rest of the configuration reads the
 * same code. init() reads the saved code back, ticks its row and makes the fan-control and
 * heat-pump pages once, handing each a listener built from this fragment. onViewClicked takes taps
 * on the rows and on Next; showSetup() hides the list behind a set-up page and showHeatTypeList()
 * reverses that. Because init() ticks a row straight away, the row icon fields must already be set
 * when it runs.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseFragment;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.HideInitNextBean;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.SPUtil;
import com.bosch.tt.us.bcc100.util.Utils;

import mode.FanControlSelectListener;
import mode.HeatPumpSelectListener;

/**
 * First page of the installer's unit configuration, as HeatTypeFragment is for the first set-up:
 * the kind of heating. A row only selects; Next goes on. Fossil
 * fuel and dual fuel open the fan-control page (setupFragment) in fl_setup, heat pump opens the
 * heat-pump page there, and electric or no heating go straight to the stages page. The choice is
 * kept in AdvancedInitActivity.initBean.heatType with the same codes as selectedHeatType.
 */
public class AdvancedHeatTypeFragment extends BaseFragment {
    public ImageView ivFossilFuel;
    public TextView tvFossilFuel;
    public ImageView ivHeatPump;
    public TextView tvHeatPump;
    public ImageView ivDualFuel;
    public TextView tvDualFuel;
    public ImageView ivElectric;
    public TextView tvElectric;
    public ImageView ivNoHeating;
    public TextView tvNoHeating;
    public FrameLayout flSetup;
    public RelativeLayout mLlHeatType;
    public Button btnInitNext;

    /**
     * 0 fossil fuel, 1 electric, 2 heat pump, 3 no heating, 4 dual fuel.
     */
    public int selectedHeatType = 0;
    /**
     * A single instance for both fossil fuel and dual fuel, made in init() and reused on each
     * Next; its selection starts from initBean.fanControl.
     */
    public AdvancedFanControlFragment setupFragment;
    /**
     * Made once in init(); each Next refills it from initBean through setValues before showing it.
     */
    public AdvancedHeatPumpFragment heatPumpFragment;

    @Override
    public int getViewId() {
        return R.layout.fragment_heat_type;
    }

    @Override
    public void init() {
        super.init();
        // Restores the earlier choice when the wizard comes back to this page.
        try {
            // For example, "4" restores dual fuel; null or non-numeric text throws, leaves 0 and
            // stores "0" so the bean and the screen agree.
            selectedHeatType = Integer.parseInt(AdvancedInitActivity.initBean.heatType);
        } catch (NumberFormatException e) {
            AdvancedInitActivity.initBean.heatType = String.valueOf(selectedHeatType);
        }
        selectHeatType(selectedHeatType);
        setupFragment = new AdvancedFanControlFragment();
        // A null fanControl becomes "0".
        setupFragment.selection = AdvancedInitActivity.initBean.fanControl == null ? "0" : AdvancedInitActivity.initBean.fanControl;
        setupFragment.listener = new FanControlSelectListener(this);
        heatPumpFragment = new AdvancedHeatPumpFragment();
        heatPumpFragment.setListener(new HeatPumpSelectListener(this));
    }

    /**
     * Ticks the row of type and clears the others.
     */
    public final void selectHeatType(int type) {
        selectedHeatType = type;
        // Stored at each tap, not only on Next, so initBean matches the ticked row after every
        // selection.
        AdvancedInitActivity.initBean.heatType = String.valueOf(type);
        // Only a code from 0 to 4 ticks a row; any other code leaves all five clear.
        ivFossilFuel.setImageResource(type == 0 ? R.drawable.copy_cb_check : R.drawable.copy_cb_discheck);
        ivElectric.setImageResource(type == 1 ? R.drawable.copy_cb_check : R.drawable.copy_cb_discheck);
        ivHeatPump.setImageResource(type == 2 ? R.drawable.copy_cb_check : R.drawable.copy_cb_discheck);
        ivNoHeating.setImageResource(type == 3 ? R.drawable.copy_cb_check : R.drawable.copy_cb_discheck);
        ivDualFuel.setImageResource(type == 4 ? R.drawable.copy_cb_check : R.drawable.copy_cb_discheck);
    }

    /**
     * Shows the heat-type list again in place of the set-up page, with the wizard's own title.
     */
    public void showHeatTypeList() {
        mLlHeatType.setVisibility(View.VISIBLE);
        flSetup.setVisibility(View.GONE);
        EventBusUtils.post(new HideInitNextBean(false));
    }

    /**
     * Puts page into fl_setup in place of the list and shows title in the header.
     */
    public final void showSetup(Fragment page, String title) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_setup, page);
        // The transaction runs later, not inside commit(), so the page may be shown before its
        // views exist; AdvancedHeatPumpFragment.setValues handles that by storing values until
        // init().
        transaction.commit();
        mLlHeatType.setVisibility(View.GONE);
        flSetup.setVisibility(View.VISIBLE);
        // The header shown before the set-up page, read back by the activity's Back handling.
        SPUtil.put(getActivity(), "zerotoone", Utils.getString(R.string.Unit_Configuration));
        // AdvancedHeatPumpFragment's Next later overwrites the "zerotoone" value with the
        // heat-pump title.
        EventBusUtils.post(new HideInitNextBean(title));
    }

    public void onViewClicked(View view) {
        // Each type has three ids (row, icon and label) that share one case, so any of them
        // selects it.
        switch (view.getId()) {
            case R.id.rl_fossil_fuel:
            case R.id.iv_fossil_fuel:
            case R.id.tv_fossil_fuel:
                selectHeatType(0);
                break;
            case R.id.rl_electric:
            case R.id.iv_electric:
            case R.id.tv_electric:
                selectHeatType(1);
                break;
            case R.id.rl_heat_pump:
            case R.id.iv_heat_pump:
            case R.id.tv_heat_pump:
                selectHeatType(2);
                break;
            case R.id.rl_no_heating:
            case R.id.iv_no_heating:
            case R.id.tv_no_heating:
                selectHeatType(3);
                break;
            case R.id.rl_dual_fule:
            case R.id.iv_dual_fuel:
            case R.id.tv_dual_fuel:
                selectHeatType(4);
                break;
            case R.id.btn_init_next:
                // Fossil fuel and dual fuel differ here only in the header title; both show
                // setupFragment.
                if (selectedHeatType == 0) {
                    showSetup(setupFragment, Utils.getString(R.string.fossil_fuel));
                } else if (selectedHeatType == 4) {
                    showSetup(setupFragment, Utils.getString(R.string.Dual_Fuel));
                } else if (selectedHeatType == 2) {
                    // Loads initBean's valve and terminal values into the page before it is shown.
                    heatPumpFragment.setValues(AdvancedInitActivity.initBean.heatPumpType, AdvancedInitActivity.initBean.heatPumpEA);
                    showSetup(heatPumpFragment, Utils.getString(R.string.heat_pump));
                } else if (selectedHeatType == 1) {
                    EventBusUtils.post(new HideInitNextBean(3, Utils.getString(R.string.Electric)));
                } else {
                    EventBusUtils.post(new HideInitNextBean(4, Utils.getString(R.string.No_Heating)));
                }
                break;
            default:
                break;
        }
    }
}
