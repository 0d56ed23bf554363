/*
 * Wires FanControlFragment's next button, appliance row and thermostat row to its single
 * onViewClicked method, each through its own debouncing listener. Only the button is stored in a
 * field of the fragment; the two rows are kept here just so unbind can detach their listeners. A
 * layout missing any of the three ids makes the constructor fail.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;

public class FanControlFragment_ViewBinding implements Unbinder {
    public FanControlFragment target;

    public View btnInitNextView;
    public View rlApplianceView;
    public View rlThermostatView;

    public FanControlFragment_ViewBinding(final FanControlFragment target, View source) {
        this.target = target;

        View view;
        // The view variable is reused for all three lookups; each result is copied into its own
        // field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.btn_init_next, "field 'mBtnInitNext' and method 'onViewClicked'");
        target.mBtnInitNext = Utils.castView(view, R.id.btn_init_next, "field 'mBtnInitNext'", Button.class);
        btnInitNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_appliance, "method 'onViewClicked'");
        rlApplianceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_thermostat, "method 'onViewClicked'");
        rlThermostatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FanControlFragment target = this.target;
        // Throws on a second call, because the first call has already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBtnInitNext = null;

        btnInitNextView.setOnClickListener(null);
        btnInitNextView = null;
        rlApplianceView.setOnClickListener(null);
        rlApplianceView = null;
        rlThermostatView.setOnClickListener(null);
        rlThermostatView = null;
    }
}
