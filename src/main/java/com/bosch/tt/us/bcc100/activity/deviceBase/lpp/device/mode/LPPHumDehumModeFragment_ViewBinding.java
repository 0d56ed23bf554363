/*
 * Connects LPPHumDehumModeFragment to its inflated layout. The constructor looks up each view by
 * id, stores it in the fragment's matching field, and gives each of the nine clickable views a
 * listener that forwards to the fragment's onClick. Those nine views are also kept in this
 * object's own fields, so unbind can detach their listeners later. unbind undoes all of this once,
 * clearing the fragment's view fields and the listeners, and refuses a second call.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.mode;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;

public class LPPHumDehumModeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this object fills; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  public LPPHumDehumModeFragment target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners after the
   * fragment's own references are cleared.
   */
  public View viewIvHumiAuto;

  public View viewLlHumiDehumidifier;

  public View viewLlHumiHumidifier;

  public View viewLlHumiNone;

  public View viewLlHumiSetContent;

  public View viewCbHumiDehumidifier;

  public View viewCbHumiHumidifier;

  public View viewCbHumiNone;

  public View viewTvHumiSetLevel;

  /**
   * Called through ButterKnife.bind in onCreateView with the inflated root as source. Each lookup
   * reads a single id on its own, so their order does not matter. A missing id, or a view of the
   * wrong type, fails with an error that names the field given in the description string.
   */
  public LPPHumDehumModeFragment_ViewBinding(final LPPHumDehumModeFragment target, View source) {
    this.target = target;

    View view;
    target.mImgHumidifier = Utils.findRequiredViewAsType(source, R.id.img_humidifier, "field 'mImgHumidifier'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cb_humi_humidifier, "field 'mCbHumiHumidifier' and method 'onClick'");
    target.mCbHumiHumidifier = Utils.castView(view, R.id.cb_humi_humidifier, "field 'mCbHumiHumidifier'", CheckBox.class);
    viewCbHumiHumidifier = view;
    // The debouncing listener suppresses quick repeat clicks before passing on the clicked view;
    // onClick then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_humi_humidifier, "field 'mLlHumiHumidifier' and method 'onClick'");
    target.mLlHumiHumidifier = Utils.castView(view, R.id.ll_humi_humidifier, "field 'mLlHumiHumidifier'", RelativeLayout.class);
    viewLlHumiHumidifier = view;
    // The humidifier row and its checkbox reach the same case in onClick, so tapping either one
    // selects humidifier mode.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Display-only views are only looked up and cast, with no listener attached.
    target.mImgDehumidifier = Utils.findRequiredViewAsType(source, R.id.img_dehumidifier, "field 'mImgDehumidifier'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cb_humi_dehumidifier, "field 'mCbHumiDehumidifier' and method 'onClick'");
    target.mCbHumiDehumidifier = Utils.castView(view, R.id.cb_humi_dehumidifier, "field 'mCbHumiDehumidifier'", CheckBox.class);
    viewCbHumiDehumidifier = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_humi_dehumidifier, "field 'mLlHumiDehumidifier' and method 'onClick'");
    target.mLlHumiDehumidifier = Utils.castView(view, R.id.ll_humi_dehumidifier, "field 'mLlHumiDehumidifier'", RelativeLayout.class);
    viewLlHumiDehumidifier = view;
    // The dehumidifier row shares its case with the dehumidifier checkbox.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mImgNone = Utils.findRequiredViewAsType(source, R.id.img_none, "field 'mImgNone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cb_humi_none, "field 'mCbHumiNone' and method 'onClick'");
    target.mCbHumiNone = Utils.castView(view, R.id.cb_humi_none, "field 'mCbHumiNone'", CheckBox.class);
    viewCbHumiNone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_humi_none, "field 'mLlHumiNone' and method 'onClick'");
    target.mLlHumiNone = Utils.castView(view, R.id.ll_humi_none, "field 'mLlHumiNone'", RelativeLayout.class);
    viewLlHumiNone = view;
    // The none row shares its case with the none checkbox.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLlUseCheck1 = Utils.findRequiredViewAsType(source, R.id.ll_use_check_1, "field 'mLlUseCheck1'", LinearLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mTvTop'", TextView.class);
    target.mTvHumiCurrentLevel = Utils.findRequiredViewAsType(source, R.id.tv_humi_current_level, "field 'mTvHumiCurrentLevel'", TextView.class);
    // The auto image is clickable; onClick flips the auto flag when it is tapped.
    view = Utils.findRequiredView(source, R.id.iv_humi_auto, "field 'mIvHumiAuto' and method 'onClick'");
    target.mIvHumiAuto = Utils.castView(view, R.id.iv_humi_auto, "field 'mIvHumiAuto'", ImageView.class);
    viewIvHumiAuto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These buttons are bound without listeners; the fragment only changes the visibility of their
    // panels.
    target.mBtnHumiAutoYes = Utils.findRequiredViewAsType(source, R.id.btn_humi_auto_yes, "field 'mBtnHumiAutoYes'", Button.class);
    target.mBtnHumiAutoNo = Utils.findRequiredViewAsType(source, R.id.btn_humi_auto_no, "field 'mBtnHumiAutoNo'", Button.class);
    target.mPrlSelectButton = Utils.findRequiredViewAsType(source, R.id.prl_select_button, "field 'mPrlSelectButton'", LinearLayout.class);
    target.mLlUseCheck2 = Utils.findRequiredViewAsType(source, R.id.ll_use_check_2, "field 'mLlUseCheck2'", LinearLayout.class);
    target.mPrlHumiNone = Utils.findRequiredViewAsType(source, R.id.prl_humi_none, "field 'mPrlHumiNone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_humi_set_level, "field 'mTvHumiSetLevel' and method 'onClick'");
    target.mTvHumiSetLevel = Utils.castView(view, R.id.tv_humi_set_level, "field 'mTvHumiSetLevel'", TextView.class);
    viewTvHumiSetLevel = view;
    // Tapping the level label opens the level picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_humi_set_content, "field 'mLlHumiSetContent' and method 'onClick'");
    target.mLlHumiSetContent = Utils.castView(view, R.id.ll_humi_set_content, "field 'mLlHumiSetContent'", RelativeLayout.class);
    viewLlHumiSetContent = view;
    // The whole set-content row opens the same picker through the same case as the label.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This is the last lookup; if the constructor completes, every bound field of the fragment is
    // non-null.
    target.mLlHumiBottomContent = Utils.findRequiredViewAsType(source, R.id.ll_humi_bottom_content, "field 'mLlHumiBottomContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LPPHumDehumModeFragment target = this.target;
    // Clearing target first marks the binding as released before any field is touched, so a second
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets checks such as mTvTop != null in reloadFromDatabase
    // detect that the view is gone.
    target.mImgHumidifier = null;
    target.mCbHumiHumidifier = null;
    target.mLlHumiHumidifier = null;
    target.mImgDehumidifier = null;
    target.mCbHumiDehumidifier = null;
    target.mLlHumiDehumidifier = null;
    target.mImgNone = null;
    target.mCbHumiNone = null;
    target.mLlHumiNone = null;
    target.mLlUseCheck1 = null;
    target.mImageView = null;
    target.mTvTop = null;
    target.mTvHumiCurrentLevel = null;
    target.mIvHumiAuto = null;
    target.mBtnHumiAutoYes = null;
    target.mBtnHumiAutoNo = null;
    target.mPrlSelectButton = null;
    target.mLlUseCheck2 = null;
    target.mPrlHumiNone = null;
    target.mTvHumiSetLevel = null;
    target.mLlHumiSetContent = null;
    target.mLlHumiBottomContent = null;

    // Each kept view loses its listener before its field is nulled, so a late click can no longer
    // reach the fragment after unbind.
    viewCbHumiHumidifier.setOnClickListener(null);
    viewCbHumiHumidifier = null;
    viewLlHumiHumidifier.setOnClickListener(null);
    viewLlHumiHumidifier = null;
    viewCbHumiDehumidifier.setOnClickListener(null);
    viewCbHumiDehumidifier = null;
    viewLlHumiDehumidifier.setOnClickListener(null);
    viewLlHumiDehumidifier = null;
    viewCbHumiNone.setOnClickListener(null);
    viewCbHumiNone = null;
    viewLlHumiNone.setOnClickListener(null);
    viewLlHumiNone = null;
    viewIvHumiAuto.setOnClickListener(null);
    viewIvHumiAuto = null;
    viewTvHumiSetLevel.setOnClickListener(null);
    viewTvHumiSetLevel = null;
    viewLlHumiSetContent.setOnClickListener(null);
    viewLlHumiSetContent = null;
  }
}
