/*
 * Binds AdvancedCoolDehumidifyFragment to its layout. It fills the next-button field and routes
 * clicks from btn_init_next and iv_sel_enable through debouncing listeners. unbind clears the
 * field and both listeners, and may run only once.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;

public class AdvancedCoolDehumidifyFragment_ViewBinding implements Unbinder {

    public AdvancedCoolDehumidifyFragment target;

    public View btnInitNextView;

    public View ivSelEnableView;

    public AdvancedCoolDehumidifyFragment_ViewBinding(AdvancedCoolDehumidifyFragment target,View view) {
       this.target = target;

       View btnNext = Utils.findRequiredView(view, R.id.btn_init_next, "field 'mBtnInitNext', method 'onViewClicked', and method 'onViewClicked'");
       target.mBtnInitNext = Utils.castView(btnNext,R.id.btn_init_next,"field 'mBtnInitNext'",Button.class);
       btnInitNextView = btnNext;
       // Each next-button click calls the no-argument onViewClicked first and then
       // onViewClicked(View), so both handlers bound to btn_init_next run in that order.
       btnNext.setOnClickListener(new DebouncingOnClickListener() {
           @Override
           public void doClick(View v) {
               target.onViewClicked();
               target.onViewClicked(v);
           }
       });

       // iv_sel_enable is only a click target here; the fragment finds mEnableImage separately in
       // init.
       View selEnableView = Utils.findRequiredView(view,R.id.iv_sel_enable,"method 'onViewClicked'");
       ivSelEnableView = selEnableView;
       selEnableView.setOnClickListener(new DebouncingOnClickListener() {
           @Override
           public void doClick(View v) {
               target.onViewClicked(v);
           }
       });
    }

    @Override
    public void unbind() {
       AdvancedCoolDehumidifyFragment target = this.target;

       // A cleared target means unbind already ran, so a second call throws instead of detaching
       // listeners twice.
       if (target == null) throw new IllegalStateException("Bindings already cleared.");
       this.target = null;

       target.mBtnInitNext = null;

       btnInitNextView.setOnClickListener(null);
       btnInitNextView = null;

       ivSelEnableView.setOnClickListener(null);
       ivSelEnableView = null;
    }
}
