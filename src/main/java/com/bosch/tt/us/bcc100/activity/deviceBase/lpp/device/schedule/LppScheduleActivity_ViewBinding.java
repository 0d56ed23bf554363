/*
 * Binds LppScheduleActivity's views from a root view. Nine required lookups fill its fields, and
 * only btn_init_next gets a click listener, which calls the activity's no-argument
 * onViewClicked(). unbind() may run once; it nulls the nine fields and removes that one listener.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.schedule;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.bosch.tt.us.bcc100.R;
import com.lb.auto_fit_textview.AutoResizeTextView;
import com.yydcdut.sdlv.SlideAndDragListView;

public class LppScheduleActivity_ViewBinding implements Unbinder {
    public LppScheduleActivity target;

    /**
     * The only clickable view's uncast copy, kept so unbind() can detach its listener.
     */
    public View btnInitNextView;

    /**
     * Any missing id or wrong widget class throws IllegalStateException at that lookup, so the
     * views after it stay unassigned.
     */
    public LppScheduleActivity_ViewBinding(final LppScheduleActivity target, View source) {
        this.target = target;

        View view;
        target.mIvHeadLeft = Utils.findRequiredViewAsType(source, R.id.iv_head_left, "field 'mIvHeadLeft'", ImageView.class);
        target.mTvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'mTvHeadDesc'", AutoResizeTextView.class);
        target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_head_right, "field 'ivHeadRight'", ImageView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.programming_mode_listview, "field 'mListView'", SlideAndDragListView.class);
        target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.programming_mode_xrefreshview, "field 'xRefreshView'", XRefreshView.class);
        view = Utils.findRequiredView(source, R.id.btn_init_next, "field 'btnInitNext' and method 'onViewClicked'");
        target.btnInitNext = Utils.castView(view, R.id.btn_init_next, "field 'btnInitNext'", Button.class);
        btnInitNextView = view;
        // Debounced, so a second tap arriving before the re-enable posted by the first has run is
        // ignored. With one bound view, the handler takes no argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.rlScheduleNone = Utils.findRequiredViewAsType(source, R.id.rl_schedule_none, "field 'rlScheduleNone'", RelativeLayout.class);
        target.ivSelNoneSchedule = Utils.findRequiredViewAsType(source, R.id.iv_sel_none_schedule, "field 'ivSelNoneSchedule'", ImageView.class);
    }

    @Override
    public void unbind() {
        LppScheduleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvHeadLeft = null;
        target.mTvHeadDesc = null;
        target.ivHeadRight = null;
        target.mListView = null;
        target.xRefreshView = null;
        target.btnInitNext = null;
        target.rlRoot = null;
        target.rlScheduleNone = null;
        target.ivSelNoneSchedule = null;

        // Removing the listener drops the button's reference to the captured activity.
        btnInitNextView.setOnClickListener(null);
        btnInitNextView = null;
    }
}
