/*
 * Connects RunTimeFragment to its layout. The constructor looks up each @BindView view under the
 * source root, stores it in the fragment's matching public field, and gives the seven clickable
 * views a listener that forwards to target.onViewClicked. Lookups go through ButterKnife's Utils,
 * which throw an exception naming the field when an id is absent or of another type. A layout
 * change must therefore keep every id and view class. The clickable views are also held here so
 * unbind can detach their listeners after clearing the fragment's fields.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.systemSetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;

public class RunTimeFragment_ViewBinding implements Unbinder {
  /**
   * The first unbind sets this to null, so a second unbind sees null and throws.
   */
  public RunTimeFragment target;

  /**
   * Each of these seven fields keeps one clickable view for unbind, which must still reach it
   * after the fragment's own field for that view has been nulled.
   */
  public View heatTimeView;

  public View coolTimeView;

  public View airFilterView;

  public View airSetupView;

  public View waterPadView;

  public View waterSetupView;

  public View childView;

  public RunTimeFragment_ViewBinding(final RunTimeFragment target, View source) {
    this.target = target;

    // One temporary holds each clickable view in turn. findRequiredView locates it uncast,
    // castView checks its type for the fragment field, and the same instance then gets the
    // listener and is saved for unbind.
    View view;
    target.ivHeatTime = Utils.findRequiredViewAsType(source, R.id.iv_heat_time, "field 'ivHeatTime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_heat_time, "field 'tvHeatTime' and method 'onViewClicked'");
    target.tvHeatTime = Utils.castView(view, R.id.tv_heat_time, "field 'tvHeatTime'", TextView.class);
    heatTimeView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, and
    // that flag is shared by all such listeners. A quick double tap therefore reaches
    // onViewClicked once, so, for example, a reset is not uploaded twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in a single call.
    target.tvHeatingDate = Utils.findRequiredViewAsType(source, R.id.tv_heating_date, "field 'tvHeatingDate'", TextView.class);
    target.tvHeatingTime = Utils.findRequiredViewAsType(source, R.id.tv_heating_time, "field 'tvHeatingTime'", TextView.class);
    target.ivCoolTime = Utils.findRequiredViewAsType(source, R.id.iv_cool_time, "field 'ivCoolTime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cool_time, "field 'tvCoolTime' and method 'onViewClicked'");
    target.tvCoolTime = Utils.castView(view, R.id.tv_cool_time, "field 'tvCoolTime'", TextView.class);
    coolTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCoolingDate = Utils.findRequiredViewAsType(source, R.id.tv_cooling_date, "field 'tvCoolingDate'", TextView.class);
    target.tvCoolingTime = Utils.findRequiredViewAsType(source, R.id.tv_cooling_time, "field 'tvCoolingTime'", TextView.class);
    target.ivAirFilter = Utils.findRequiredViewAsType(source, R.id.iv_air_filter, "field 'ivAirFilter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_air_filter, "field 'tvAirFilter' and method 'onViewClicked'");
    target.tvAirFilter = Utils.castView(view, R.id.tv_air_filter, "field 'tvAirFilter'", TextView.class);
    airFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_air_setup, "field 'tvAirSetup' and method 'onViewClicked'");
    target.tvAirSetup = Utils.castView(view, R.id.tv_air_setup, "field 'tvAirSetup'", TextView.class);
    airSetupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAirDate = Utils.findRequiredViewAsType(source, R.id.tv_air_date, "field 'tvAirDate'", TextView.class);
    target.tvAirTime = Utils.findRequiredViewAsType(source, R.id.tv_air_time, "field 'tvAirTime'", TextView.class);
    target.ivWaterPad = Utils.findRequiredViewAsType(source, R.id.iv_water_pad, "field 'ivWaterPad'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_water_pad, "field 'tvWaterPad' and method 'onViewClicked'");
    target.tvWaterPad = Utils.castView(view, R.id.tv_water_pad, "field 'tvWaterPad'", TextView.class);
    waterPadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_water_setup, "field 'tvWaterSetup' and method 'onViewClicked'");
    target.tvWaterSetup = Utils.castView(view, R.id.tv_water_setup, "field 'tvWaterSetup'", TextView.class);
    waterSetupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWaterDate = Utils.findRequiredViewAsType(source, R.id.tv_water_date, "field 'tvWaterDate'", TextView.class);
    target.tvWaterTime = Utils.findRequiredViewAsType(source, R.id.tv_water_time, "field 'tvWaterTime'", TextView.class);
    target.llMian = Utils.findRequiredViewAsType(source, R.id.ll_mian, "field 'llMian'", LinearLayout.class);
    // etChild is typed as TextView, so castView accepts any TextView subclass found under
    // et_child. Its click opens the day picker.
    view = Utils.findRequiredView(source, R.id.et_child, "field 'etChild' and method 'onViewClicked'");
    target.etChild = Utils.castView(view, R.id.et_child, "field 'etChild'", TextView.class);
    childView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvChildInfo = Utils.findRequiredViewAsType(source, R.id.tv_child_info, "field 'tvChildInfo'", TextView.class);
    target.ivChild = Utils.findRequiredViewAsType(source, R.id.iv_child, "field 'ivChild'", ImageView.class);
    target.tvChild = Utils.findRequiredViewAsType(source, R.id.tv_child, "field 'tvChild'", TextView.class);
    target.tvChildDate = Utils.findRequiredViewAsType(source, R.id.tv_child_date, "field 'tvChildDate'", TextView.class);
    target.tvChildTime = Utils.findRequiredViewAsType(source, R.id.tv_child_time, "field 'tvChildTime'", TextView.class);
    target.llChile = Utils.findRequiredViewAsType(source, R.id.ll_chile, "field 'llChile'", LinearLayout.class);
  }

  /**
   * Clears this.target before anything else, so a repeated call fails fast with
   * IllegalStateException. It then nulls every bound field of the fragment and removes the seven
   * listeners.
   */
  @Override
  public void unbind() {
    RunTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeatTime = null;
    target.tvHeatTime = null;
    target.tvHeatingDate = null;
    target.tvHeatingTime = null;
    target.ivCoolTime = null;
    target.tvCoolTime = null;
    target.tvCoolingDate = null;
    target.tvCoolingTime = null;
    target.ivAirFilter = null;
    target.tvAirFilter = null;
    target.tvAirSetup = null;
    target.tvAirDate = null;
    target.tvAirTime = null;
    target.ivWaterPad = null;
    target.tvWaterPad = null;
    target.tvWaterSetup = null;
    target.tvWaterDate = null;
    target.tvWaterTime = null;
    target.llMian = null;
    target.etChild = null;
    target.tvChildInfo = null;
    target.ivChild = null;
    target.tvChild = null;
    target.tvChildDate = null;
    target.tvChildTime = null;
    target.llChile = null;

    // Listeners are removed through the saved views because the fragment's fields were nulled
    // above. This also releases the anonymous listeners, which capture the fragment.
    heatTimeView.setOnClickListener(null);
    heatTimeView = null;
    coolTimeView.setOnClickListener(null);
    coolTimeView = null;
    airFilterView.setOnClickListener(null);
    airFilterView = null;
    airSetupView.setOnClickListener(null);
    airSetupView = null;
    waterPadView.setOnClickListener(null);
    waterPadView = null;
    waterSetupView.setOnClickListener(null);
    waterSetupView = null;
    childView.setOnClickListener(null);
    childView = null;
  }
}
