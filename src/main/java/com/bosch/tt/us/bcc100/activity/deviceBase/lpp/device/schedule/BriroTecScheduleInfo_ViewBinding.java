/*
 * Takes a BriroTecScheduleInfo and a root view, looks up each id under that root, casts it to the
 * field's widget class and stores it on the target. Nine of the views (add-period, the seven
 * week-day views and copy) also get a listener that passes the tapped view to the target's single
 * onViewClicked(View). unbind() may run only once; afterwards the target's fifteen view fields are
 * null and none of the nine views holds a listener that reaches the target.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.schedule;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.lb.auto_fit_textview.AutoResizeTextView;
import com.yydcdut.sdlv.SlideAndDragListView;

/**
 * Binds BriroTecScheduleInfo's views. It covers the add-period, copy and per-day views of the
 * schedule screen, and all of their clicks go to onViewClicked(View). Every lookup is required, so
 * a missing id or a mismatched type throws IllegalStateException while the binding is built.
 */
public class BriroTecScheduleInfo_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared at the start of unbind(), so null here means the binding
     * was already released.
     */
    public BriroTecScheduleInfo target;

    /**
     * Uncast copies of the clickable views, kept apart from the target's typed fields so unbind()
     * can still detach their listeners after those fields are nulled.
     */
    public View tvAddPeriodView;
    public View tvWeekMView;
    public View tvWeekT1View;
    public View tvWeekWView;
    public View tvWeekT2View;
    public View tvWeekFView;
    public View tvWeekS1View;
    public View tvWeekS2View;
    public View tvCopyScheduleView;

    /**
     * Steps run top to bottom, so a missing id stops binding at that view. Its description string,
     * for example "field 'tvWeekW' and method 'onViewClicked'", names the field in the exception
     * message.
     */
    public BriroTecScheduleInfo_ViewBinding(final BriroTecScheduleInfo target, View source) {
        this.target = target;

        // One local serves every clickable view; each value is copied into its xxxView field
        // before the next lookup overwrites it.
        View view;
        target.ivHeadLeft = Utils.findRequiredViewAsType(source, R.id.iv_head_left, "field 'ivHeadLeft'", ImageView.class);
        target.tvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'tvHeadDesc'", AutoResizeTextView.class);
        target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_head_right, "field 'ivHeadRight'", ImageView.class);
        target.rlHeadContent = Utils.findRequiredViewAsType(source, R.id.rl_head_content, "field 'rlHeadContent'", RelativeLayout.class);
        target.rvScheduleItem = Utils.findRequiredViewAsType(source, R.id.rv_schedule_item, "field 'rvScheduleItem'", SlideAndDragListView.class);
        // Find and cast are split so the uncast View can be stored and given a listener while the
        // target still receives a Button-typed field.
        view = Utils.findRequiredView(source, R.id.tv_add_period, "field 'tvAddPeriod' and method 'onViewClicked'");
        target.tvAddPeriod = Utils.castView(view, R.id.tv_add_period, "field 'tvAddPeriod'", Button.class);
        tvAddPeriodView = view;
        // The library's debouncing listener ignores a click on any debounced view that arrives
        // before the re-enable posted by the previous click has run, so a quick double tap calls
        // the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls through the captured constructor parameter, not this.target, so clearing
                // the field alone would not stop these calls.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week_m, "field 'tvWeekM' and method 'onViewClicked'");
        target.tvWeekM = Utils.castView(view, R.id.tv_week_m, "field 'tvWeekM'", TextView.class);
        tvWeekMView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week_t1, "field 'tvWeekT1' and method 'onViewClicked'");
        target.tvWeekT1 = Utils.castView(view, R.id.tv_week_t1, "field 'tvWeekT1'", TextView.class);
        tvWeekT1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week_w, "field 'tvWeekW' and method 'onViewClicked'");
        target.tvWeekW = Utils.castView(view, R.id.tv_week_w, "field 'tvWeekW'", TextView.class);
        tvWeekWView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week_t2, "field 'tvWeekT2' and method 'onViewClicked'");
        target.tvWeekT2 = Utils.castView(view, R.id.tv_week_t2, "field 'tvWeekT2'", TextView.class);
        tvWeekT2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week_f, "field 'tvWeekF' and method 'onViewClicked'");
        target.tvWeekF = Utils.castView(view, R.id.tv_week_f, "field 'tvWeekF'", TextView.class);
        tvWeekFView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week_s1, "field 'tvWeekS1' and method 'onViewClicked'");
        target.tvWeekS1 = Utils.castView(view, R.id.tv_week_s1, "field 'tvWeekS1'", TextView.class);
        tvWeekS1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_week_s2, "field 'tvWeekS2' and method 'onViewClicked'");
        target.tvWeekS2 = Utils.castView(view, R.id.tv_week_s2, "field 'tvWeekS2'", TextView.class);
        tvWeekS2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy_schedule, "field 'tvCopySchedule' and method 'onViewClicked'");
        target.tvCopySchedule = Utils.castView(view, R.id.tv_copy_schedule, "field 'tvCopySchedule'", Button.class);
        tvCopyScheduleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // svSchedule gets no listener, so it has no uncast field and unbind() only nulls it on the
        // target.
        target.svSchedule = Utils.findRequiredViewAsType(source, R.id.sv_schedule, "field 'svSchedule'", ScrollView.class);
    }

    @Override
    public void unbind() {
        BriroTecScheduleInfo target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeadLeft = null;
        target.tvHeadDesc = null;
        target.ivHeadRight = null;
        target.rlHeadContent = null;
        target.rvScheduleItem = null;
        target.tvAddPeriod = null;
        target.tvWeekM = null;
        target.tvWeekT1 = null;
        target.tvWeekW = null;
        target.tvWeekT2 = null;
        target.tvWeekF = null;
        target.tvWeekS1 = null;
        target.tvWeekS2 = null;
        target.tvCopySchedule = null;
        target.svSchedule = null;

        // Removing each listener drops the view's reference to the captured target; the uncast
        // fields are then nulled so this binding holds no views either.
        tvAddPeriodView.setOnClickListener(null);
        tvAddPeriodView = null;
        tvWeekMView.setOnClickListener(null);
        tvWeekMView = null;
        tvWeekT1View.setOnClickListener(null);
        tvWeekT1View = null;
        tvWeekWView.setOnClickListener(null);
        tvWeekWView = null;
        tvWeekT2View.setOnClickListener(null);
        tvWeekT2View = null;
        tvWeekFView.setOnClickListener(null);
        tvWeekFView = null;
        tvWeekS1View.setOnClickListener(null);
        tvWeekS1View = null;
        tvWeekS2View.setOnClickListener(null);
        tvWeekS2View = null;
        tvCopyScheduleView.setOnClickListener(null);
        tvCopyScheduleView = null;
    }
}
