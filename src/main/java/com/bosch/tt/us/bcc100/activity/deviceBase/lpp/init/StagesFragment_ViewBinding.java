/*
 * Binds StagesFragment's fields to the views of its layout and wires seven clickable views to
 * onViewClicked(v): the six stage rows and the Next button. That handler tells them apart by view
 * id. Each clickable view is looked up once, cast for its field, and kept as a raw View so that
 * unbind can detach its listener. unbind nulls every field and listener, and a second call throws
 * IllegalStateException.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;

public class StagesFragment_ViewBinding implements Unbinder {
  public StagesFragment target;

  /**
   * These hold the uncast clickable views only for unbind. The fragment's own fields get the cast
   * copies.
   */
  public View viewLlElectric1;

  public View viewLlElectric2;

  public View viewLlElectric3;

  public View viewLlHeat1;

  public View viewLlHeat2;

  public View viewLlHeat;

  public View viewBtnInitNext;

  public StagesFragment_ViewBinding(final StagesFragment target, View source) {
    this.target = target;

    View view;
    target.ivElectric1 = Utils.findRequiredViewAsType(source, R.id.iv_electric1, "field 'ivElectric1'", ImageView.class);
    // Looking the row up once serves both purposes. The same View becomes the llElectric1 field
    // and the click source passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_electric1, "field 'llElectric1' and method 'onViewClicked'");
    target.llElectric1 = Utils.castView(view, R.id.ll_electric1, "field 'llElectric1'", LinearLayout.class);
    viewLlElectric1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivElectric2 = Utils.findRequiredViewAsType(source, R.id.iv_electric2, "field 'ivElectric2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_electric2, "field 'llElectric2' and method 'onViewClicked'");
    target.llElectric2 = Utils.castView(view, R.id.ll_electric2, "field 'llElectric2'", LinearLayout.class);
    viewLlElectric2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivElectric3 = Utils.findRequiredViewAsType(source, R.id.iv_electric3, "field 'ivElectric3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_electric3, "field 'llElectric3' and method 'onViewClicked'");
    target.llElectric3 = Utils.castView(view, R.id.ll_electric3, "field 'llElectric3'", LinearLayout.class);
    viewLlElectric3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivHeat1 = Utils.findRequiredViewAsType(source, R.id.iv_heat1, "field 'ivHeat1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_heat1, "field 'llHeat1' and method 'onViewClicked'");
    target.llHeat1 = Utils.castView(view, R.id.ll_heat1, "field 'llHeat1'", LinearLayout.class);
    viewLlHeat1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivHeat2 = Utils.findRequiredViewAsType(source, R.id.iv_heat2, "field 'ivHeat2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_heat2, "field 'llHeat2' and method 'onViewClicked'");
    target.llHeat2 = Utils.castView(view, R.id.ll_heat2, "field 'llHeat2'", LinearLayout.class);
    viewLlHeat2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivHeat = Utils.findRequiredViewAsType(source, R.id.iv_heat, "field 'ivHeat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_heat, "field 'llHeat' and method 'onViewClicked'");
    target.llHeat = Utils.castView(view, R.id.ll_heat, "field 'llHeat'", LinearLayout.class);
    viewLlHeat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNoHeating = Utils.findRequiredViewAsType(source, R.id.tv_no_heating, "field 'tvNoHeating'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.mTvinfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvinfo'", TextView.class);
    target.mIvHeatPumpStage = Utils.findRequiredViewAsType(source, R.id.iv_heat_pump_stage, "field 'mIvHeatPumpStage'", ImageView.class);
    target.mIvElectric = Utils.findRequiredViewAsType(source, R.id.iv_electric, "field 'mIvElectric'", ImageView.class);
    // The id is searched only under this fragment's source root, so the button found is the
    // fragment's own, even though the host activity's binding uses the same id.
    view = Utils.findRequiredView(source, R.id.btn_init_next, "field 'btnNextStages' and method 'onViewClicked'");
    target.btnNextStages = Utils.castView(view, R.id.btn_init_next, "field 'btnNextStages'", Button.class);
    viewBtnInitNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StagesFragment target = this.target;
    // A second unbind fails here, before the listener fields below could be dereferenced after
    // being cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivElectric1 = null;
    target.llElectric1 = null;
    target.ivElectric2 = null;
    target.llElectric2 = null;
    target.ivElectric3 = null;
    target.llElectric3 = null;
    target.ivHeat1 = null;
    target.llHeat1 = null;
    target.ivHeat2 = null;
    target.llHeat2 = null;
    target.ivHeat = null;
    target.llHeat = null;
    target.tvNoHeating = null;
    target.tvTop = null;
    target.tvButton = null;
    target.mTvinfo = null;
    target.mIvHeatPumpStage = null;
    target.mIvElectric = null;
    target.btnNextStages = null;

    // The anonymous listeners capture the fragment. Removing them lets the views outlive it
    // without keeping it reachable.
    viewLlElectric1.setOnClickListener(null);
    viewLlElectric1 = null;
    viewLlElectric2.setOnClickListener(null);
    viewLlElectric2 = null;
    viewLlElectric3.setOnClickListener(null);
    viewLlElectric3 = null;
    viewLlHeat1.setOnClickListener(null);
    viewLlHeat1 = null;
    viewLlHeat2.setOnClickListener(null);
    viewLlHeat2 = null;
    viewLlHeat.setOnClickListener(null);
    viewLlHeat = null;
    viewBtnInitNext.setOnClickListener(null);
    viewBtnInitNext = null;
  }
}
