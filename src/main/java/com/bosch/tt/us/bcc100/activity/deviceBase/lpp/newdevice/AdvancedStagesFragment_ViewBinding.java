/*
 * Connects AdvancedStagesFragment's view fields and click handler to an inflated view, in the form
 * ButterKnife generates. The constructor finds each id in source and assigns the view into the
 * fragment. For the six stage rows and the next button, it also keeps the view in a field and
 * installs a DebouncingOnClickListener that forwards to onViewClicked. unbind reverses all of this
 * and may run only once; afterwards the fragment's view fields are null and those listeners are
 * removed.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;

public class AdvancedStagesFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  public AdvancedStagesFragment target;

  /**
   * These seven fields exist so unbind can detach the click listeners installed in the
   * constructor.
   */
  public View electric1View;
  public View electric2View;
  public View electric3View;
  public View heat1View;
  public View heat2View;
  public View heatView;
  public View nextStagesView; // 下一项

  /**
   * Every lookup is required: ButterKnife throws if an id is absent or of the wrong type. The
   * description string, naming the field and, for clickable views, the method, goes into that
   * error message.
   */
  public AdvancedStagesFragment_ViewBinding(final AdvancedStagesFragment fragment, View source) {
    target = fragment;

    fragment.ivElectric1 = Utils.findRequiredViewAsType(source, R.id.iv_electric1, "field 'ivElectric1'", ImageView.class);
    View viewElec1 = Utils.findRequiredView(source, R.id.ll_electric1, "field 'llElectric1' and method 'onViewClicked'");
    fragment.llElectric1 = Utils.castView(viewElec1, R.id.ll_electric1, "field 'llElectric1'", LinearLayout.class);
    electric1View = viewElec1;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on a
    // row triggers onViewClicked once rather than twice.
    viewElec1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });

    fragment.ivElectric2 = Utils.findRequiredViewAsType(source, R.id.iv_electric2, "field 'ivElectric2'", ImageView.class);
    View viewElec2 = Utils.findRequiredView(source, R.id.ll_electric2, "field 'llElectric2' and method 'onViewClicked'");
    fragment.llElectric2 = Utils.castView(viewElec2, R.id.ll_electric2, "field 'llElectric2'", LinearLayout.class);
    electric2View = viewElec2;
    viewElec2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });

    fragment.ivElectric3 = Utils.findRequiredViewAsType(source, R.id.iv_electric3, "field 'ivElectric3'", ImageView.class);
    View viewElect3 = Utils.findRequiredView(source, R.id.ll_electric3, "field 'llElectric3' and method 'onViewClicked'");
    fragment.llElectric3 = Utils.castView(viewElect3, R.id.ll_electric3, "field 'llElectric3'", LinearLayout.class);
    electric3View = viewElect3;
    viewElect3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });

    fragment.ivHeat1 = Utils.findRequiredViewAsType(source, R.id.iv_heat1, "field 'ivHeat1'", ImageView.class);
    View viewHeat1 = Utils.findRequiredView(source, R.id.ll_heat1, "field 'llHeat1' and method 'onViewClicked'");
    fragment.llHeat1 = Utils.castView(viewHeat1, R.id.ll_heat1, "field 'llHeat1'", LinearLayout.class);
    heat1View = viewHeat1;
    viewHeat1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    // The same pattern as above binds the icon and clickable row for the ll_heat2 cool-stage
    // choice.
    fragment.ivHeat2 = Utils.findRequiredViewAsType(source, R.id.iv_heat2, "field 'ivHeat2'", ImageView.class);
    View viewHeat2 = Utils.findRequiredView(source, R.id.ll_heat2, "field 'llHeat2' and method 'onViewClicked'");
    fragment.llHeat2 = Utils.castView(viewHeat2, R.id.ll_heat2, "field 'llHeat2'", LinearLayout.class);
    heat2View = viewHeat2;
    viewHeat2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });

    fragment.ivHeat = Utils.findRequiredViewAsType(source, R.id.iv_heat, "field 'ivHeat'", ImageView.class);
    View viewHeat0 = Utils.findRequiredView(source, R.id.ll_heat, "field 'llHeat' and method 'onViewClicked'");
    fragment.llHeat = Utils.castView(viewHeat0, R.id.ll_heat, "field 'llHeat'", LinearLayout.class);
    heatView = viewHeat0;
    viewHeat0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });

    // These views are display-only, so they get neither a listener nor a retained field here.
    fragment.tvNoHeating = Utils.findRequiredViewAsType(source, R.id.tv_no_heating, "field 'tvNoHeating'", TextView.class);
    fragment.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    fragment.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    fragment.mTvinfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvinfo'", TextView.class);
    fragment.mIvHeatPumpStage = Utils.findRequiredViewAsType(source, R.id.iv_heat_pump_stage, "field 'mIvHeatPumpStage'", ImageView.class);
    fragment.mIvElectric = Utils.findRequiredViewAsType(source, R.id.iv_electric, "field 'mIvElectric'", ImageView.class);

    // The next button uses the same debounced listener, so a fast double tap posts the
    // HideInitNextBean event once.
    View nextStages = Utils.findRequiredView(source, R.id.btn_init_next, "field 'btnNextStages' and method 'onViewClicked'");
    fragment.btnNextStages = Utils.castView(nextStages, R.id.btn_init_next, "field 'btnNextStages'", Button.class);
    nextStagesView = nextStages;
    nextStages.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdvancedStagesFragment fragment = target;
    // Throws on a second call instead of running into the nulls left by the first.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // After this, every view field on the fragment is null, so fragment code that touches them,
    // such as refreshStageViews, would throw NullPointerException.
    fragment.ivElectric1 = null;
    fragment.llElectric1 = null;
    fragment.ivElectric2 = null;
    fragment.llElectric2 = null;
    fragment.ivElectric3 = null;
    fragment.llElectric3 = null;

    fragment.ivHeat1 = null;
    fragment.llHeat1 = null;
    fragment.ivHeat2 = null;
    fragment.llHeat2 = null;
    fragment.ivHeat = null;
    fragment.llHeat = null;
    fragment.tvNoHeating = null;

    fragment.tvTop = null;
    fragment.tvButton = null;
    fragment.mTvinfo = null;
    fragment.mIvHeatPumpStage = null;
    fragment.mIvElectric = null;
    fragment.btnNextStages = null;


    // Listeners are removed because each anonymous listener holds the fragment. All seven retained
    // views are non-null here because the constructor assigns each of them.
    electric1View.setOnClickListener(null);
    electric1View = null;
    electric2View.setOnClickListener(null);
    electric2View = null;
    electric3View.setOnClickListener(null);
    electric3View = null;
    heat1View.setOnClickListener(null);
    heat1View = null;
    heat2View.setOnClickListener(null);
    heat2View = null;
    heatView.setOnClickListener(null);
    heatView = null;
    nextStagesView.setOnClickListener(null);
    nextStagesView = null;
  }
}
