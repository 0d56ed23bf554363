/*
 * Connects AccessoryFragment to its inflated layout under ButterKnife's Unbinder contract. The
 * constructor looks up each view by id in source and casts it into the matching public field of
 * the target. For the nine clickable views it also keeps its own reference and attaches a listener
 * that forwards to target.onViewClicked. unbind later clears the fields and listeners, and it may
 * be called only once.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;

public class AccessoryFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, which is what makes a second unbind fail.
   */
  public AccessoryFragment target;

  /**
   * Reference kept only so unbind can still remove the listener after the target's field has been
   * cleared.
   */
  public View btnInitNextView;

  public View cbHumiDehumidifierView;

  public View cbHumiHumidifierView;

  public View cbHumiNoneView;

  public View tvHumidifierView;

  public View llHumiNoneView;

  public View tvDehumidifierView;

  public View llHumiHumidifierView;

  public View llHumiDehumidifierView;

  public AccessoryFragment_ViewBinding(final AccessoryFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout or the view has another
    // type, so a layout that drops one of these views fails here rather than at first use.
    target.imgHumidifier = Utils.findRequiredViewAsType(source, R.id.img_humidifier, "field 'imgHumidifier'", ImageView.class);
    // The description string names both the field and the click method, and it is used in the
    // error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.cb_humi_humidifier, "field 'cbHumiHumidifier' and method 'onViewClicked'");
    target.cbHumiHumidifier = Utils.castView(view, R.id.cb_humi_humidifier, "field 'cbHumiHumidifier'", CheckBox.class);
    cbHumiHumidifierView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, which limits
    // repeated taps. Every clickable view here shares the one handler, and onViewClicked tells
    // them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_humidifier, "field 'tvHumidifier' and method 'onViewClicked'");
    target.tvHumidifier = Utils.castView(view, R.id.tv_humidifier, "field 'tvHumidifier'", TextView.class);
    tvHumidifierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_humi_humidifier, "field 'llHumiHumidifier' and method 'onViewClicked'");
    target.llHumiHumidifier = Utils.castView(view, R.id.ll_humi_humidifier, "field 'llHumiHumidifier'", RelativeLayout.class);
    llHumiHumidifierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgDehumidifier = Utils.findRequiredViewAsType(source, R.id.img_dehumidifier, "field 'imgDehumidifier'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cb_humi_dehumidifier, "field 'cbHumiDehumidifier' and method 'onViewClicked'");
    target.cbHumiDehumidifier = Utils.castView(view, R.id.cb_humi_dehumidifier, "field 'cbHumiDehumidifier'", CheckBox.class);
    cbHumiDehumidifierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dehumidifier, "field 'tvDehumidifier' and method 'onViewClicked'");
    target.tvDehumidifier = Utils.castView(view, R.id.tv_dehumidifier, "field 'tvDehumidifier'", TextView.class);
    tvDehumidifierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_humi_dehumidifier, "field 'llHumiDehumidifier' and method 'onViewClicked'");
    target.llHumiDehumidifier = Utils.castView(view, R.id.ll_humi_dehumidifier, "field 'llHumiDehumidifier'", RelativeLayout.class);
    llHumiDehumidifierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgNone = Utils.findRequiredViewAsType(source, R.id.img_none, "field 'imgNone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cb_humi_none, "field 'cbHumiNone' and method 'onViewClicked'");
    target.cbHumiNone = Utils.castView(view, R.id.cb_humi_none, "field 'cbHumiNone'", CheckBox.class);
    cbHumiNoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_humi_none, "field 'llHumiNone' and method 'onViewClicked'");
    target.llHumiNone = Utils.castView(view, R.id.ll_humi_none, "field 'llHumiNone'", RelativeLayout.class);
    llHumiNoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These three layouts have no click binding; the fragment only changes their visibility.
    target.llUseCheck1 = Utils.findRequiredViewAsType(source, R.id.ll_use_check_1, "field 'llUseCheck1'", LinearLayout.class);
    target.mLlHimidifier = Utils.findRequiredViewAsType(source, R.id.ll_humidifier, "field 'mLlHimidifier'", RelativeLayout.class);
    target.mFlHimidifier = Utils.findRequiredViewAsType(source, R.id.fl_humidifier, "field 'mFlHimidifier'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_init_next, "field 'btn_init_next' and method 'onViewClicked'");
    target.btn_init_next = Utils.castView(view, R.id.btn_init_next, "field 'btn_init_next'", Button.class);
    btnInitNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears target first, so a repeated call finds null and throws instead of touching
    // the views twice.
    AccessoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.imgHumidifier = null;
    target.cbHumiHumidifier = null;
    target.tvHumidifier = null;
    target.llHumiHumidifier = null;
    target.imgDehumidifier = null;
    target.cbHumiDehumidifier = null;
    target.tvDehumidifier = null;
    target.llHumiDehumidifier = null;
    target.imgNone = null;
    target.cbHumiNone = null;
    target.llHumiNone = null;
    target.llUseCheck1 = null;
    target.mLlHimidifier = null;
    target.mFlHimidifier = null;
    target.btn_init_next = null;

    // Listeners are removed through the references kept here, because the target fields were
    // nulled just above.
    cbHumiHumidifierView.setOnClickListener(null);
    cbHumiHumidifierView = null;
    tvHumidifierView.setOnClickListener(null);
    tvHumidifierView = null;
    llHumiHumidifierView.setOnClickListener(null);
    llHumiHumidifierView = null;
    cbHumiDehumidifierView.setOnClickListener(null);
    cbHumiDehumidifierView = null;
    tvDehumidifierView.setOnClickListener(null);
    tvDehumidifierView = null;
    llHumiDehumidifierView.setOnClickListener(null);
    llHumiDehumidifierView = null;
    cbHumiNoneView.setOnClickListener(null);
    cbHumiNoneView = null;
    llHumiNoneView.setOnClickListener(null);
    llHumiNoneView = null;
    btnInitNextView.setOnClickListener(null);
    btnInitNextView = null;
  }
}
