/*
 * Connects a HeatPumpDualFuelFragment to its inflated layout. The constructor looks up each view
 * in source, stores the typed ones in the fragment's fields, and gives the clickable ones a
 * listener that forwards to the fragment's single onViewClicked. unbind() undoes both steps once;
 * it must run before the views are dropped and may not be called twice.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;

/**
 * Binds five fields and routes nine click ids to onViewClicked. Every id must exist in the layout,
 * or construction throws.
 */
public class HeatPumpDualFuelFragment_ViewBinding implements Unbinder {
	/**
	 * Holds the fragment until unbind(); the listeners capture the constructor parameter instead,
	 * so clearing this field alone would not detach them.
	 */
	public HeatPumpDualFuelFragment target;

	/**
	 * These are the views that got a listener, kept so unbind() can detach it; the view in
	 * viewInitNext1 is also stored in the fragment's btn_init_next1.
	 */
	public View viewBalance;
	public View viewChangeover;
	public View viewRight;
	public View viewLeft;
	public View viewSelCoolHeat;
	public View viewInitNext;
	public View viewFossilFuel;
	public View viewHeatPump;
	public View viewInitNext1;

	public HeatPumpDualFuelFragment_ViewBinding(final HeatPumpDualFuelFragment target, View source) {
		this.target = target;

		// One local is reused for each lookup below, and each view is stored in its own field
		// right after.
		View view;
		// Throws if the view is missing or is not of the given type.
		target.rv_heat_setup = Utils.findRequiredViewAsType(source, R.id.rv_heat_setup, "field 'rv_heat_setup'", RelativeLayout.class);
		target.lv_oat_setup = Utils.findRequiredViewAsType(source, R.id.lv_oat_setup, "field 'lv_oat_setup'", RelativeLayout.class);
		target.iv_fossil_fuel = Utils.findRequiredViewAsType(source, R.id.iv_fossil_fuel, "field 'iv_fossil_fuel'", ImageView.class);
		target.iv_heat_pump = Utils.findRequiredViewAsType(source, R.id.iv_heat_pump, "field 'iv_heat_pump'", ImageView.class);
		// A missing id throws with the quoted description, which names the field or method that
		// needed it.
		view = Utils.findRequiredView(source, R.id.btn_init_next, "method 'onViewClicked'");
		viewInitNext = view;
		// Debounced, so rapid repeat taps don't run onViewClicked twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// All nine listeners call the same method, so onViewClicked has to tell the
				// sources apart by the view passed in.
				target.onViewClicked(p0);
			}
		});
		// The button is both a field and a click target, so it is found once and then cast.
		view = Utils.findRequiredView(source, R.id.btn_init_next1, "field 'btn_init_next1' and method 'onViewClicked'");
		target.btn_init_next1 = Utils.castView(view, R.id.btn_init_next1, "field 'btn_init_next1'", Button.class);
		viewInitNext1 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Click-only views are kept only so unbind can remove their listeners.
		view = Utils.findRequiredView(source, R.id.tv_balanc, "method 'onViewClicked'");
		viewBalance = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_changeover, "method 'onViewClicked'");
		viewChangeover = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
		viewRight = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
		viewLeft = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_sel_cool_heat, "method 'onViewClicked'");
		viewSelCoolHeat = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The rows rl_fossil_fuel and rl_heat_pump take the taps, while the icons iv_fossil_fuel
		// and iv_heat_pump are bound as fields only.
		view = Utils.findRequiredView(source, R.id.rl_fossil_fuel, "method 'onViewClicked'");
		viewFossilFuel = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_heat_pump, "method 'onViewClicked'");
		viewHeatPump = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	/**
	 * target is cleared first so that a repeated unbind is detected and throws.
	 */
	@Override
	public void unbind() {
		HeatPumpDualFuelFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// The fragment's view fields are nulled so it does not keep the old layout alive once
		// unbound.
		target.rv_heat_setup = null;
		target.lv_oat_setup = null;
		target.iv_fossil_fuel = null;
		target.iv_heat_pump = null;
		// btn_init_next1 is cleared here as a field and below as a click target, matching the two
		// roles it got in the constructor.
		target.btn_init_next1 = null;

		// Removing listeners stops the views from holding the fragment after unbinding.
		viewInitNext.setOnClickListener(null);
		viewInitNext = null;
		viewInitNext1.setOnClickListener(null);
		viewInitNext1 = null;
		viewBalance.setOnClickListener(null);
		viewBalance = null;
		viewChangeover.setOnClickListener(null);
		viewChangeover = null;
		viewRight.setOnClickListener(null);
		viewRight = null;
		viewLeft.setOnClickListener(null);
		viewLeft = null;
		viewSelCoolHeat.setOnClickListener(null);
		viewSelCoolHeat = null;
		viewFossilFuel.setOnClickListener(null);
		viewFossilFuel = null;
		viewHeatPump.setOnClickListener(null);
		viewHeatPump = null;
	}
}
