/*
 * Binds the views of a copy fragment's layout onto fields of Fragment_Copy and wires their click
 * handling through ButterKnife's helper calls. The constructor looks up seven numbered groups,
 * each made of a CheckBox, an ImageView and a LinearLayout, plus two Buttons. It assigns each view
 * to the matching target field and attaches a debouncing click listener to every CheckBox,
 * LinearLayout and Button. Each listener forwards to the single target.onClick(View), so that
 * method must tell the source apart by the view it receives. The binding keeps the target and each
 * clickable view so that unbind() can later null the fragment's fields and remove the listeners,
 * and it may be unbound only once.
 */
package com.bosch.tt.us.bcc100.activity.dev919;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;

/**
 * Holds exactly the state that unbind() needs to undo: the target, and one View for each view that
 * got a listener. The seven ImageViews get no listener, so they have no field here.
 */
public class Fragment_Copy_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value is how unbind() detects that it
   * has already run.
   */
  public Fragment_Copy target;

  /**
   * Kept only so unbind() can reach this view and clear its listener after the target's own field
   * has been nulled; the other ...View fields follow the same pattern.
   */
  public View cbCopyfXq1View;

  public View llCopyfXq1View;

  public View cbCopyfXq2View;

  public View llCopyfXq2View;

  public View cbCopyfXq3View;

  public View llCopyfXq3View;

  public View cbCopyfXq4View;

  public View llCopyfXq4View;

  public View cbCopyfXq5View;

  public View llCopyfXq5View;

  public View btnCopyfCopyView;

  public View cbCopyfXq6View;

  public View llCopyfXq6View;

  public View cbCopyfXq7View;

  public View llCopyfXq7View;

  public View btnCopyfCancelView;

  /**
   * source is the root view searched for every id. Each lookup throws if an id is missing or the
   * view is not of the expected class, so a layout lacking any of these views fails here rather
   * than later as a null field. The description strings passed along are used only in those error
   * messages.
   */
  public Fragment_Copy_ViewBinding(final Fragment_Copy target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns a plain View, which is reused both for the typed cast into the
    // target field and as the object the listener is attached to. The local variable is
    // overwritten by each following lookup.
    view = Utils.findRequiredView(source, R.id.cb_copyf_xq1, "field 'mCbCopyfXq1' and method 'onClick'");
    target.mCbCopyfXq1 = Utils.castView(view, R.id.cb_copyf_xq1, "field 'mCbCopyfXq1'", CheckBox.class);
    cbCopyfXq1View = view;
    // DebouncingOnClickListener calls doClick only when a click does not immediately repeat a
    // recent one, so rapid taps on any of these bound views are collapsed instead of reaching
    // onClick twice. The anonymous class captures target, which is why unbind() detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The image views are fetched and cast in one step because no listener is attached and no View
    // reference is kept for them.
    target.mIvCopyfXq1 = Utils.findRequiredViewAsType(source, R.id.iv_copyf_xq1, "field 'mIvCopyfXq1'", ImageView.class);
    // The row layout is wired to the same onClick as its CheckBox, so tapping either one reaches
    // the fragment with a different view argument.
    view = Utils.findRequiredView(source, R.id.ll_copyf_xq1, "field 'mLlCopyfXq1' and method 'onClick'");
    target.mLlCopyfXq1 = Utils.castView(view, R.id.ll_copyf_xq1, "field 'mLlCopyfXq1'", LinearLayout.class);
    llCopyfXq1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_copyf_xq2, "field 'mCbCopyfXq2' and method 'onClick'");
    target.mCbCopyfXq2 = Utils.castView(view, R.id.cb_copyf_xq2, "field 'mCbCopyfXq2'", CheckBox.class);
    cbCopyfXq2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvCopyfXq2 = Utils.findRequiredViewAsType(source, R.id.iv_copyf_xq2, "field 'mIvCopyfXq2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_copyf_xq2, "field 'mLlCopyfXq2' and method 'onClick'");
    target.mLlCopyfXq2 = Utils.castView(view, R.id.ll_copyf_xq2, "field 'mLlCopyfXq2'", LinearLayout.class);
    llCopyfXq2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_copyf_xq3, "field 'mCbCopyfXq3' and method 'onClick'");
    target.mCbCopyfXq3 = Utils.castView(view, R.id.cb_copyf_xq3, "field 'mCbCopyfXq3'", CheckBox.class);
    cbCopyfXq3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvCopyfXq3 = Utils.findRequiredViewAsType(source, R.id.iv_copyf_xq3, "field 'mIvCopyfXq3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_copyf_xq3, "field 'mLlCopyfXq3' and method 'onClick'");
    target.mLlCopyfXq3 = Utils.castView(view, R.id.ll_copyf_xq3, "field 'mLlCopyfXq3'", LinearLayout.class);
    llCopyfXq3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_copyf_xq4, "field 'mCbCopyfXq4' and method 'onClick'");
    target.mCbCopyfXq4 = Utils.castView(view, R.id.cb_copyf_xq4, "field 'mCbCopyfXq4'", CheckBox.class);
    cbCopyfXq4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvCopyfXq4 = Utils.findRequiredViewAsType(source, R.id.iv_copyf_xq4, "field 'mIvCopyfXq4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_copyf_xq4, "field 'mLlCopyfXq4' and method 'onClick'");
    target.mLlCopyfXq4 = Utils.castView(view, R.id.ll_copyf_xq4, "field 'mLlCopyfXq4'", LinearLayout.class);
    llCopyfXq4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_copyf_xq5, "field 'mCbCopyfXq5' and method 'onClick'");
    target.mCbCopyfXq5 = Utils.castView(view, R.id.cb_copyf_xq5, "field 'mCbCopyfXq5'", CheckBox.class);
    cbCopyfXq5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvCopyfXq5 = Utils.findRequiredViewAsType(source, R.id.iv_copyf_xq5, "field 'mIvCopyfXq5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_copyf_xq5, "field 'mLlCopyfXq5' and method 'onClick'");
    target.mLlCopyfXq5 = Utils.castView(view, R.id.ll_copyf_xq5, "field 'mLlCopyfXq5'", LinearLayout.class);
    llCopyfXq5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The copy button sits between the fifth and sixth groups in lookup order; the order only
    // affects which missing id is reported first, since each lookup is independent.
    view = Utils.findRequiredView(source, R.id.btn_copyf_copy, "field 'mBtnCopyfCopy' and method 'onClick'");
    target.mBtnCopyfCopy = Utils.castView(view, R.id.btn_copyf_copy, "field 'mBtnCopyfCopy'", Button.class);
    btnCopyfCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_copyf_xq6, "field 'mCbCopyfXq6' and method 'onClick'");
    target.mCbCopyfXq6 = Utils.castView(view, R.id.cb_copyf_xq6, "field 'mCbCopyfXq6'", CheckBox.class);
    cbCopyfXq6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvCopyfXq6 = Utils.findRequiredViewAsType(source, R.id.iv_copyf_xq6, "field 'mIvCopyfXq6'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_copyf_xq6, "field 'mLlCopyfXq6' and method 'onClick'");
    target.mLlCopyfXq6 = Utils.castView(view, R.id.ll_copyf_xq6, "field 'mLlCopyfXq6'", LinearLayout.class);
    llCopyfXq6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_copyf_xq7, "field 'mCbCopyfXq7' and method 'onClick'");
    target.mCbCopyfXq7 = Utils.castView(view, R.id.cb_copyf_xq7, "field 'mCbCopyfXq7'", CheckBox.class);
    cbCopyfXq7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvCopyfXq7 = Utils.findRequiredViewAsType(source, R.id.iv_copyf_xq7, "field 'mIvCopyfXq7'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_copyf_xq7, "field 'mLlCopyfXq7' and method 'onClick'");
    target.mLlCopyfXq7 = Utils.castView(view, R.id.ll_copyf_xq7, "field 'mLlCopyfXq7'", LinearLayout.class);
    llCopyfXq7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last lookup; once the constructor returns, all twenty-three target fields are non-null and
    // all sixteen stored views carry a listener.
    view = Utils.findRequiredView(source, R.id.btn_copyf_cancel, "field 'mBtnCopyfCancel' and method 'onClick'");
    target.mBtnCopyfCancel = Utils.castView(view, R.id.btn_copyf_cancel, "field 'mBtnCopyfCancel'", Button.class);
    btnCopyfCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    Fragment_Copy target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field work so the binding no longer refers to the fragment; the
    // local copy is used for the rest of the method.
    this.target = null;

    // Nulling the fragment's fields means code that touches them after unbind hits a
    // NullPointerException rather than a stale view.
    target.mCbCopyfXq1 = null;
    target.mIvCopyfXq1 = null;
    target.mLlCopyfXq1 = null;
    target.mCbCopyfXq2 = null;
    target.mIvCopyfXq2 = null;
    target.mLlCopyfXq2 = null;
    target.mCbCopyfXq3 = null;
    target.mIvCopyfXq3 = null;
    target.mLlCopyfXq3 = null;
    target.mCbCopyfXq4 = null;
    target.mIvCopyfXq4 = null;
    target.mLlCopyfXq4 = null;
    target.mCbCopyfXq5 = null;
    target.mIvCopyfXq5 = null;
    target.mLlCopyfXq5 = null;
    target.mBtnCopyfCopy = null;
    target.mCbCopyfXq6 = null;
    target.mIvCopyfXq6 = null;
    target.mLlCopyfXq6 = null;
    target.mCbCopyfXq7 = null;
    target.mIvCopyfXq7 = null;
    target.mLlCopyfXq7 = null;
    target.mBtnCopyfCancel = null;

    // Removing each listener drops the anonymous listener objects that hold target, then the view
    // reference itself is released; all sixteen stored views are handled in constructor order.
    cbCopyfXq1View.setOnClickListener(null);
    cbCopyfXq1View = null;
    llCopyfXq1View.setOnClickListener(null);
    llCopyfXq1View = null;
    cbCopyfXq2View.setOnClickListener(null);
    cbCopyfXq2View = null;
    llCopyfXq2View.setOnClickListener(null);
    llCopyfXq2View = null;
    cbCopyfXq3View.setOnClickListener(null);
    cbCopyfXq3View = null;
    llCopyfXq3View.setOnClickListener(null);
    llCopyfXq3View = null;
    cbCopyfXq4View.setOnClickListener(null);
    cbCopyfXq4View = null;
    llCopyfXq4View.setOnClickListener(null);
    llCopyfXq4View = null;
    cbCopyfXq5View.setOnClickListener(null);
    cbCopyfXq5View = null;
    llCopyfXq5View.setOnClickListener(null);
    llCopyfXq5View = null;
    btnCopyfCopyView.setOnClickListener(null);
    btnCopyfCopyView = null;
    cbCopyfXq6View.setOnClickListener(null);
    cbCopyfXq6View = null;
    llCopyfXq6View.setOnClickListener(null);
    llCopyfXq6View = null;
    cbCopyfXq7View.setOnClickListener(null);
    cbCopyfXq7View = null;
    llCopyfXq7View.setOnClickListener(null);
    llCopyfXq7View = null;
    btnCopyfCancelView.setOnClickListener(null);
    btnCopyfCancelView = null;
  }
}
