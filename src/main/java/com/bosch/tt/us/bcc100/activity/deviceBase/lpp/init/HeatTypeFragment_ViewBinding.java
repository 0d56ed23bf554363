/*
 * Connects a HeatTypeFragment to its inflated layout. The constructor looks up each view by id,
 * stores the typed views in the fragment's fields, and attaches a debouncing click listener to
 * sixteen of them. unbind later undoes both. Every listener forwards to the same
 * target.onViewClicked, so the only thing that tells the clicks apart is the View passed in. The
 * view* fields exist so unbind can reach those views again, because the five rl_* rows have no
 * fragment field of their own. The constructor runs once per inflated layout, and unbind may run
 * at most once after it.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;

public class HeatTypeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind sets it to null, and that is how a second unbind call is
     * detected and rejected.
     */
    public HeatTypeFragment target;

    /**
     * Each view* field holds a view that received a listener, kept so unbind can detach it. The
     * fragment's own fields are cleared separately and do not cover the rl_* rows.
     */
    public View viewIvFossilFuel;
    public View viewTvFossilFuel;
    public View viewIvHeatPump;
    public View viewTvHeatPump;
    public View viewIvDualFuel;
    public View viewTvDualFuel;
    public View viewIvElectric;
    public View viewTvElectric;
    public View viewIvNoHeating;
    public View viewTvNoHeating;
    public View viewBtnInitNext;
    /**
     * Row containers that only get click listeners. The fragment has no field for them, so these
     * references are the only handle unbind has on them.
     */
    public View viewRlFossilFuel;
    public View viewRlHeatPump;
    public View viewRlDualFuel;
    public View viewRlElectric;
    public View viewRlNoHeating;

    /**
     * Builds all bindings eagerly. If an id is missing from source, findRequiredView throws with
     * the quoted description naming the field or method. If a view has the wrong class, castView
     * throws. A layout change that drops or retypes one of these ids therefore fails at bind time
     * rather than later as a null field.
     */
    public HeatTypeFragment_ViewBinding(final HeatTypeFragment target, View source) {
        this.target = target;

        // Scratch variable reused by every block, which reassigns it before copying it into the
        // matching view* field and attaching the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_fossil_fuel, "field 'ivFossilFuel' and method 'onViewClicked'");
        target.ivFossilFuel = Utils.castView(view, R.id.iv_fossil_fuel, "field 'ivFossilFuel'", ImageView.class);
        viewIvFossilFuel = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the first has been
        // handled, so a fast double tap reaches onViewClicked once. The anonymous class captures
        // the final target parameter rather than this.target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The label beside each icon is bound the same way and forwards to the same handler.
        // Tapping either the icon or its text produces the same call, only with a different view
        // id.
        view = Utils.findRequiredView(source, R.id.tv_fossil_fuel, "field 'tvFossilFuel' and method 'onViewClicked'");
        target.tvFossilFuel = Utils.castView(view, R.id.tv_fossil_fuel, "field 'tvFossilFuel'", TextView.class);
        viewTvFossilFuel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_heat_pump, "field 'ivHeatPump' and method 'onViewClicked'");
        target.ivHeatPump = Utils.castView(view, R.id.iv_heat_pump, "field 'ivHeatPump'", ImageView.class);
        viewIvHeatPump = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_heat_pump, "field 'tvHeatPump' and method 'onViewClicked'");
        target.tvHeatPump = Utils.castView(view, R.id.tv_heat_pump, "field 'tvHeatPump'", TextView.class);
        viewTvHeatPump = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dual_fuel, "field 'ivDualFuel' and method 'onViewClicked'");
        target.ivDualFuel = Utils.castView(view, R.id.iv_dual_fuel, "field 'ivDualFuel'", ImageView.class);
        viewIvDualFuel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dual_fuel, "field 'tvDualFuel' and method 'onViewClicked'");
        target.tvDualFuel = Utils.castView(view, R.id.tv_dual_fuel, "field 'tvDualFuel'", TextView.class);
        viewTvDualFuel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_electric, "field 'ivElectric' and method 'onViewClicked'");
        target.ivElectric = Utils.castView(view, R.id.iv_electric, "field 'ivElectric'", ImageView.class);
        viewIvElectric = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_electric, "field 'tvElectric' and method 'onViewClicked'");
        target.tvElectric = Utils.castView(view, R.id.tv_electric, "field 'tvElectric'", TextView.class);
        viewTvElectric = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_no_heating, "field 'ivNoHeating' and method 'onViewClicked'");
        target.ivNoHeating = Utils.castView(view, R.id.iv_no_heating, "field 'ivNoHeating'", ImageView.class);
        viewIvNoHeating = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_no_heating, "field 'tvNoHeating' and method 'onViewClicked'");
        target.tvNoHeating = Utils.castView(view, R.id.tv_no_heating, "field 'tvNoHeating'", TextView.class);
        viewTvNoHeating = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These two containers are only looked up and typed. They get no listener, so they have no
        // view* field, and unbind just nulls the fragment fields.
        target.flSetup = Utils.findRequiredViewAsType(source, R.id.fl_setup, "field 'flSetup'", FrameLayout.class);
        target.mLlHeatType = Utils.findRequiredViewAsType(source, R.id.ll_heat_type, "field 'mLlHeatType'", RelativeLayout.class);
        // The next button shares onViewClicked with the selection views; the handler can only
        // distinguish it by the view id it receives.
        view = Utils.findRequiredView(source, R.id.btn_init_next, "field 'btnInitNext' and method 'onViewClicked'");
        target.btnInitNext = Utils.castView(view, R.id.btn_init_next, "field 'btnInitNext'", Button.class);
        viewBtnInitNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The description names only the method because the fragment has no field for this row. If
        // the id is missing, the error message mentions onViewClicked alone.
        view = Utils.findRequiredView(source, R.id.rl_fossil_fuel, "method 'onViewClicked'");
        viewRlFossilFuel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_heat_pump, "method 'onViewClicked'");
        viewRlHeatPump = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_dual_fule, "method 'onViewClicked'");
        viewRlDualFuel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_electric, "method 'onViewClicked'");
        viewRlElectric = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_no_heating, "method 'onViewClicked'");
        viewRlNoHeating = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing the field so the rest of the method can still
        // null the fragment's fields. Clearing this.target first makes a second call stop at the
        // IllegalStateException instead of touching the already-nulled view* fields.
        HeatTypeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Drops the fragment's references to the bound views so a destroyed view hierarchy is not
        // kept reachable through the fragment. Any fragment code reading these fields after unbind
        // sees null.
        target.ivFossilFuel = null;
        target.tvFossilFuel = null;
        target.ivHeatPump = null;
        target.tvHeatPump = null;
        target.ivDualFuel = null;
        target.tvDualFuel = null;
        target.ivElectric = null;
        target.tvElectric = null;
        target.ivNoHeating = null;
        target.tvNoHeating = null;
        target.flSetup = null;
        target.mLlHeatType = null;
        target.btnInitNext = null;

        // Each listener is removed before its reference is dropped. The listeners capture target,
        // so leaving them set would keep the fragment reachable from the views.
        viewIvFossilFuel.setOnClickListener(null);
        viewIvFossilFuel = null;
        viewTvFossilFuel.setOnClickListener(null);
        viewTvFossilFuel = null;
        viewIvHeatPump.setOnClickListener(null);
        viewIvHeatPump = null;
        viewTvHeatPump.setOnClickListener(null);
        viewTvHeatPump = null;
        viewIvDualFuel.setOnClickListener(null);
        viewIvDualFuel = null;
        viewTvDualFuel.setOnClickListener(null);
        viewTvDualFuel = null;
        viewIvElectric.setOnClickListener(null);
        viewIvElectric = null;
        viewTvElectric.setOnClickListener(null);
        viewTvElectric = null;
        viewIvNoHeating.setOnClickListener(null);
        viewIvNoHeating = null;
        viewTvNoHeating.setOnClickListener(null);
        viewTvNoHeating = null;
        viewBtnInitNext.setOnClickListener(null);
        viewBtnInitNext = null;
        viewRlFossilFuel.setOnClickListener(null);
        viewRlFossilFuel = null;
        viewRlHeatPump.setOnClickListener(null);
        viewRlHeatPump = null;
        viewRlDualFuel.setOnClickListener(null);
        viewRlDualFuel = null;
        viewRlElectric.setOnClickListener(null);
        viewRlElectric = null;
        viewRlNoHeating.setOnClickListener(null);
        viewRlNoHeating = null;
    }
}
