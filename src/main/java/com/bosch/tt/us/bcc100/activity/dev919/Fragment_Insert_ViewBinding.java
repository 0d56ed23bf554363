/*
 * Connects a Fragment_Insert to its inflated layout. The constructor looks up each view by ID,
 * stores it in the fragment's fields and sends clicks on the return row, OK and Cancel buttons to
 * the fragment's onClick. unbind undoes this by clearing the fragment's view fields and removing
 * the three click listeners, and it can run only once per binding.
 */
package com.bosch.tt.us.bcc100.activity.dev919;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.bosch.tt.us.bcc100.R;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class Fragment_Insert_ViewBinding
        implements
        Unbinder {

    /**
     * Null after unbind; a second unbind sees that and throws.
     */
    public Fragment_Insert target;

    /**
     * Cancel button view, kept so unbind can remove its listener.
     */
    public View             view2131230851;

    /**
     * OK button view, kept so unbind can remove its listener.
     */
    public View             view2131230850;

    /**
     * Return row view, kept so unbind can remove its listener.
     */
    public View             view2131231243;

    /**
     * findRequiredView and findRequiredViewAsType throw if an ID is missing from the layout, and
     * castView throws on a wrong type, so the layout must contain all ten views with the listed
     * types.
     */
    public Fragment_Insert_ViewBinding(final Fragment_Insert target,
            View source) {
        this.target = target;

        View view;
        target.mIvScinsertReturn = Utils.findRequiredViewAsType(source, R.id.iv_scinsert_return,
                "field 'mIvScinsertReturn'", ImageView.class);
        target.mTvScinsertReturn = Utils.findRequiredViewAsType(source, R.id.tv_scinsert_return,
                "field 'mTvScinsertReturn'", TextView.class);
        // The return row is both stored and clickable, so it is fetched as a plain View first and
        // cast separately.
        view = Utils.findRequiredView(source, R.id.ll_scinsert_return, "field 'mLlScinsertReturn' and method 'onClick'");
        target.mLlScinsertReturn = Utils.castView(view, R.id.ll_scinsert_return, "field 'mLlScinsertReturn'",
                LinearLayout.class);
        view2131231243 = view;
        // DebouncingOnClickListener drops rapid repeated taps before forwarding to onClick, which
        // dispatches on the view ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvScinsertStartTime = Utils.findRequiredViewAsType(source, R.id.tv_scinsert_startTime,
                "field 'mTvScinsertStartTime'", AutoResizeTextView.class);
        target.mTvScinsertEndTime = Utils.findRequiredViewAsType(source, R.id.tv_scinsert_endTime,
                "field 'mTvScinsertEndTime'", AutoResizeTextView.class);
        target.mNpScinsertStartTime = Utils.findRequiredViewAsType(source, R.id.np_scinsert_startTime,
                "field 'mNpScinsertStartTime'",
                NumberPickerView.class);
        target.mNpScinsertTempHeat = Utils.findRequiredViewAsType(source, R.id.np_scinsert_temp_heat,
                "field 'mNpScinsertTempHeat'", NumberPickerView.class);
        target.mNpScinsertTempCool = Utils.findRequiredViewAsType(source, R.id.np_scinsert_temp_cool,
                "field 'mNpScinsertTempCool'", NumberPickerView.class);
        view = Utils.findRequiredView(source, R.id.btn_scedit_ok, "field 'mBtnSceditOk' and method 'onClick'");
        target.mBtnSceditOk = Utils.castView(view, R.id.btn_scedit_ok, "field 'mBtnSceditOk'", Button.class);
        view2131230850 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_scedit_cancel, "field 'mBtnSceditCancel' and method 'onClick'");
        target.mBtnSceditCancel = Utils.castView(view, R.id.btn_scedit_cancel, "field 'mBtnSceditCancel'", Button.class);
        view2131230851 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Fragment_Insert target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second call fails at the check above.
        this.target = null;

        target.mIvScinsertReturn = null;
        target.mTvScinsertReturn = null;
        target.mLlScinsertReturn = null;
        target.mTvScinsertStartTime = null;
        target.mTvScinsertEndTime = null;
        target.mNpScinsertStartTime = null;
        target.mNpScinsertTempHeat = null;
        target.mNpScinsertTempCool = null;
        target.mBtnSceditOk = null;
        target.mBtnSceditCancel = null;

        // Detaching the listeners stops the views from holding references to the fragment through
        // this binding.
        view2131231243.setOnClickListener(null);
        view2131231243 = null;
        view2131230850.setOnClickListener(null);
        view2131230850 = null;
        view2131230851.setOnClickListener(null);
        view2131230851 = null;
    }
}
