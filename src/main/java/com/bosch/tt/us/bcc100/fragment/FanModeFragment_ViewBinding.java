/*
 * Connects a fan-mode screen's layout to its FanModeFragment using the ButterKnife helpers. The
 * constructor looks up each view by resource id inside the given root view, stores it in the
 * fragment's matching field and, for the ten clickable views, attaches a debouncing click listener
 * that forwards every click to the fragment's single onClick method. The binding keeps its own
 * reference to each clickable view so that unbind can later detach those listeners. unbind clears
 * the fragment's view fields and the listeners, and may be called only once per binding.
 */
package com.bosch.tt.us.bcc100.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.lb.auto_fit_textview.AutoResizeTextView;

/**
 * Holds the link between one fragment instance and one inflated view tree; a new binding is needed
 * each time the views are inflated again.
 */
public class FanModeFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first in unbind, so a null value marks this binding as
     * already cleared.
     */
    public FanModeFragment fragment;
    /**
     * This and the nine fields below keep the clickable views so unbind can remove their
     * listeners; the top and bottom containers and the three non-layout image and text fields get
     * no listener and are not kept here.
     */
    public View fanAutoLayout;
    public View fanOnLayout;
    public View fanCirLayout;
    public View onForView;
    public View offForView;
    public View runCheckBox;
    public View runTextView;
    public View betweenCheckBox;
    public View startTimeView;
    public View endTimeView;

    /**
     * The view argument must be the root that contains every id used below; any id that is missing
     * or of the wrong class throws while binding, so the fragment never gets a partly bound set of
     * fields.
     */
    public FanModeFragment_ViewBinding(final FanModeFragment fragment, View view) {
        this.fragment = fragment;
        // The quoted string is used only to build the exception message when the id is not found
        // or the view cannot be cast to TextView.
        fragment.mTvFansetAuto = Utils.findRequiredViewAsType(view, R.id.tv_fanset_auto, "field 'mTvFansetAuto'", TextView.class);
        fragment.mTvFansetOn = Utils.findRequiredViewAsType(view, R.id.tv_fanset_on, "field 'mTvFansetOn'", TextView.class);
        fragment.mTvFansetCir = Utils.findRequiredViewAsType(view, R.id.tv_fanset_cir, "field 'mTvFansetCir'", TextView.class);
        fragment.mIvFansetAuto = Utils.findRequiredViewAsType(view, R.id.iv_fanset_auto, "field 'mIvFansetAuto'", ImageView.class);
        // The lookup and the cast are done in two steps because the uncast View is needed both for
        // the typed fragment field and for attaching the listener.
        View fanAutoView = Utils.findRequiredView(view, R.id.ll_fanset_auto, "field 'mLlFansetAuto' and method 'onClick'");
        fragment.mLlFansetAuto = Utils.castView(fanAutoView, R.id.ll_fanset_auto, "field 'mLlFansetAuto'", LinearLayout.class);
        fanAutoLayout = fanAutoView;
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a quick double tap on this row calls onClick once rather than twice.
        fanAutoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All ten listeners call this same method, so the fragment has to tell the views
                // apart, for example by the clicked view's id.
                fragment.onClick(v);
            }
        });
        fragment.mIvFansetOn = Utils.findRequiredViewAsType(view, R.id.iv_fanset_on, "field 'mIvFansetOn'", ImageView.class);
        View fanOnView = Utils.findRequiredView(view, R.id.ll_fanset_on, "field 'mLlFansetOn' and method 'onClick'");
        fragment.mLlFansetOn = Utils.castView(fanOnView, R.id.ll_fanset_on, "field 'mLlFansetOn'", LinearLayout.class);
        fanOnLayout = fanOnView;
        fanOnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
        fragment.mIvFansetCir = Utils.findRequiredViewAsType(view, R.id.iv_fanset_cir, "field 'mIvFansetCir'", ImageView.class);
        View fanCirView = Utils.findRequiredView(view, R.id.ll_fanset_cir, "field 'mLlFansetCir' and method 'onClick'");
        fragment.mLlFansetCir = Utils.castView(fanCirView, R.id.ll_fanset_cir, "field 'mLlFansetCir'", LinearLayout.class);
        fanCirLayout = fanCirView;
        fanCirView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
        // Containers like this one are only stored in the fragment and get no click handling.
        fragment.mLlFansetTop = Utils.findRequiredViewAsType(view, R.id.ll_fanset_top, "field 'mLlFansetTop'", LinearLayout.class);
        // This local variable has the same name as the field, so the assignments below use this.
        // to reach the field; dropping it would leave the field null and make unbind fail when it
        // removes the listener.
        View onForView = Utils.findRequiredView(view, R.id.tv_fanset_onfor, "field 'mTvFansetOnfor' and method 'onClick'");
        fragment.mTvFansetOnfor = Utils.castView(onForView, R.id.tv_fanset_onfor, "field 'mTvFansetOnfor'", TextView.class);
        this.onForView = onForView;
        onForView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
        View offForView = Utils.findRequiredView(view, R.id.tv_fanset_offfor, "field 'mTvFansetOfffor' and method 'onClick'");
        fragment.mTvFansetOfffor = Utils.castView(offForView, R.id.tv_fanset_offfor, "field 'mTvFansetOfffor'", TextView.class);
        this.offForView = offForView;
        offForView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
        View runCheckBox = Utils.findRequiredView(view, R.id.cb_fanset_run, "field 'mCbFansetRun' and method 'onClick'");
        fragment.mCbFansetRun = Utils.castView(runCheckBox, R.id.cb_fanset_run, "field 'mCbFansetRun'", CheckBox.class);
        this.runCheckBox = runCheckBox;
        runCheckBox.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
        View runTextView = Utils.findRequiredView(view, R.id.tv_fanset_run, "field 'mTvFansetRun' and method 'onClick'");
        // The view in the layout must be an AutoResizeTextView, or its subclass, and not a plain
        // TextView, or the cast fails during binding.
        fragment.mTvFansetRun = Utils.castView(runTextView, R.id.tv_fanset_run, "field 'mTvFansetRun'", AutoResizeTextView.class);
        this.runTextView = runTextView;
        runTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
        View betweenCheckBox = Utils.findRequiredView(view, R.id.cb_fanset_between, "field 'mCbFansetBetween' and method 'onClick'");
        fragment.mCbFansetBetween = Utils.castView(betweenCheckBox, R.id.cb_fanset_between, "field 'mCbFansetBetween'", CheckBox.class);
        this.betweenCheckBox = betweenCheckBox;
        betweenCheckBox.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
        View startTimeView = Utils.findRequiredView(view, R.id.tv_fanset_start_time, "field 'mTvFansetStartTime' and method 'onClick'");
        fragment.mTvFansetStartTime = Utils.castView(startTimeView, R.id.tv_fanset_start_time, "field 'mTvFansetStartTime'", TextView.class);
        this.startTimeView = startTimeView;
        startTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
        View endTimeView = Utils.findRequiredView(view, R.id.tv_fanset_end_time, "field 'mTvFansetEndTime' and method 'onClick'");
        fragment.mTvFansetEndTime = Utils.castView(endTimeView, R.id.tv_fanset_end_time, "field 'mTvFansetEndTime'", TextView.class);
        this.endTimeView = endTimeView;
        endTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
        // The last lookup; it is bound after all listeners are in place but has no listener
        // itself.
        fragment.mLlFansetBottom = Utils.findRequiredViewAsType(view, R.id.ll_fanset_bottom, "field 'mLlFansetBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The fragment is read into a local so the field can be cleared before the work below
        // while the fragment is still reachable.
        FanModeFragment fanModeFragment = fragment;
        // A second unbind on the same binding lands here, because the first call already set the
        // field to null.
        if (fanModeFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the field before the rest of the work makes any repeated call fail fast in
            // the check above.
            fragment = null;

            // Nulling the fragment's view fields stops the fragment from holding the old view tree
            // after its views are destroyed; fragment code must not touch these fields after
            // unbind.
            fanModeFragment.mTvFansetAuto = null;
            fanModeFragment.mTvFansetOn = null;
            fanModeFragment.mTvFansetCir = null;
            fanModeFragment.mIvFansetAuto = null;
            fanModeFragment.mLlFansetAuto = null;
            fanModeFragment.mIvFansetOn = null;
            fanModeFragment.mLlFansetOn = null;
            fanModeFragment.mIvFansetCir = null;
            fanModeFragment.mLlFansetCir = null;
            fanModeFragment.mLlFansetTop = null;
            fanModeFragment.mTvFansetOnfor = null;
            fanModeFragment.mTvFansetOfffor = null;
            fanModeFragment.mCbFansetRun = null;
            fanModeFragment.mTvFansetRun = null;
            fanModeFragment.mCbFansetBetween = null;
            fanModeFragment.mTvFansetStartTime = null;
            fanModeFragment.mTvFansetEndTime = null;
            fanModeFragment.mLlFansetBottom = null;

            // Each anonymous listener holds the fragment, so removing it from the view, then
            // dropping the view, cuts the link in both directions between the old views and the
            // fragment.
            fanAutoLayout.setOnClickListener(null);
            fanAutoLayout = null;
            fanOnLayout.setOnClickListener(null);
            fanOnLayout = null;
            fanCirLayout.setOnClickListener(null);
            fanCirLayout = null;
            onForView.setOnClickListener(null);
            onForView = null;
            offForView.setOnClickListener(null);
            offForView = null;
            runCheckBox.setOnClickListener(null);
            runCheckBox = null;
            runTextView.setOnClickListener(null);
            runTextView = null;
            betweenCheckBox.setOnClickListener(null);
            betweenCheckBox = null;
            startTimeView.setOnClickListener(null);
            startTimeView = null;
            // The last clickable view; each view that got a listener in the constructor is cleared
            // here, so a new clickable view must be added in both places.
            endTimeView.setOnClickListener(null);
            endTimeView = null;
        }
    }
}
