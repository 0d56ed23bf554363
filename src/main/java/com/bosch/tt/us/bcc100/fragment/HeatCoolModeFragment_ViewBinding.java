/*
 * Connects a HeatCoolModeFragment to its inflated layout. The constructor looks up each required
 * child view by id and stores it in the fragment's fields. It also attaches debounced click
 * listeners to the heat, cool, auto, emergency and off controls, and all of them forward to the
 * fragment's single onClick. The binding keeps its own references to those five clickable views so
 * that unbind can later detach their listeners. unbind must run once, after the view hierarchy is
 * finished with; it clears every fragment field and listener, and a second call throws.
 */
package com.bosch.tt.us.bcc100.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;

public class HeatCoolModeFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is how unbind detects that the
     * bindings were already cleared.
     */
    public HeatCoolModeFragment target;
    /**
     * Kept apart from the fragment's typed fields so unbind can remove the listener from the exact
     * view it was set on, even after the fragment field has been nulled.
     */
    public View llModesetHeatView;
    public View llModesetCoolView;
    public View llModesetAutoView;
    public View llModesetEmView;
    public View ivModesetOffView;

    /**
     * Each lookup throws if the id is absent from source or the view has the wrong type; the
     * description string only names the field or method in that error. Lookups run in order, so
     * the first missing view stops the rest and leaves the earlier fields set.
     */
    public HeatCoolModeFragment_ViewBinding(final HeatCoolModeFragment target, View source) {
        this.target = target;

        View view;
        target.mTvModesetHeat = Utils.findRequiredViewAsType(source, R.id.tv_modeset_heat, "field 'mTvModesetHeat'", TextView.class);
        target.mTvModesetCool = Utils.findRequiredViewAsType(source, R.id.tv_modeset_cool, "field 'mTvModesetCool'", TextView.class);
        target.mTvModesetAuto = Utils.findRequiredViewAsType(source, R.id.tv_modeset_auto, "field 'mTvModesetAuto'", TextView.class);
        target.mTvModesetEm = Utils.findRequiredViewAsType(source, R.id.tv_modeset_em, "field 'mTvModesetEm'", TextView.class);
        target.mIvModesetModeheat = Utils.findRequiredViewAsType(source, R.id.iv_modeset_modeheat, "field 'mIvModesetModeheat'", ImageView.class);
        target.mIvModesetHeat = Utils.findRequiredViewAsType(source, R.id.iv_modeset_heat, "field 'mIvModesetHeat'", ImageView.class);
        // The view is fetched untyped first because it serves two bindings, the typed field and
        // the click handler; castView then checks it against LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_modeset_heat, "field 'mLlModesetHeat' and method 'onClick'");
        target.mLlModesetHeat = Utils.castView(view, R.id.ll_modeset_heat, "field 'mLlModesetHeat'", LinearLayout.class);
        llModesetHeatView = view;
        // Debouncing drops clicks that arrive before the main thread re-enables clicks after the
        // previous one, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every control passes the clicked view itself, so the fragment's one onClick
                // receives which control was tapped.
                target.onClick(v);
            }
        });
        target.mIvModesetModecool = Utils.findRequiredViewAsType(source, R.id.iv_modeset_modecool, "field 'mIvModesetModecool'", ImageView.class);
        target.mIvModesetCool = Utils.findRequiredViewAsType(source, R.id.iv_modeset_cool, "field 'mIvModesetCool'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_modeset_cool, "field 'mLlModesetCool' and method 'onClick'");
        target.mLlModesetCool = Utils.castView(view, R.id.ll_modeset_cool, "field 'mLlModesetCool'", LinearLayout.class);
        llModesetCoolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mIvModesetModeauto = Utils.findRequiredViewAsType(source, R.id.iv_modeset_modeauto, "field 'mIvModesetModeauto'", ImageView.class);
        target.mIvModesetAuto = Utils.findRequiredViewAsType(source, R.id.iv_modeset_auto, "field 'mIvModesetAuto'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_modeset_auto, "field 'mLlModesetAuto' and method 'onClick'");
        target.mLlModesetAuto = Utils.castView(view, R.id.ll_modeset_auto, "field 'mLlModesetAuto'", LinearLayout.class);
        llModesetAutoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mIvModesetModeem = Utils.findRequiredViewAsType(source, R.id.iv_modeset_modeem, "field 'mIvModesetModeem'", ImageView.class);
        target.mIvModesetEm = Utils.findRequiredViewAsType(source, R.id.iv_modeset_em, "field 'mIvModesetEm'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_modeset_em, "field 'mLlModesetEm' and method 'onClick'");
        // Unlike the other three mode containers, this one is cast to RelativeLayout; the layout
        // must declare it that way or the cast fails at bind time.
        target.mLlModesetEm = Utils.castView(view, R.id.ll_modeset_em, "field 'mLlModesetEm'", RelativeLayout.class);
        llModesetEmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLlModeset = Utils.findRequiredViewAsType(source, R.id.ll_modeset, "field 'mLlModeset'", LinearLayout.class);
        target.mTvModesetOnoff = Utils.findRequiredViewAsType(source, R.id.tv_modeset_onoff, "field 'mTvModesetOnoff'", TextView.class);
        // The off control is an ImageView rather than a container, but it is wired to the same
        // onClick as the mode rows.
        view = Utils.findRequiredView(source, R.id.iv_modeset_off, "field 'mIvModesetOff' and method 'onClick'");
        target.mIvModesetOff = Utils.castView(view, R.id.iv_modeset_off, "field 'mIvModesetOff'", ImageView.class);
        ivModesetOffView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target into a local lets the method keep nulling the fragment's fields after
        // this.target has been cleared.
        HeatCoolModeFragment target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first means any later call reaches the throw above instead of
            // touching the fragment again.
            this.target = null;
            target.mTvModesetHeat = null;
            target.mTvModesetCool = null;
            target.mTvModesetAuto = null;
            target.mTvModesetEm = null;
            target.mIvModesetModeheat = null;
            target.mIvModesetHeat = null;
            target.mLlModesetHeat = null;
            target.mIvModesetModecool = null;
            target.mIvModesetCool = null;
            target.mLlModesetCool = null;
            target.mIvModesetModeauto = null;
            target.mIvModesetAuto = null;
            target.mLlModesetAuto = null;
            target.mIvModesetModeem = null;
            target.mIvModesetEm = null;
            target.mLlModesetEm = null;
            target.mLlModeset = null;
            target.mTvModesetOnoff = null;
            target.mIvModesetOff = null;
            // Each anonymous listener captures the fragment, so removing them stops the views from
            // keeping it reachable.
            this.llModesetHeatView.setOnClickListener(null);
            this.llModesetHeatView = null;
            this.llModesetCoolView.setOnClickListener(null);
            this.llModesetCoolView = null;
            this.llModesetAutoView.setOnClickListener(null);
            this.llModesetAutoView = null;
            this.llModesetEmView.setOnClickListener(null);
            this.llModesetEmView = null;
            this.ivModesetOffView.setOnClickListener(null);
            this.ivModesetOffView = null;
        }
    }
}
