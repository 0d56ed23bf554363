/*
 * Binds the views of SetDeviceActivity's layout to that activity's fields, in the way ButterKnife
 * does. The constructor looks up each required view in the source hierarchy by resource id, casts
 * it to the field's declared type, and assigns it. For twelve of these views it also attaches a
 * debouncing click listener that forwards to the activity's single onClick method, and keeps the
 * view in a field of this object. unbind must be called at most once after construction: it nulls
 * the activity's fields, then detaches the twelve listeners and drops the views held here.
 */
package com.bosch.tt.us.bcc100.activity.dev919;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.view.NumberPicker.MyNumberPickerView;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class SetDeviceActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null and uses that null to reject
     * a second call.
     */
    public SetDeviceActivity target;

    /**
     * Each of these views carries a click listener and is kept only so unbind can detach it; each
     * is assigned exactly once in the constructor, whose field-to-id pairing is the reference for
     * which view is which.
     */
    public View currentTempView;
    public View headLeftView;
    public View setUnlockView;
    public View setRefreshView;
    public View setHoldView;
    public View setChangeHeatView;
    public View headRightView;
    public View setCancelView;
    public View setModepowerView;
    public View setFanView;
    public View setHumidityView;
    public View setChangeCoolView;

    /**
     * source is the view hierarchy that holds the layout. Each lookup is required, so if an id is
     * missing or its view has another type, ButterKnife's Utils throws IllegalStateException,
     * quoting the description string, and binding stops partway.
     */
    public SetDeviceActivity_ViewBinding(SetDeviceActivity target, View source) {
        this.target = target;

        View view;
        //head
        view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'mIvHeadLeft' and method 'onClick'");
        // A clickable view is bound in two steps, lookup then cast, because the same View is
        // needed both typed, for the activity field, and untyped, for the listener and the
        // reference kept for unbind.
        target.mIvHeadLeft = Utils.castView(view, R.id.iv_head_left, "field 'mIvHeadLeft'", ImageView.class);
        headLeftView = view;
        // DebouncingOnClickListener drops a click that comes before the previous click's handling
        // has been posted back, so a fast double tap calls onClick once. Every clickable view here
        // uses the same forwarding, so target.onClick must tell the views apart by v, for example
        // by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This is the constructor's target parameter, captured by the anonymous class, not
                // the field; nulling the field in unbind does not stop these calls, only removing
                // the listener does.
                target.onClick(v);
            }
        });

        // Views without a click handler are fetched and cast in one call and are not remembered
        // here, since unbind has no listener to remove from them.
        target.mTvHeadDesc = Utils.findRequiredViewAsType(source, R.id.tv_head_desc, "field 'mTvHeadDesc'", AutoResizeTextView.class);

        view = Utils.findRequiredView(source, R.id.iv_head_right, "field 'mIvHeadRight' and method 'onClick'");
        target.mIvHeadRight = Utils.castView(view, R.id.iv_head_right, "field 'mIvHeadRight'", ImageView.class);
        headRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mRlHeadContent = Utils.findRequiredViewAsType(source, R.id.rl_head_content, "field 'mRlHeadContent'", RelativeLayout.class);
        //set content
        target.mTvSetDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_set_device_name, "field 'mTvSetDeviceName'", TextView.class);
        // The device time is typed as AutoResizeTextView, not TextView, so a layout that declares
        // a plain TextView for this id makes the cast throw.
        target.mTvSetDeviceTime = Utils.findRequiredViewAsType(source, R.id.tv_set_device_time, "field 'mTvSetDeviceTime'", AutoResizeTextView.class);

        view = Utils.findRequiredView(source, R.id.iv_set_unlock, "field 'mIvSetUnlock' and method 'onClick'");
        target.mIvSetUnlock = Utils.castView(view, R.id.iv_set_unlock, "field 'mIvSetUnlock'", ImageView.class);
        setUnlockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_set_refresh, "field 'mIvSetRefresh' and method 'onClick'");
        target.mIvSetRefresh = Utils.castView(view, R.id.iv_set_refresh, "field 'mIvSetRefresh'", ImageView.class);
        setRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mPbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mPbProgress'", ProgressBar.class);
        target.mTvSetCode = Utils.findRequiredViewAsType(source, R.id.tv_set_code, "field 'mTvSetCode'", TextView.class);
        target.mTvCurrentOffTemp = Utils.findRequiredViewAsType(source, R.id.tv_current_off_temp, "field 'mTvCurrentOffTemp'", TextView.class);
        target.mTvTempOffUnit = Utils.findRequiredViewAsType(source, R.id.tv_temp_off_unit, "field 'mTvTempOffUnit'", TextView.class);
        target.mTvCurrentTempOffPoint = Utils.findRequiredViewAsType(source, R.id.tv_current_temp_off_point, "field 'mTvCurrentTempOffPoint'", TextView.class);
        target.mRlContentOnlyTemp = Utils.findRequiredViewAsType(source, R.id.rl_content_only_temp, "field 'mRlContentOnlyTemp'", RelativeLayout.class);
        target.mIvBackContent = Utils.findRequiredViewAsType(source, R.id.iv_back_content, "field 'mIvBackContent'", ImageView.class);
        // Any View, a TextView included, can take a click listener; the current temperature label
        // is wired to onClick just like the image buttons.
        view = Utils.findRequiredView(source, R.id.tv_current_temp, "field 'mTvCurrentTemp' and method 'onClick'");
        target.mTvCurrentTemp = Utils.castView(view, R.id.tv_current_temp, "field 'mTvCurrentTemp'", TextView.class);
        currentTempView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The cast checks against MyNumberPickerView, so the layout must declare that exact class
        // or a subclass for this id.
        target.mNumberPicker = Utils.findRequiredViewAsType(source, R.id.number_picker, "field 'mNumberPicker'", MyNumberPickerView.class);
        target.mTvCurrentTempUnit = Utils.findRequiredViewAsType(source, R.id.tv_current_temp_unit, "field 'mTvCurrentTempUnit'", TextView.class);
        target.mTvCurrentTempPoint = Utils.findRequiredViewAsType(source, R.id.tv_current_temp_point, "field 'mTvCurrentTempPoint'", TextView.class);

        view = Utils.findRequiredView(source, R.id.iv_set_hold, "field 'mIvSetHold' and method 'onClick'");
        target.mIvSetHold = Utils.castView(view, R.id.iv_set_hold, "field 'mIvSetHold'", ImageView.class);
        setHoldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_set_cancel, "field 'mIvSetCancel' and method 'onClick'");
        target.mIvSetCancel = Utils.castView(view, R.id.iv_set_cancel, "field 'mIvSetCancel'", ImageView.class);
        setCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mTvCurrentMode = Utils.findRequiredViewAsType(source, R.id.tv_current_mode, "field 'mTvCurrentMode'", AutoResizeTextView.class);
        target.mTvCurrentTemporaryTempCool = Utils.findRequiredViewAsType(source, R.id.tv_current_temporary_temp_cool, "field 'mTvCurrentTemporaryTempCool'", TextView.class);
        target.mTvCurrentTemporaryTempHeat = Utils.findRequiredViewAsType(source, R.id.tv_current_temporary_temp_heat, "field 'mTvCurrentTemporaryTempHeat'", TextView.class);
        target.mLlSetUntilContent = Utils.findRequiredViewAsType(source, R.id.ll_set_until_content, "field 'mLlSetUntilContent'", LinearLayout.class);
        target.mRlSetHcContent = Utils.findRequiredViewAsType(source, R.id.rl_set_hc_content, "field 'mRlSetHcContent'", RelativeLayout.class);
        target.mContentAll = Utils.findRequiredViewAsType(source, R.id.content_all, "field 'mContentAll'", RelativeLayout.class);

        // The mode/power, fan, humidity, cool and heat views that follow use the same pattern as
        // the head buttons, so one onClick handles all of them.
        view = Utils.findRequiredView(source, R.id.iv_set_modepower, "field 'mIvSetModepower' and method 'onClick'");
        target.mIvSetModepower = Utils.castView(view, R.id.iv_set_modepower, "field 'mIvSetModepower'", ImageView.class);
        setModepowerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        //iv_set_fan
        view = Utils.findRequiredView(source, R.id.iv_set_fan, "field 'mIvSetFan' and method 'onClick'");
        target.mIvSetFan = Utils.castView(view, R.id.iv_set_fan, "field 'mIvSetFan'", ImageView.class);
        setFanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mTvShuidizhi = Utils.findRequiredViewAsType(source, R.id.tv_shuidizhi, "field 'mTvShuidizhi'", TextView.class);
        //iv_set_humidity
        view = Utils.findRequiredView(source, R.id.iv_set_humidity, "field 'mIvSetHumidity' and method 'onClick'");
        target.mIvSetHumidity = Utils.castView(view, R.id.iv_set_humidity, "field 'mIvSetHumidity'", ImageView.class);
        setHumidityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mContentFrameLeft = Utils.findRequiredViewAsType(source, R.id.content_frame_left, "field 'mContentFrameLeft'", LinearLayout.class);
        target.mRlDevright = Utils.findRequiredViewAsType(source, R.id.rl_devright, "field 'mRlDevright'", RelativeLayout.class);
        target.mDevrightListview = Utils.findRequiredViewAsType(source, R.id.devright_listview, "field 'mDevrightListview'", ListView.class);
        target.mFlRightContent = Utils.findRequiredViewAsType(source, R.id.fl_right_content, "field 'mFlRightContent'", FrameLayout.class);
        // DrawerLayout is the androidx class; the check fails for any other drawer class in the
        // layout.
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);

        view = Utils.findRequiredView(source, R.id.iv_set_changeCool, "field 'mIvSetChangeCool' and method 'onClick'");
        target.mIvSetChangeCool = Utils.castView(view, R.id.iv_set_changeCool, "field 'mIvSetChangeCool'", ImageView.class);
        setChangeCoolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_set_changeHeat, "field 'mIvSetChangeHeat' and method 'onClick'");
        target.mIvSetChangeHeat = Utils.castView(view, R.id.iv_set_changeHeat, "field 'mIvSetChangeHeat'", ImageView.class);
        setChangeHeatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Each lookup is independent of the others, so these last two bindings after the listener
        // setup do not depend on the order.
        target.mTvSetpointErrorInfo = Utils.findRequiredViewAsType(source, R.id.tv_setpoint_error_info, "field 'mTvSetpointErrorInfo'", TextView.class);
        target.mLlSetpointErrorInfo = Utils.findRequiredViewAsType(source, R.id.ll_setpoint_error_info, "field 'mLlSetpointErrorInfo'", LinearLayout.class);


    }


    @Override
    public void unbind() {
        // The field is copied to a local so it can be set to null before the work starts; a second
        // unbind then finds null and throws.
        SetDeviceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field releases the activity's references into the view hierarchy.
        // Code in the activity that reads these fields after unbind sees null.
        target.mIvHeadLeft = null;
        target.mTvHeadDesc = null;
        target.mIvHeadRight = null;
        target.mRlHeadContent = null;
        target.mTvSetDeviceName = null;
        target.mTvSetDeviceTime = null;
        target.mIvSetUnlock = null;
        target.mIvSetRefresh = null;
        target.mPbProgress = null;
        target.mTvSetCode = null;
        target.mTvCurrentOffTemp = null;
        target.mTvTempOffUnit = null;
        target.mTvCurrentTempOffPoint = null;
        target.mRlContentOnlyTemp = null;
        target.mIvBackContent = null;
        target.mTvCurrentTemp = null;
        target.mNumberPicker = null;
        target.mTvCurrentTempUnit = null;
        target.mTvCurrentTempPoint = null;
        target.mIvSetHold = null;
        target.mIvSetCancel = null;
        target.mTvCurrentMode = null;
        target.mTvCurrentTemporaryTempCool = null;
        target.mTvCurrentTemporaryTempHeat = null;
        target.mLlSetUntilContent = null;
        target.mRlSetHcContent = null;
        target.mContentAll = null;
        target.mIvSetModepower = null;
        target.mIvSetFan = null;
        target.mTvShuidizhi = null;
        target.mIvSetHumidity = null;
        target.mContentFrameLeft = null;
        target.mRlDevright = null;
        target.mDevrightListview = null;
        target.mFlRightContent = null;
        target.mDrawerLayout = null;
        target.mIvSetChangeCool = null;
        target.mIvSetChangeHeat = null;
        target.mTvSetpointErrorInfo=null;
        target.mLlSetpointErrorInfo=null;
        //head
        headLeftView.setOnClickListener(null);
        headLeftView = null;
        // Each kept view has its listener removed before the reference is dropped, so a late click
        // no longer reaches target.onClick. These fields are non-null here only if the constructor
        // finished, because each was set as its view was bound.
        headRightView.setOnClickListener(null);
        headRightView = null;
        setUnlockView.setOnClickListener(null);
        setUnlockView = null;
        setRefreshView.setOnClickListener(null);
        setRefreshView = null;
        // The order of detaching does not matter; every view is handled on its own, in the same
        // two steps.
        currentTempView.setOnClickListener(null);
        currentTempView = null;
        setHoldView.setOnClickListener(null);
        setHoldView = null;
        setCancelView.setOnClickListener(null);
        setCancelView = null;
        setModepowerView.setOnClickListener(null);
        setModepowerView = null;
        setFanView.setOnClickListener(null);
        setFanView = null;
        setHumidityView.setOnClickListener(null);
        setHumidityView = null;
        setChangeCoolView.setOnClickListener(null);
        setChangeCoolView = null;
        setChangeHeatView.setOnClickListener(null);
        // After this line the object holds no references to views or to the activity.
        setChangeHeatView = null;

    }
}
