/*
 * Binds LPPScheduleInfoActivity's views from a root view. It sends clicks from seventeen of them
 * to the activity's onViewClicked(View): the head-right button, seven tv_XQ views, the add-period
 * button, seven tv_week views and the copy button. iv_head_left, tv_head_desc and rv_schedule_item
 * are only assigned, with no listener. unbind() reverses the work once: it nulls the twenty typed
 * fields on the activity, then detaches and drops the seventeen listeners through the uncast
 * copies.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.schedule;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.lb.auto_fit_textview.AutoResizeTextView;
import com.yydcdut.sdlv.SlideAndDragListView;

/**
 * Every lookup is required, so a missing id or a view of another widget class ends the constructor
 * with an IllegalStateException at that point, before later views are bound.
 */
public class LPPScheduleInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind(), which nulls it first; a second unbind() call then throws.
     */
    public LPPScheduleInfoActivity target;

    /**
     * One uncast View per clickable id, stored so unbind() can call setOnClickListener(null) on it
     * after the activity's typed fields have been cleared.
     */
    public View btnHeadRightView;
    public View tvXQ1View;
    public View tvXQ2View;
    public View tvXQ3View;
    public View tvXQ4View;
    public View tvXQ5View;
    public View tvXQ6View;
    public View tvXQ7View;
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
     * The parameter is final because every anonymous listener below captures it; those listeners,
     * not this field, are what keep the activity reachable from the views.
     */
    public LPPScheduleInfoActivity_ViewBinding(final LPPScheduleInfoActivity target, View source) {
        this.target = target;

        // Reused for each clickable lookup; its value goes into the matching xxxView field before
        // the next findRequiredView call replaces it.
        View view;
        target.ivHeadLeft = Utils.findRequiredViewAsType(source, R.id.iv_head_left, "field 'ivHeadLeft'", ImageView.class);
        target.tvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'tvHeadDesc'", AutoResizeTextView.class);
        // The field named ivHeadRight is filled from id btn_head_right and cast to Button, so the
        // activity's field must accept a Button; the description string is what the exception
        // message shows if the id is absent.
        view = Utils.findRequiredView(source, R.id.btn_head_right, "field 'ivHeadRight' and method 'onViewClicked'");
        target.ivHeadRight = Utils.castView(view, R.id.btn_head_right, "field 'ivHeadRight'", Button.class);
        btnHeadRightView = view;
        // The library's debouncing listener drops a click on any debounced view that comes before
        // the re-enable posted by the previous click has run. Two taps in the same frame, on the
        // same or different views, reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view v is passed on unchanged, and it is the only thing that tells
                // the seventeen sources apart inside the single handler.
                target.onViewClicked(v);
            }
        });
        // Seven views, tv_XQ1 to tv_XQ7, are bound the same way. Each is cast to TextView and
        // routed to the same handler, and each gets its own uncast field for unbind().
        view = Utils.findRequiredView(source, R.id.tv_XQ1, "field 'tvXQ1' and method 'onViewClicked'");
        target.tvXQ1 = Utils.castView(view, R.id.tv_XQ1, "field 'tvXQ1'", TextView.class);
        tvXQ1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_XQ2, "field 'tvXQ2' and method 'onViewClicked'");
        target.tvXQ2 = Utils.castView(view, R.id.tv_XQ2, "field 'tvXQ2'", TextView.class);
        tvXQ2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_XQ3, "field 'tvXQ3' and method 'onViewClicked'");
        target.tvXQ3 = Utils.castView(view, R.id.tv_XQ3, "field 'tvXQ3'", TextView.class);
        tvXQ3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_XQ4, "field 'tvXQ4' and method 'onViewClicked'");
        target.tvXQ4 = Utils.castView(view, R.id.tv_XQ4, "field 'tvXQ4'", TextView.class);
        tvXQ4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_XQ5, "field 'tvXQ5' and method 'onViewClicked'");
        target.tvXQ5 = Utils.castView(view, R.id.tv_XQ5, "field 'tvXQ5'", TextView.class);
        tvXQ5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_XQ6, "field 'tvXQ6' and method 'onViewClicked'");
        target.tvXQ6 = Utils.castView(view, R.id.tv_XQ6, "field 'tvXQ6'", TextView.class);
        tvXQ6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_XQ7, "field 'tvXQ7' and method 'onViewClicked'");
        target.tvXQ7 = Utils.castView(view, R.id.tv_XQ7, "field 'tvXQ7'", TextView.class);
        tvXQ7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rvScheduleItem is typed as the sliding, draggable list and has no click listener here,
        // so it needs no uncast field.
        target.rvScheduleItem = Utils.findRequiredViewAsType(source, R.id.rv_schedule_item, "field 'rvScheduleItem'", SlideAndDragListView.class);
        // The add-period view is cast to Button, unlike the TextView day views. Its clicks go to
        // the same onViewClicked(View) as the rest.
        view = Utils.findRequiredView(source, R.id.tv_add_period, "field 'tvAddPeriod' and method 'onViewClicked'");
        target.tvAddPeriod = Utils.castView(view, R.id.tv_add_period, "field 'tvAddPeriod'", Button.class);
        tvAddPeriodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Seven views, tv_week_m through tv_week_s2, follow the tv_XQ pattern: TextView cast,
        // shared handler and stored uncast view.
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
        // Copy is the last view bound. If it is missing, every earlier field and listener has
        // already been set when the constructor throws.
        view = Utils.findRequiredView(source, R.id.tv_copy_schedule, "field 'tvCopySchedule' and method 'onViewClicked'");
        target.tvCopySchedule = Utils.castView(view, R.id.tv_copy_schedule, "field 'tvCopySchedule'", Button.class);
        tvCopyScheduleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LPPScheduleInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all twenty typed fields, so the activity keeps no views after unbinding.
        target.ivHeadLeft = null;
        target.tvHeadDesc = null;
        target.ivHeadRight = null;
        target.tvXQ1 = null;
        target.tvXQ2 = null;
        target.tvXQ3 = null;
        target.tvXQ4 = null;
        target.tvXQ5 = null;
        target.tvXQ6 = null;
        target.tvXQ7 = null;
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

        // Each listener captured the activity. Setting the listeners to null drops every path from
        // the seventeen views back to it, and nulling the uncast fields releases the views from
        // this binding.
        btnHeadRightView.setOnClickListener(null);
        btnHeadRightView = null;
        tvXQ1View.setOnClickListener(null);
        tvXQ1View = null;
        tvXQ2View.setOnClickListener(null);
        tvXQ2View = null;
        tvXQ3View.setOnClickListener(null);
        tvXQ3View = null;
        tvXQ4View.setOnClickListener(null);
        tvXQ4View = null;
        tvXQ5View.setOnClickListener(null);
        tvXQ5View = null;
        tvXQ6View.setOnClickListener(null);
        tvXQ6View = null;
        tvXQ7View.setOnClickListener(null);
        tvXQ7View = null;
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
