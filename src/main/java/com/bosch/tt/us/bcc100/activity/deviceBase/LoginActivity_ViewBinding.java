/*
 * Connects LoginActivity to its layout. The constructor looks up each required view in source,
 * casts it and stores it in the activity's annotated fields, and sends clicks on nine views to
 * onClick through debouncing listeners. The clickable views are also kept here so unbind can
 * remove their listeners. unbind clears the activity's view fields and those listeners, and may be
 * called only once per binding.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bosch.tt.us.bcc100.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second call is detected.
     */
    public LoginActivity target;

    /**
     * Each of these nine keeps a clickable view so unbind can remove its listener. The three
     * policy links have no field in the activity and are held only here.
     */
    public View viewIvLoginHttp;
    public View viewLlLoginRp;
    public View viewBtnLoginLogin;
    public View viewTvLoginRegister;
    public View viewTvLoginForget;
    public View viewTvLoginHttp;
    public View viewTvUrlA;
    public View viewTvUrlB;
    public View viewTvUrlC;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error that quotes the description text when the ID is
        // missing from source. The description names both the field and the method because this
        // view serves both.
        view = Utils.findRequiredView(source, R.id.iv_login_http, "field 'mIvLoginHttp' and method 'onClick'");
        target.mIvLoginHttp = Utils.castView(view, R.id.iv_login_http, "field 'mIvLoginHttp'", ImageView.class);
        viewIvLoginHttp = view;
        // Every listener forwards to the single onClick, which branches on the view ID; the
        // debouncing base class filters out rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler are looked up and cast in one step.
        target.mLlLoginImageUser = Utils.findRequiredViewAsType(source, R.id.ll_login_image_user, "field 'mLlLoginImageUser'", LinearLayout.class);
        target.mEtLoginUser = Utils.findRequiredViewAsType(source, R.id.et_login_user, "field 'mEtLoginUser'", EditText.class);
        target.mRlLoginUser = Utils.findRequiredViewAsType(source, R.id.rl_login_user, "field 'mRlLoginUser'", RelativeLayout.class);
        target.mLlLoginImagePass = Utils.findRequiredViewAsType(source, R.id.ll_login_image_pass, "field 'mLlLoginImagePass'", LinearLayout.class);
        target.mEtLoginPass = Utils.findRequiredViewAsType(source, R.id.et_login_pass, "field 'mEtLoginPass'", EditText.class);
        target.mRlLoginPass = Utils.findRequiredViewAsType(source, R.id.rl_login_pass, "field 'mRlLoginPass'", RelativeLayout.class);
        target.mCbLoginRp = Utils.findRequiredViewAsType(source, R.id.cb_login_rp, "field 'mCbLoginRp'", ImageView.class);
        // This row is what toggles remember-password; mCbLoginRp above is bound without a
        // listener, so taps on the icon area reach onClick only through this row.
        view = Utils.findRequiredView(source, R.id.ll_login_rp, "field 'mLlLoginRp' and method 'onClick'");
        target.mLlLoginRp = Utils.castView(view, R.id.ll_login_rp, "field 'mLlLoginRp'", LinearLayout.class);
        viewLlLoginRp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_login, "field 'mBtnLoginLogin' and method 'onClick'");
        target.mBtnLoginLogin = Utils.castView(view, R.id.btn_login_login, "field 'mBtnLoginLogin'", Button.class);
        viewBtnLoginLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_register, "field 'mTvLoginRegister' and method 'onClick'");
        target.mTvLoginRegister = Utils.castView(view, R.id.tv_login_register, "field 'mTvLoginRegister'", TextView.class);
        viewTvLoginRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_forget, "field 'mTvLoginForget' and method 'onClick'");
        target.mTvLoginForget = Utils.castView(view, R.id.tv_login_forget, "field 'mTvLoginForget'", TextView.class);
        viewTvLoginForget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_http, "field 'mTvLoginHttp' and method 'onClick'");
        target.mTvLoginHttp = Utils.castView(view, R.id.tv_login_http, "field 'mTvLoginHttp'", TextView.class);
        viewTvLoginHttp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mSvLoginScrollview = Utils.findRequiredViewAsType(source, R.id.sv_login_scrollview, "field 'mSvLoginScrollview'", ScrollView.class);
        // The policy links are looked up only to attach listeners, so their descriptions mention
        // just the method and nothing is stored in the activity.
        view = Utils.findRequiredView(source, R.id.tv_url_a, "method 'onClick'");
        viewTvUrlA = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_url_b, "method 'onClick'");
        viewTvUrlB = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_url_c, "method 'onClick'");
        viewTvUrlC = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the activity's fields can still be
        // reset; a second call finds null and throws.
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvLoginHttp = null;
        target.mLlLoginImageUser = null;
        target.mEtLoginUser = null;
        target.mRlLoginUser = null;
        target.mLlLoginImagePass = null;
        target.mEtLoginPass = null;
        target.mRlLoginPass = null;
        target.mCbLoginRp = null;
        target.mLlLoginRp = null;
        target.mBtnLoginLogin = null;
        target.mTvLoginRegister = null;
        target.mTvLoginForget = null;
        target.mTvLoginHttp = null;
        target.mSvLoginScrollview = null;

        // Removing each listener drops its reference to the activity, since every anonymous
        // listener captures target.
        viewIvLoginHttp.setOnClickListener(null);
        viewIvLoginHttp = null;
        viewLlLoginRp.setOnClickListener(null);
        viewLlLoginRp = null;
        viewBtnLoginLogin.setOnClickListener(null);
        viewBtnLoginLogin = null;
        viewTvLoginRegister.setOnClickListener(null);
        viewTvLoginRegister = null;
        viewTvLoginForget.setOnClickListener(null);
        viewTvLoginForget = null;
        viewTvLoginHttp.setOnClickListener(null);
        viewTvLoginHttp = null;
        viewTvUrlA.setOnClickListener(null);
        viewTvUrlA = null;
        viewTvUrlB.setOnClickListener(null);
        viewTvUrlB = null;
        viewTvUrlC.setOnClickListener(null);
        viewTvUrlC = null;
    }
}
