package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.lb.auto_fit_textview.AutoResizeTextView;

import app.ui.listener.LegalLinkSpan;
import app.ui.listener.TermsAcceptClickListener;
import app.ui.listener.TermsDeclineClickListener;
import app.ui.listener.TermsToggleListener;

public class TermsActivity extends BaseActivity {

	
	@BindView(R.id.iv_head_left)
	public ImageView mIvHeadLeft;

	@BindView(R.id.tv_head_desc)
    public AutoResizeTextView mTvHeadDesc;

    @BindView(R.id.btn_head_right)
    public Button mBtnHeadRight;

    @BindView(R.id.cb_Terms_Conditions)
    public ImageView mCbTermsConditions;

    @BindView(R.id.tv_Terms_Conditions)
    public TextView mTvTermsConditions;

    @BindView(R.id.cb_Privacy_Policy)
    public ImageView mCbPrivacyPolicy;

    @BindView(R.id.tv_Privacy_Policy)
    public TextView mTvPrivacyPolicy;

    @BindView(R.id.tv_contont)
    public TextView tvContont;

	@BindView(R.id.tv_end_user)
	public TextView mTvEndUser;

	@BindView(R.id.cb_end_user)
	public ImageView mEndUser;

    @BindView(R.id.tv_select_login)
    public TextView tvSelectLogin;

    /**
     * Static, so the value is shared by every TermsActivity instance and survives finish();
     * refreshCheckboxes reads all three flags, and onClick resets them on the back and Continue
     * paths.
     */
    public static boolean termsAccepted;

    public static boolean privacyAccepted;

    public static boolean endUserAccepted;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        ButterKnife.bind(this);

        // The back icon is hidden here, so the iv_head_left branch of onClick runs only if
        // something makes the icon visible again.
        mIvHeadLeft.setVisibility(View.GONE);
        mBtnHeadRight.setText(R.string.Continue);
        mTvHeadDesc.setVisibility(View.VISIBLE);
        mTvHeadDesc.setText("Permission");

        // Each document title gets its own SpannableString so one span can cover the whole title;
        // the leading and trailing spaces inside the literals supply the spacing once the pieces
        // are appended to the paragraph.
        SpannableString ssToC = new SpannableString("Bosch Connected Control Terms");
        SpannableString ssPP = new SpannableString(" Bosch Connected Control Privacy Statement ");
        SpannableString ssEULA = new SpannableString(" Bosch Connected Control End User License Agreement ");

        SpannableString ssR1 = new SpannableString(" Google Play Terms of Service  ");
        SpannableString ssR2 = new SpannableString(" Google Play Developer Distribution Agreement ");

        // Each span gets the title text, this activity and an integer; the values 3, 1 and 2 are
        // passed again below to the Terms, Privacy Statement and End User License Agreement
        // labels, so the paragraph link and the label link for one document share a value.
        LegalLinkSpan toc = new LegalLinkSpan(ssToC.toString(),
                this, 3);
        LegalLinkSpan pp = new LegalLinkSpan(ssPP.toString(),
                this, 1);
        LegalLinkSpan eula = new LegalLinkSpan(ssEULA.toString(),
                this, 2);

        LegalLinkSpan r1 = new LegalLinkSpan(ssR1.toString(),
                this, 4);
        LegalLinkSpan r2 = new LegalLinkSpan(ssR2.toString(),
                this, 5);

