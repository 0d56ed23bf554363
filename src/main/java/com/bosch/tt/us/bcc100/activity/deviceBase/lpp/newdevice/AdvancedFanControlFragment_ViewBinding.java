/*
 * Connects the fan-control fragment to its inflated layout. It looks up the Next button and the
 * two choice rows, stores the button in the fragment, and sends all three clicks to onViewClicked.
 * Each listener is a debouncing one, which ignores further taps until the main thread has handled
 * the current click. unbind reverses all of this and may run only once.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;

public class AdvancedFanControlFragment_ViewBinding implements Unbinder {
	public AdvancedFanControlFragment target;

	public View viewAppliance;
	public View viewThermostat;
	public View viewInitNext;

	public AdvancedFanControlFragment_ViewBinding(final AdvancedFanControlFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is absent, and the quoted text names what was being
		// bound.
		view = Utils.findRequiredView(source, R.id.btn_init_next, "field 'mBtnInitNext' and method 'onViewClicked'");
		target.mBtnInitNext = Utils.castView(view, R.id.btn_init_next, "field 'mBtnInitNext'", Button.class);
		viewInitNext = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_appliance, "method 'onViewClicked'");
		viewAppliance = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_thermostat, "method 'onViewClicked'");
		viewThermostat = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		// A second unbind finds target null and throws, so callers must unbind exactly once.
		AdvancedFanControlFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mBtnInitNext = null;

		// Detaching the listeners releases the anonymous classes that hold the fragment.
		viewInitNext.setOnClickListener(null);
		viewInitNext = null;
		viewAppliance.setOnClickListener(null);
		viewAppliance = null;
		viewThermostat.setOnClickListener(null);
		viewThermostat = null;
	}
}
