/*
 * Binds HeatCoolFragment's eight value fields to their views in the fragment's layout and sends a
 * tap on any of them to the one onViewClicked(View), which switches on the view's id. Each view is
 * also kept in its own field here so unbind can detach its click listener. unbind nulls the
 * fragment's fields and this object's, and a second call throws.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;

public class HeatCoolFragment_ViewBinding implements Unbinder {
    public HeatCoolFragment target;

    /**
     * One saved view per clickable field, matching the eight ids; unbind is their only reader.
     */
    public View fanOnView;
    public View fanOnElecView;
    public View fanOffView;
    public View runTimeView;
    public View shortCycleView;
    public View cycleTimeView;
    public View cycleTimeHeatView;
    public View cycleTimeCoolView;

    /**
     * Every lookup uses findRequiredView, which fails with the quoted description when an id is
     * missing, so the layout must contain all eight views.
     */
    public HeatCoolFragment_ViewBinding(final HeatCoolFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.et_fan_on, "field 'etFanOn' and method 'onViewClicked'");
        // castView checks the found view against TextView before assigning it.
        target.etFanOn = Utils.castView(view, R.id.et_fan_on, "field 'etFanOn'", TextView.class);
        fanOnView = view;
        // The debouncing listener drops a repeat click that comes before the first is handled, so
        // a double tap builds one popup, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The view is passed on so onViewClicked can read its id; this one selects
                // pickerMode 1.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_fan_on_elec, "field 'etFanOnElec' and method 'onViewClicked'");
        target.etFanOnElec = Utils.castView(view, R.id.et_fan_on_elec, "field 'etFanOnElec'", TextView.class);
        fanOnElecView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Selects pickerMode 2 in onViewClicked.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_fan_off, "field 'etFanOff' and method 'onViewClicked'");
        target.etFanOff = Utils.castView(view, R.id.et_fan_off, "field 'etFanOff'", TextView.class);
        fanOffView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Selects pickerMode 3.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_run_time, "field 'etRunTime' and method 'onViewClicked'");
        target.etRunTime = Utils.castView(view, R.id.et_run_time, "field 'etRunTime'", TextView.class);
        runTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Selects pickerMode 4.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_short_cycle, "field 'etShortCycle' and method 'onViewClicked'");
        target.etShortCycle = Utils.castView(view, R.id.et_short_cycle, "field 'etShortCycle'", TextView.class);
        shortCycleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Selects pickerMode 5.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_cycle_time, "field 'etCycleTime' and method 'onViewClicked'");
        target.etCycleTime = Utils.castView(view, R.id.et_cycle_time, "field 'etCycleTime'", TextView.class);
        cycleTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Selects pickerMode 6.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_cycle_time_heat, "field 'etCycleTimeHeat' and method 'onViewClicked'");
        target.etCycleTimeHeat = Utils.castView(view, R.id.et_cycle_time_heat, "field 'etCycleTimeHeat'", TextView.class);
        cycleTimeHeatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Selects pickerMode 7, the heat differential picker.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_cycle_time_cool, "field 'etCycleTimeCool' and method 'onViewClicked'");
        target.etCycleTimeCool = Utils.castView(view, R.id.et_cycle_time_cool, "field 'etCycleTimeCool'", TextView.class);
        cycleTimeCoolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Selects pickerMode 8, the cool differential picker.
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        HeatCoolFragment target = this.target;
        // target is read into a local and then cleared, so a second call throws before touching
        // the nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With etFanOn null again, refreshDisplay's guard treats the views as gone.
        target.etFanOn = null;
        target.etFanOnElec = null;
        target.etFanOff = null;
        target.etRunTime = null;
        target.etShortCycle = null;
        target.etCycleTime = null;
        target.etCycleTimeHeat = null;
        target.etCycleTimeCool = null;

        // Listeners are removed from the saved views so those views no longer reach the fragment.
        fanOnView.setOnClickListener(null);
        fanOnView = null;
        fanOnElecView.setOnClickListener(null);
        fanOnElecView = null;
        fanOffView.setOnClickListener(null);
        fanOffView = null;
        runTimeView.setOnClickListener(null);
        runTimeView = null;
        shortCycleView.setOnClickListener(null);
        shortCycleView = null;
        cycleTimeView.setOnClickListener(null);
        cycleTimeView = null;
        cycleTimeHeatView.setOnClickListener(null);
        cycleTimeHeatView = null;
        cycleTimeCoolView.setOnClickListener(null);
        cycleTimeCoolView = null;
    }
}
