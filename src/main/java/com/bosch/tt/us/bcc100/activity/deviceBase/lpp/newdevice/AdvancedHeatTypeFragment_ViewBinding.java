/*
 * Wires AdvancedHeatTypeFragment to its inflated layout. The constructor finds each required view
 * by id, casts thirteen of them into the fragment's fields, and attaches a debouncing click
 * listener to sixteen views. Every one of those listeners forwards to the fragment's single
 * onViewClicked, which must tell the views apart by id. For each clickable view the binding keeps
 * its own reference, so unbind can later detach the listener. unbind reverses all of this exactly
 * once: it nulls the fragment's fields, removes every listener and drops its own references, and a
 * second call throws.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice;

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

public class AdvancedHeatTypeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null and uses that null as its marker that
   * bindings were already cleared.
   */
  public AdvancedHeatTypeFragment target;

  /**
   * Kept apart from the fragment's ivFossilFuel field so unbind can still reach the view to remove
   * its listener after nulling the fragment's fields; the other *View fields follow the same
   * pattern.
   */
  public View ivFossilFuelView;

  public View tvFossilFuelView;

  public View ivHeatPumpView;

  public View tvHeatPumpView;

  public View ivDualFuelView;

  public View tvDualFuelView;

  public View ivElectricView;

  public View tvElectricView;

  public View ivNoHeatingView;

  public View tvNoHeatingView;

  public View btnInitNextView;

  /**
   * The five rl* row containers are only click targets with no matching fragment field, so these
   * references are the only handles the binding has to them.
   */
  public View rlFossilFuelView;

  public View rlHeatPumpView;

  public View rlDualFuelView;

  public View rlElectricView;

  public View rlNoHeatingView;

  /**
   * source is the root of the inflated layout; every lookup here is required, so a layout lacking
   * any of these ids makes the lookup throw, and the quoted description names the field or method
   * that needed it.
   */
  public AdvancedHeatTypeFragment_ViewBinding(final AdvancedHeatTypeFragment target, View source) {
    this.target = target;

    View view;
    // Finding and casting are separate steps because the same view both fills a fragment field and
    // receives a listener; castView checks that the view really is an ImageView before it is
    // stored.
    view = Utils.findRequiredView(source, R.id.iv_fossil_fuel, "field 'ivFossilFuel' and method 'onViewClicked'");
    target.ivFossilFuel = Utils.castView(view, R.id.iv_fossil_fuel, "field 'ivFossilFuel'", ImageView.class);
    ivFossilFuelView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // re-enables it, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through unchanged, so onViewClicked can tell icon, label and
        // row apart only by the view's id.
        target.onViewClicked(clicked);
      }
    });
    // The text label gets the same handler as its icon, so tapping either the label or the icon
    // reaches onViewClicked in the same way.
    view = Utils.findRequiredView(source, R.id.tv_fossil_fuel, "field 'tvFossilFuel' and method 'onViewClicked'");
    target.tvFossilFuel = Utils.castView(view, R.id.tv_fossil_fuel, "field 'tvFossilFuel'", TextView.class);
    tvFossilFuelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_heat_pump, "field 'ivHeatPump' and method 'onViewClicked'");
    target.ivHeatPump = Utils.castView(view, R.id.iv_heat_pump, "field 'ivHeatPump'", ImageView.class);
    ivHeatPumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_heat_pump, "field 'tvHeatPump' and method 'onViewClicked'");
    target.tvHeatPump = Utils.castView(view, R.id.tv_heat_pump, "field 'tvHeatPump'", TextView.class);
    tvHeatPumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dual_fuel, "field 'ivDualFuel' and method 'onViewClicked'");
    target.ivDualFuel = Utils.castView(view, R.id.iv_dual_fuel, "field 'ivDualFuel'", ImageView.class);
    ivDualFuelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dual_fuel, "field 'tvDualFuel' and method 'onViewClicked'");
    target.tvDualFuel = Utils.castView(view, R.id.tv_dual_fuel, "field 'tvDualFuel'", TextView.class);
    tvDualFuelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_electric, "field 'ivElectric' and method 'onViewClicked'");
    target.ivElectric = Utils.castView(view, R.id.iv_electric, "field 'ivElectric'", ImageView.class);
    ivElectricView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_electric, "field 'tvElectric' and method 'onViewClicked'");
    target.tvElectric = Utils.castView(view, R.id.tv_electric, "field 'tvElectric'", TextView.class);
    tvElectricView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_no_heating, "field 'ivNoHeating' and method 'onViewClicked'");
    target.ivNoHeating = Utils.castView(view, R.id.iv_no_heating, "field 'ivNoHeating'", ImageView.class);
    ivNoHeatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_heating, "field 'tvNoHeating' and method 'onViewClicked'");
    target.tvNoHeating = Utils.castView(view, R.id.tv_no_heating, "field 'tvNoHeating'", TextView.class);
    tvNoHeatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two views take no listener, so they are found and cast in one call and need no
    // retained reference for unbind.
    target.flSetup = Utils.findRequiredViewAsType(source, R.id.fl_setup, "field 'flSetup'", FrameLayout.class);
    target.mLlHeatType = Utils.findRequiredViewAsType(source, R.id.ll_heat_type, "field 'mLlHeatType'", RelativeLayout.class);
    // The Next button is both stored on the fragment and routed to the same onViewClicked as the
    // option views.
    view = Utils.findRequiredView(source, R.id.btn_init_next, "field 'btnInitNext' and method 'onViewClicked'");
    target.btnInitNext = Utils.castView(view, R.id.btn_init_next, "field 'btnInitNext'", Button.class);
    btnInitNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Rows are bound only for their listener; the description names just the method, because no
    // fragment field receives the view.
    view = Utils.findRequiredView(source, R.id.rl_fossil_fuel, "method 'onViewClicked'");
    rlFossilFuelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_heat_pump, "method 'onViewClicked'");
    rlHeatPumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The id rl_dual_fule is used exactly as spelled; the layout must declare that id or this
    // required lookup throws.
    view = Utils.findRequiredView(source, R.id.rl_dual_fule, "method 'onViewClicked'");
    rlDualFuelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_electric, "method 'onViewClicked'");
    rlElectricView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_no_heating, "method 'onViewClicked'");
    rlNoHeatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before clearing this.target makes a second unbind fail at once
    // instead of working on a null fragment.
    AdvancedHeatTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so that it no longer holds these views once the
    // bindings are cleared.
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

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture target and would otherwise keep the fragment reachable from the views.
    ivFossilFuelView.setOnClickListener(null);
    ivFossilFuelView = null;
    tvFossilFuelView.setOnClickListener(null);
    tvFossilFuelView = null;
    ivHeatPumpView.setOnClickListener(null);
    ivHeatPumpView = null;
    tvHeatPumpView.setOnClickListener(null);
    tvHeatPumpView = null;
    ivDualFuelView.setOnClickListener(null);
    ivDualFuelView = null;
    tvDualFuelView.setOnClickListener(null);
    tvDualFuelView = null;
    ivElectricView.setOnClickListener(null);
    ivElectricView = null;
    tvElectricView.setOnClickListener(null);
    tvElectricView = null;
    ivNoHeatingView.setOnClickListener(null);
    ivNoHeatingView = null;
    tvNoHeatingView.setOnClickListener(null);
    tvNoHeatingView = null;
    btnInitNextView.setOnClickListener(null);
    btnInitNextView = null;
    rlFossilFuelView.setOnClickListener(null);
    rlFossilFuelView = null;
    rlHeatPumpView.setOnClickListener(null);
    rlHeatPumpView = null;
    rlDualFuelView.setOnClickListener(null);
    rlDualFuelView = null;
    rlElectricView.setOnClickListener(null);
    rlElectricView = null;
    rlNoHeatingView.setOnClickListener(null);
    rlNoHeatingView = null;
  }
}