        // Each span runs from 0 to the string's full length, so the whole title including its
        // padding spaces is covered, and the span travels with the text when it is appended below.
        ssToC.setSpan(toc, 0, ssToC.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssPP.setSpan(pp, 0, ssPP.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssEULA.setSpan(eula, 0, ssEULA.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ssR1.setSpan(r1, 0, ssR1.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssR2.setSpan(r2, 0, ssR2.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // setText starts the paragraph and each append adds the next plain or spanned piece in
        // reading order, so reordering the calls reorders the sentence.
        tvContont.setText("By accessing or using the service, you agree to these ");
        tvContont.append(ssToC);
        tvContont.append("(\"Terms\"), as well as the ");
        tvContont.append(ssPP);
        tvContont.append("and the ");
        tvContont.append(ssEULA);
        tvContont.append("each of which is incorporated herein " +
                "by reference. These Terms also incorporate the Google, " +
                "Inc. (\"Google\") " +
                "Terms and Conditions located at ");
        tvContont.append(ssR1);
        tvContont.append("including, without limitation, the");
        tvContont.append(ssR2);
        tvContont.append("(together, \"Google Play Terms\"). " +
                "To the extent there may be a conflict among these Terms " +
                "and the Google Play Terms, these Terms control.");

        // Without a LinkMovementMethod a TextView does not pass taps on to clickable spans in its
        // text.
        tvContont.setMovementMethod(LinkMovementMethod.getInstance());

        // The link part starts after "I accept the " (13 characters)
        String parg_3 = "I accept the Terms & Conditions";
        SpannableString spTC = new SpannableString(parg_3);
        spTC.setSpan(new LegalLinkSpan(spTC.toString(), this, 3), 13, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String parg_4 = "I accept the Privacy Statement";
        SpannableString spPrivate = new SpannableString(parg_4);
        spPrivate.setSpan(new LegalLinkSpan(spPrivate.toString(), this, 1), 13, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String parg_5 = "I accept the End User License Agreement";
        SpannableString spEnd = new SpannableString(parg_5);
        spEnd.setSpan(new LegalLinkSpan(spEnd.toString(), this, 2), 13, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spTC.setSpan(new ForegroundColorSpan(Color.rgb(0, 100, 166)), 13, parg_3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spPrivate.setSpan(new ForegroundColorSpan(Color.rgb(0, 100, 166)), 13, parg_4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spEnd.setSpan(new ForegroundColorSpan(Color.rgb(0, 100, 166)), 13, parg_5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTvTermsConditions.setText(spTC);
        mTvTermsConditions.setMovementMethod(LinkMovementMethod.getInstance());
        mTvPrivacyPolicy.setText(spPrivate);
        mTvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        mTvEndUser.setText(spEnd);
        mTvEndUser.setMovementMethod(LinkMovementMethod.getInstance());
        // Runs before the click listeners are attached, so the icons and Continue button already
        // reflect the static flags, for example values left from an earlier visit that exited
        // through tv_select_login.
        refreshCheckboxes();

        mCbTermsConditions.setOnClickListener(new TermsToggleListener(this));
        mCbPrivacyPolicy.setOnClickListener(new TermsAcceptClickListener(this));
        mEndUser.setOnClickListener(new TermsDeclineClickListener(this));
        getIntent().getBooleanExtra("isFirst", false);
    }

	/**
	 * Refresh the check marks for terms, privacy statement and end user license agreement,
	 * and enable the continue button only when all three are accepted
	 */
	public final void refreshCheckboxes() {
		// Each unaccepted flag dims Continue to 40% alpha and disables it; only the final check
		// restores full opacity, and only when all three flags are true, so the order of the three
		// blocks does not matter.
		if (termsAccepted) {
			mCbTermsConditions.setImageResource(R.drawable.checkbox_check);
		} else {
			mCbTermsConditions.setImageResource(R.drawable.checkbox_discheck);
			mBtnHeadRight.setAlpha(0.4f);
			mBtnHeadRight.setEnabled(false);
		}
		if (privacyAccepted) {
			mCbPrivacyPolicy.setImageResource(R.drawable.checkbox_check);
		} else {
			mCbPrivacyPolicy.setImageResource(R.drawable.checkbox_discheck);
			mBtnHeadRight.setAlpha(0.4f);
			mBtnHeadRight.setEnabled(false);
		}
		if (endUserAccepted) {
			mEndUser.setImageResource(R.drawable.checkbox_check);
		} else {
			mEndUser.setImageResource(R.drawable.checkbox_discheck);
			mBtnHeadRight.setAlpha(0.4f);
			mBtnHeadRight.setEnabled(false);
		}
		if(termsAccepted&&privacyAccepted&&endUserAccepted){
			mBtnHeadRight.setAlpha(1f);
            mBtnHeadRight.setEnabled(true);
		}else {
            // Whenever any flag is false the tv_select_login view is hidden; nothing in this
            // method makes it visible again.
            tvSelectLogin.setVisibility(View.GONE);
        }
	}
	
    
    @OnClick({R.id.iv_head_left, R.id.btn_head_right,R.id.tv_select_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_left:
                // Clearing the flags before finish means the next TermsActivity starts with every
                // box unchecked.
                termsAccepted = false;
                privacyAccepted = false;
                endUserAccepted = false;
                refreshCheckboxes();
                finish();
                break;
			case R.id.btn_head_right:
				// Continue clears the flags too, so acceptance is not remembered after moving on
				// to LoginActivity.
				termsAccepted = false;
				privacyAccepted = false;
				endUserAccepted = false;
				refreshCheckboxes();
				startActivity(new Intent(this, LoginActivity.class));
                finish();
				break;
			// Unlike the other two paths, this one keeps the flags and applies a fade transition,
			// which overridePendingTransition has to receive right after startActivity.
			case R.id.tv_select_login:
                startActivity(new Intent(this, LoginActivity.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				finish();
				break;
		}
	}
}
