/*
 * Connects a HumidifierFragment to its layout. The constructor fills btnInitNext and attaches
 * debouncing listeners to the next button and the rl_Eva and rl_sh rows, all forwarding to
 * onViewClicked. unbind clears the field and detaches the three listeners.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;

public class HumidifierFragment_ViewBinding implements Unbinder {
    public HumidifierFragment target;

    public View viewBtnInitNext;
    /**
     * The two rows have no fragment field, so these references are what unbind uses to remove
     * their listeners.
     */
    public View viewRlEva;
    public View viewRlSh;

    /**
     * Throws if any of the three ids is missing from source, or if btn_init_next is not a Button.
     */
    public HumidifierFragment_ViewBinding(final HumidifierFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_init_next, "field 'btnInitNext' and method 'onViewClicked'");
        target.btnInitNext = Utils.castView(view, R.id.btn_init_next, "field 'btnInitNext'", Button.class);
        viewBtnInitNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_Eva, "method 'onViewClicked'");
        viewRlEva = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sh, "method 'onViewClicked'");
        viewRlSh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling this.target before the cleanup makes a repeated unbind throw
        // IllegalStateException rather than proceed.
        HumidifierFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnInitNext = null;

        viewBtnInitNext.setOnClickListener(null);
        viewBtnInitNext = null;
        viewRlEva.setOnClickListener(null);
        viewRlEva = null;
        viewRlSh.setOnClickListener(null);
        viewRlSh = null;
    }
}
