/*
 * Lets the user choose whether the appliance or the thermostat controls the fan, stored in mode as
 * "1" for appliance and "0" for thermostat and drawn as a pair of check images. Every click
 * reports the current mode to the ModeListener when one is set. The next button chooses its action
 * by the host activity's header text: it either posts a HideInitNextBean for the fossil-fuel flow
 * or swaps its own HeatPumpDualFuelFragment into the fl_setup container. In both cases the header
 * text is saved under two preference keys.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init;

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

import app.device.init.listener.HeatPumpDualFuelInitListener;

public class FanControlFragment extends BaseFragment {
    @BindView(R.id.btn_init_next)
    public Button mBtnInitNext;
    public ImageView iv_appliance;
    public ImageView iv_thermostat;
    public String mode = "0";
    public ModeListener modeListener;

    /**
     * Touches iv_appliance and iv_thermostat, so it may be called only after init has looked them
     * up; any value other than "0" draws the appliance as checked.
     */
    public void setMode(String mode) {
        this.mode = mode;
        if ("0".equals(this.mode)) {
            iv_appliance.setImageResource(R.drawable.copy_cb_discheck);
            iv_thermostat.setImageResource(R.drawable.copy_cb_check);
        } else {
            iv_appliance.setImageResource(R.drawable.copy_cb_check);
            iv_thermostat.setImageResource(R.drawable.copy_cb_discheck);
        }
    }

    public HeatPumpDualFuelFragment heatPumpFragment;

    @Override
    public void init() {
        super.init();
        EventBusUtils.register(mContext);

        // This page keeps its own heat-pump fragment, filled from the static
        // InitActivity.initBean, which the next button below swaps in.
        heatPumpFragment = new HeatPumpDualFuelFragment();
        heatPumpFragment.setValues(InitActivity.initBean.heatPumpType, InitActivity.initBean.dualFuelBP,InitActivity.initBean.dualFuelCD,InitActivity.initBean.missingData);
        heatPumpFragment.setListener(new HeatPumpDualFuelInitListener(this));

        iv_appliance = mInflate.findViewById(R.id.iv_appliance);
        RelativeLayout rl_appliance = mInflate.findViewById(R.id.rl_appliance);
        iv_thermostat = mInflate.findViewById(R.id.iv_thermostat);
        RelativeLayout rl_thermostat = mInflate.findViewById(R.id.rl_thermostat);
        // Draws whatever mode was assigned before the views existed, such as the value
        // DualFueActivity writes to the field.
        setMode(mode);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(mContext);
    }

    @OnClick({R.id.rl_appliance, R.id.rl_thermostat, R.id.btn_init_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_appliance:
                setMode("1");
                break;
            case R.id.rl_thermostat:
                setMode("0");
                break;
            case R.id.btn_init_next:
                AutoResizeTextView tv_head_desc = getActivity().findViewById(R.id.tv_head_desc);
                // The choice depends on the title shown in the host's tv_head_desc, so that view
                // must exist in whichever activity holds this fragment.
                if (tv_head_desc.getText().toString().equals(Utils.getString(R.string.fossil_fuel))) {
                    EventBusUtils.post(new HideInitNextBean(1, Utils.getString(R.string.fossil_fuel)));

                } else {
                    // show the heat pump page in the setup container
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.fl_setup, heatPumpFragment);
                    transaction.commit();
                    // commit is asynchronous, so on a first replace the fragment's views do not
                    // exist yet; setValues then only stores the values, and the fragment's init
                    // draws them.
                    heatPumpFragment.setValues(InitActivity.initBean.heatPumpType, InitActivity.initBean.dualFuelBP,InitActivity.initBean.dualFuelCD,InitActivity.initBean.missingData);
                    EventBusUtils.post(new HideInitNextBean(Utils.getString(R.string.Dual_Fuel)));
                    SPUtil.put(mContext, "mThirdOne", "第一个fragment");
                }
                SPUtil.put(getActivity(), "mmzerotoone", tv_head_desc.getText().toString());
                SPUtil.put(getActivity(), "mmzerotosecond", tv_head_desc.getText().toString());
                break;
        }
        // Runs after every handled click, including the next button, so the listener can receive
        // the same mode more than once.
        if (modeListener != null) {
            modeListener.onModeChanged(mode);
        }
    }
    public void setModeListener(ModeListener listener) {
        this.modeListener = listener;
    }

    public interface ModeListener {
        void onModeChanged(String newMode);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_fun_control;
    }
}
