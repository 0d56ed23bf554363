/*
 * Connects AdvancedAccessoryFragment to its inflated layout. The constructor looks up each view by
 * id, fills the fragment's public view fields, and routes clicks on nine views to onViewClicked
 * through debouncing listeners. It keeps its own references to those nine views, so unbind can
 * still remove their listeners after the fragment's fields are nulled. unbind may run once; a
 * second call throws IllegalStateException.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice;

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

public class AdvancedAccessoryFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public AdvancedAccessoryFragment target;

    /**
     * Held only so that unbind can detach the click listeners.
     */
    public View cbHumiHumidifierView;
    public View tvHumidifierView;
    public View llHumiHumidifierView;
    public View cbHumiDehumidifierView;
    public View tvDehumidifierView;
    public View llHumiDehumidifierView;
    public View cbHumiNoneView;
    public View llHumiNoneView;
    public View btnInitNextView;

    public AdvancedAccessoryFragment_ViewBinding(AdvancedAccessoryFragment target, View source) {
        this.target = target;

        // The required-view lookups throw IllegalStateException naming the field when the id is
        // absent from source. A layout that drops one of these ids therefore fails at bind time,
        // not at first use.
        target.imgHumidifier = Utils.findRequiredViewAsType(source, R.id.img_humidifier, "field 'imgHumidifier'", ImageView.class);

        // For views that are both fields and click targets, the raw view is found first and then
        // cast. castView throws if the view is not a CheckBox, and the description string only
        // feeds the error message.
        View viewHumidifier = Utils.findRequiredView(source, R.id.cb_humi_humidifier, "field 'cbHumiHumidifier' and method 'onViewClicked'");
        target.cbHumiHumidifier = Utils.castView(viewHumidifier, R.id.cb_humi_humidifier, "field 'cbHumiHumidifier'", CheckBox.class);
        cbHumiHumidifierView = viewHumidifier;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // first. It forwards the clicked view, whose id onViewClicked switches on.
        viewHumidifier.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The text link is bound like the check box, so its click reaches the tv_humidifier case.
        View viewHumidifier1 = Utils.findRequiredView(source, R.id.tv_humidifier, "field 'tvHumidifier' and method 'onViewClicked'");
        target.tvHumidifier = Utils.castView(viewHumidifier1, R.id.tv_humidifier, "field 'tvHumidifier'", TextView.class);
        tvHumidifierView = viewHumidifier1;
        viewHumidifier1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View viewHumidifier2 = Utils.findRequiredView(source, R.id.ll_humi_humidifier, "field 'llHumiHumidifier' and method 'onViewClicked'");
        target.llHumiHumidifier = Utils.castView(viewHumidifier2, R.id.ll_humi_humidifier, "field 'llHumiHumidifier'", RelativeLayout.class);
        llHumiHumidifierView = viewHumidifier2;
        viewHumidifier2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Image views are fields only and get no click handling.
        target.imgDehumidifier = Utils.findRequiredViewAsType(source, R.id.img_dehumidifier, "field 'imgDehumidifier'", ImageView.class);

        View viewDehumidifier = Utils.findRequiredView(source, R.id.cb_humi_dehumidifier, "field 'cbHumiDehumidifier' and method 'onViewClicked'");
        target.cbHumiDehumidifier = Utils.castView(viewDehumidifier, R.id.cb_humi_dehumidifier, "field 'cbHumiDehumidifier'", CheckBox.class);
        cbHumiDehumidifierView = viewDehumidifier;
        viewDehumidifier.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View viewDehumidifier1 = Utils.findRequiredView(source, R.id.tv_dehumidifier, "field 'tvDehumidifier' and method 'onViewClicked'");
        target.tvDehumidifier = Utils.castView(viewDehumidifier1, R.id.tv_dehumidifier, "field 'tvDehumidifier'", TextView.class);
        tvDehumidifierView = viewDehumidifier1;
        viewDehumidifier1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View viewDehumidifier2 = Utils.findRequiredView(source, R.id.ll_humi_dehumidifier, "field 'llHumiDehumidifier' and method 'onViewClicked'");
        target.llHumiDehumidifier = Utils.castView(viewDehumidifier2, R.id.ll_humi_dehumidifier, "field 'llHumiDehumidifier'", RelativeLayout.class);
        llHumiDehumidifierView = viewDehumidifier2;
        viewDehumidifier2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.imgNone = Utils.findRequiredViewAsType(source, R.id.img_none, "field 'imgNone'", ImageView.class);

        // The none check box and its row both forward to onViewClicked and reach the same case.
        View viewNone = Utils.findRequiredView(source, R.id.cb_humi_none, "field 'cbHumiNone' and method 'onViewClicked'");
        target.cbHumiNone = Utils.castView(viewNone, R.id.cb_humi_none, "field 'cbHumiNone'", CheckBox.class);
        cbHumiNoneView = viewNone;
        viewNone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View viewNone1 = Utils.findRequiredView(source, R.id.ll_humi_none, "field 'llHumiNone' and method 'onViewClicked'");
        target.llHumiNone = Utils.castView(viewNone1, R.id.ll_humi_none, "field 'llHumiNone'", RelativeLayout.class);
        llHumiNoneView = viewNone1;
        viewNone1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // These three views are layout targets only. mLlHimidifier receives the
        // HideHumidifierRunnable, and fl_humidifier hosts the sub-fragments.
        target.llUseCheck1 = Utils.findRequiredViewAsType(source, R.id.ll_use_check_1, "field 'llUseCheck1'", LinearLayout.class);
        target.mLlHimidifier = Utils.findRequiredViewAsType(source, R.id.ll_humidifier, "field 'mLlHimidifier'", RelativeLayout.class);
        target.mFlHimidifier = Utils.findRequiredViewAsType(source, R.id.fl_humidifier, "field 'mFlHimidifier'", FrameLayout.class);

        // The next button's click drives the branch on flag in onViewClicked.
        View viewNext = Utils.findRequiredView(source, R.id.btn_init_next, "field 'btn_init_next' and method 'onViewClicked'");
        target.btn_init_next = Utils.castView(viewNext, R.id.btn_init_next, "field 'btn_init_next'", Button.class);
        btnInitNextView = viewNext;
        viewNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local and then cleared first, so a second call sees null and
        // throws.
        AdvancedAccessoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any code that reaches these fields through the fragment, such as
        // applyAccessoryValue, would throw NullPointerException.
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

        // Listeners are removed from the held views, so those views no longer reference the
        // fragment.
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
