/*
 * Wires the fan-settings screen's views into a FanSet_Activity and later undoes that wiring. The
 * constructor looks up each view by id under the given source view, checks it against the field's
 * widget type and stores it straight into the activity's fields. Twelve of those views also get a
 * click listener that forwards to the activity's single onClick(View), and those twelve are kept
 * in this object's own fields. unbind() is meant to run once, after the constructor, and clears
 * both the activity's fields and those listeners.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class FanSet_Activity_ViewBinding implements Unbinder {
    /**
     * Target whose view fields are filled in; unbind() sets it to null, which is how a second
     * unbind() call is detected.
     */
    public FanSet_Activity activity;
    /**
     * The View fields from here down hold only the clickable views, kept so unbind() can remove
     * their listeners; views bound without a listener are not stored in this object.
     */
    public View headLeftView;
    public View headRightView;
    public View fansetAutoLayoutView;
    public View fansetOnLayoutView;
    public View fansetCirLayoutView;
    public View fansetOnForView;
    public View fansetOffForView;
    public View runCheckBoxView;
    public View betweenCheckBoxView;
    public View startTimeView;
    public View endTimeView;
    public View runView;

    /**
     * source is the root searched for every id; each lookup is required, so a missing id or a view
     * of the wrong class throws at once and leaves the activity only partly bound.
     */
    public FanSet_Activity_ViewBinding(final FanSet_Activity activity, View source) {
        this.activity = activity;
        View view;
        // The description string is used only in the message of the exception ButterKnife's Utils
        // throws when the id is not found under source.
        view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'mIvHeadLeft' and method 'onClick'");
        // castView checks the found view against ImageView before it is assigned to the activity
        // field, throwing with the given description on a mismatch.
        activity.mIvHeadLeft = Utils.castView(view, R.id.iv_head_left, "field 'mIvHeadLeft'", ImageView.class);
        headLeftView = view;
        // Every listener passes the clicked view itself, so the activity's onClick must tell the
        // twelve views apart by v.getId(); DebouncingOnClickListener drops a repeat click that
        // arrives before its reset has run, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call, for views that
        // need no listener.
        activity.mTvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'mTvHeadDesc'", AutoResizeTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_head_right, "field 'mBtHeadRight' and method 'onClick'");
        activity.mBtHeadRight = Utils.castView(view, R.id.btn_head_right, "field 'mBtHeadRight'", Button.class);
        headRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.mTvFansetAuto = Utils.findRequiredViewAsType(source, R.id.tv_fanset_auto, "field 'mTvFansetAuto'", TextView.class);
        activity.mTvFansetOn = Utils.findRequiredViewAsType(source, R.id.tv_fanset_on, "field 'mTvFansetOn'", TextView.class);
        activity.mTvFansetCir = Utils.findRequiredViewAsType(source, R.id.tv_fanset_cir, "field 'mTvFansetCir'", TextView.class);
        activity.mIvFansetAuto = Utils.findRequiredViewAsType(source, R.id.iv_fanset_auto, "field 'mIvFansetAuto'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_fanset_auto, "field 'mLlFansetAuto' and method 'onClick'");
        activity.mLlFansetAuto = Utils.castView(view, R.id.ll_fanset_auto, "field 'mLlFansetAuto'", LinearLayout.class);
        fansetAutoLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.mIvFansetOn = Utils.findRequiredViewAsType(source, R.id.iv_fanset_on, "field 'mIvFansetOn'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_fanset_on, "field 'mLlFansetOn' and method 'onClick'");
        activity.mLlFansetOn = Utils.castView(view, R.id.ll_fanset_on, "field 'mLlFansetOn'", LinearLayout.class);
        fansetOnLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.mIvFansetCir = Utils.findRequiredViewAsType(source, R.id.iv_fanset_cir, "field 'mIvFansetCir'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_fanset_cir, "field 'mLlFansetCir' and method 'onClick'");
        activity.mLlFansetCir = Utils.castView(view, R.id.ll_fanset_cir, "field 'mLlFansetCir'", LinearLayout.class);
        fansetCirLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // The top and bottom container layouts are bound as fields only and receive no listener.
        activity.mLlFansetTop = Utils.findRequiredViewAsType(source, R.id.ll_fanset_top, "field 'mLlFansetTop'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_fanset_onfor, "field 'mTvFansetOnfor' and method 'onClick'");
        activity.mTvFansetOnfor = Utils.castView(view, R.id.tv_fanset_onfor, "field 'mTvFansetOnfor'", TextView.class);
        fansetOnForView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fanset_offfor, "field 'mTvFansetOfffor' and method 'onClick'");
        activity.mTvFansetOfffor = Utils.castView(view, R.id.tv_fanset_offfor, "field 'mTvFansetOfffor'", TextView.class);
        fansetOffForView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // The check boxes also report through onClick; no checked-change callback is set here, so
        // the activity learns of a tap and reads the checked state itself.
        view = Utils.findRequiredView(source, R.id.cb_fanset_run, "field 'mCbFansetRun' and method 'onClick'");
        activity.mCbFansetRun = Utils.castView(view, R.id.cb_fanset_run, "field 'mCbFansetRun'", CheckBox.class);
        runCheckBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_fanset_between, "field 'mCbFansetBetween' and method 'onClick'");
        activity.mCbFansetBetween = Utils.castView(view, R.id.cb_fanset_between, "field 'mCbFansetBetween'", CheckBox.class);
        betweenCheckBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fanset_start_time, "field 'mTvFansetStartTime' and method 'onClick'");
        activity.mTvFansetStartTime = Utils.castView(view, R.id.tv_fanset_start_time, "field 'mTvFansetStartTime'", TextView.class);
        startTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fanset_end_time, "field 'mTvFansetEndTime' and method 'onClick'");
        activity.mTvFansetEndTime = Utils.castView(view, R.id.tv_fanset_end_time, "field 'mTvFansetEndTime'", TextView.class);
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.mLlFansetBottom = Utils.findRequiredViewAsType(source, R.id.ll_fanset_bottom, "field 'mLlFansetBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_fanset_run, "field 'mTvFansetRun' and method 'onClick'");
        // The run label is checked against AutoResizeTextView, so the layout must use that class
        // for this id or binding throws.
        activity.mTvFansetRun = Utils.castView(view, R.id.tv_fanset_run, "field 'mTvFansetRun'", AutoResizeTextView.class);
        runView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading and then clearing activity first makes a second call throw IllegalStateException
        // instead of clearing twice.
        FanSet_Activity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        // Nulls each of the 21 activity fields the constructor assigned, so the activity no longer
        // holds its views after unbinding.
        target.mIvHeadLeft = null;
        target.mTvHeadDesc = null;
        target.mBtHeadRight = null;
        target.mTvFansetAuto = null;
        target.mTvFansetOn = null;
        target.mTvFansetCir = null;
        target.mIvFansetAuto = null;
        target.mLlFansetAuto = null;
        target.mIvFansetOn = null;
        target.mLlFansetOn = null;
        target.mIvFansetCir = null;
        target.mLlFansetCir = null;
        target.mLlFansetTop = null;
        target.mTvFansetOnfor = null;
        target.mTvFansetOfffor = null;
        target.mCbFansetRun = null;
        target.mCbFansetBetween = null;
        target.mTvFansetStartTime = null;
        target.mTvFansetEndTime = null;
        target.mLlFansetBottom = null;
        target.mTvFansetRun = null;
        // Each listener is detached before its reference is dropped; every forwarding listener
        // holds the activity, so one left on a view would keep the activity reachable from that
        // view.
        headLeftView.setOnClickListener(null);
        headLeftView = null;
        headRightView.setOnClickListener(null);
        headRightView = null;
        fansetAutoLayoutView.setOnClickListener(null);
        fansetAutoLayoutView = null;
        fansetOnLayoutView.setOnClickListener(null);
        fansetOnLayoutView = null;
        fansetCirLayoutView.setOnClickListener(null);
        fansetCirLayoutView = null;
        fansetOnForView.setOnClickListener(null);
        fansetOnForView = null;
        fansetOffForView.setOnClickListener(null);
        fansetOffForView = null;
        runCheckBoxView.setOnClickListener(null);
        runCheckBoxView = null;
        betweenCheckBoxView.setOnClickListener(null);
        betweenCheckBoxView = null;
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        runView.setOnClickListener(null);
        runView = null;
    }
}
