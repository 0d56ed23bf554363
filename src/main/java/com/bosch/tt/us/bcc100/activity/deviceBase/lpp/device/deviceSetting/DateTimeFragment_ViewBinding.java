/*
 * ButterKnife binding for `DateTimeFragment`. The constructor looks up each view by ID in the
 * inflated layout, stores it in the fragment's field, and gives the four tappable views a
 * debouncing listener that forwards to `onViewClicked`. `unbind` reverses all of this once and
 * throws if called again.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.deviceSetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.view.NowTimeView;

public class DateTimeFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by `unbind`; null afterwards is how a second call is detected.
     */
    public DateTimeFragment target;

    /**
     * Clickable views are kept separately so `unbind` can remove their listeners.
     */
    public View ntvNowTimeView;
    public View selTimeTypeView;
    public View setAutomaticallyView;
    public View setDayTimeView;

    public DateTimeFragment_ViewBinding(final DateTimeFragment target, View source) {
        this.target = target;

        View view;
        // `findRequiredView` throws if the layout lacks the ID; the message names the field and
        // method that needed it.
        view = Utils.findRequiredView(source, R.id.ntv_now_time, "field 'ntvNowTime' and method 'onViewClicked'");

        target.ntvNowTime = Utils.castView(view, R.id.ntv_now_time, "field 'ntvNowTime'", NowTimeView.class);
        this.ntvNowTimeView = view;

        // `DebouncingOnClickListener` drops rapid repeat taps before forwarding the view to the
        // fragment's switch on view ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View p0) {
                                        target.onViewClicked(p0);
                                    }
                                }
        );

        // Display-only views are looked up and type-cast in one step and get no listener.
        target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
        target.tvMuthYear = Utils.findRequiredViewAsType(source, R.id.tv_muth_year, "field 'tvMuthYear'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_sel_time_type, "field 'ivSelTimeType' and method 'onViewClicked'");

        target.ivSelTimeType = Utils.castView(view, R.id.iv_sel_time_type, "field 'ivSelTimeType'", ImageView.class);
        this.selTimeTypeView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View p0) {
                                        target.onViewClicked(p0);
                                    }
                                }
        );

        view = Utils.findRequiredView(source, R.id.iv_set_automatically, "field 'ivSetAutomatically' and method 'onViewClicked'");

        target.ivSetAutomatically = Utils.castView(view, R.id.iv_set_automatically, "field 'ivSetAutomatically'", ImageView.class);
        this.setAutomaticallyView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View p0) {
                                        target.onViewClicked(p0);
                                    }
                                }
        );

        target.tvNowTime = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'tvNowTime'", TextView.class);
        target.tvTimeUnit = Utils.findRequiredViewAsType(source, R.id.tv_time_unit, "field 'tvTimeUnit'", TextView.class);
        target.mLlDateTime = Utils.findRequiredViewAsType(source, R.id.ll_date_time, "field 'mLlDateTime'", LinearLayout.class);

        // The date row is bound only for clicks; the fragment has no field for it.
        view = Utils.findRequiredView(source, R.id.ll_set_day_time, "method 'onViewClicked'");
        this.setDayTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View p0) {
                                        target.onViewClicked(p0);
                                    }
                                }
        );
    }

    @Override
    public void unbind() {
        DateTimeFragment target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ntvNowTime = null;
        target.tvWeek = null;
        target.tvMuthYear = null;
        target.ivSelTimeType = null;
        target.ivSetAutomatically = null;
        target.tvNowTime = null;
        target.tvTimeUnit = null;
        target.mLlDateTime = null;

        // Listeners are removed before the references are dropped, so detached views no longer
        // call back into the fragment.
        this.ntvNowTimeView.setOnClickListener(null);
        this.ntvNowTimeView = null;
        this.selTimeTypeView.setOnClickListener(null);
        this.selTimeTypeView = null;
        this.setAutomaticallyView.setOnClickListener(null);
        this.setAutomaticallyView = null;
        this.setDayTimeView.setOnClickListener(null);
        this.setDayTimeView = null;


    }
}
