/*
 * Wires the views of the screen-settings layout into a ScreenFragment and removes that wiring
 * again. The constructor looks up every required view, stores it in the fragment's fields and
 * attaches click listeners to the six rows plus the lock and screen-saver images. All eight
 * listeners forward to the fragment's single onViewClicked. unbind must run at most once; it nulls
 * the fragment's fields and detaches the listeners through the references kept here.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.deviceSetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;

public class ScreenFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  public ScreenFragment target;

  /**
   * These view references exist only so unbind can detach the listeners set in the constructor.
   */
  public View viewLlLow;

  public View viewLlMed;

  public View viewLlHight;

  public View viewLlSec;

  public View viewLlMin;

  public View viewLlMin3;

  public View viewIvDeviceLook;

  public View viewIvSelEnable;

  public ScreenFragment_ViewBinding(final ScreenFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up, cast into the target field and kept for
    // unbind.
    View view;
    // Throws if the layout lacks this id; the quoted field description is used in that error
    // message.
    target.ivLow = Utils.findRequiredViewAsType(source, R.id.iv_low, "field 'ivLow'", ImageView.class);
    // Looked up untyped first because the same view also gets a listener, then cast into the typed
    // field on the next line.
    view = Utils.findRequiredView(source, R.id.ll_low, "field 'llLow' and method 'onViewClicked'");
    target.llLow = Utils.castView(view, R.id.ll_low, "field 'llLow'", LinearLayout.class);
    viewLlLow = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap does not send two
    // requests from onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same onViewClicked, which tells the rows apart by view id.
        target.onViewClicked(v);
      }
    });
    target.ivMed = Utils.findRequiredViewAsType(source, R.id.iv_med, "field 'ivMed'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_med, "field 'llMed' and method 'onViewClicked'");
    target.llMed = Utils.castView(view, R.id.ll_med, "field 'llMed'", LinearLayout.class);
    viewLlMed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivHight = Utils.findRequiredViewAsType(source, R.id.iv_hight, "field 'ivHight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_hight, "field 'llHight' and method 'onViewClicked'");
    target.llHight = Utils.castView(view, R.id.ll_hight, "field 'llHight'", LinearLayout.class);
    viewLlHight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSec = Utils.findRequiredViewAsType(source, R.id.iv_sec, "field 'ivSec'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sec, "field 'llSec' and method 'onViewClicked'");
    target.llSec = Utils.castView(view, R.id.ll_sec, "field 'llSec'", LinearLayout.class);
    viewLlSec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMin = Utils.findRequiredViewAsType(source, R.id.iv_min, "field 'ivMin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_min, "field 'llMin' and method 'onViewClicked'");
    target.llMin = Utils.castView(view, R.id.ll_min, "field 'llMin'", LinearLayout.class);
    viewLlMin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMin3 = Utils.findRequiredViewAsType(source, R.id.iv_min_3, "field 'ivMin3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_min_3, "field 'llMin3' and method 'onViewClicked'");
    target.llMin3 = Utils.castView(view, R.id.ll_min_3, "field 'llMin3'", LinearLayout.class);
    viewLlMin3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The lock and screen-saver images are clicked directly, so they go through the listener path
    // instead of the plain typed lookup used for the six checkbox images.
    view = Utils.findRequiredView(source, R.id.iv_device_look, "field 'ivDeviceLook' and method 'onViewClicked'");
    target.ivDeviceLook = Utils.castView(view, R.id.iv_device_look, "field 'ivDeviceLook'", ImageView.class);
    viewIvDeviceLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sel_enable, "field 'ivSelEnable' and method 'onViewClicked'");
    target.ivSelEnable = Utils.castView(view, R.id.iv_sel_enable, "field 'ivSelEnable'", ImageView.class);
    viewIvSelEnable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScreenFragment target = this.target;
    // A second unbind fails here instead of dereferencing the cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so the state reads as unbound from this point on.
    this.target = null;

    // Nulls the fragment's view fields so the fragment no longer holds the destroyed views.
    target.ivLow = null;
    target.llLow = null;
    target.ivMed = null;
    target.llMed = null;
    target.ivHight = null;
    target.llHight = null;
    target.ivSec = null;
    target.llSec = null;
    target.ivMin = null;
    target.llMin = null;
    target.ivMin3 = null;
    target.llMin3 = null;
    target.ivDeviceLook = null;
    target.ivSelEnable = null;

    // Detaching each listener drops the listener's reference to the target, so the views no longer
    // point back at the fragment.
    viewLlLow.setOnClickListener(null);
    viewLlLow = null;
    viewLlMed.setOnClickListener(null);
    viewLlMed = null;
    viewLlHight.setOnClickListener(null);
    viewLlHight = null;
    viewLlSec.setOnClickListener(null);
    viewLlSec = null;
    viewLlMin.setOnClickListener(null);
    viewLlMin = null;
    viewLlMin3.setOnClickListener(null);
    viewLlMin3 = null;
    viewIvDeviceLook.setOnClickListener(null);
    viewIvDeviceLook = null;
    viewIvSelEnable.setOnClickListener(null);
    viewIvSelEnable = null;
  }
}
