/*
 * Shows a help screen with a back icon, the app website as colored link-styled text, and a button
 * that leads to FeedbackActivity. All three taps go through onClick, which finishes the screen,
 * starts the feedback screen, or opens a browser chooser for a website address.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

public class HelpActivity extends BaseActivity implements View.OnClickListener {
    public ImageView headLeftIcon;
    public AutoResizeTextView headDescText;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_head_left) {
            finish();
        }
        else if (id == R.id.help_sure) {
            Intent feedbackIntent = new Intent(HelpActivity.this, FeedbackActivity.class);
            startActivity(feedbackIntent);
        }
        else if (id == R.id.register_long_btn) {
            // The address opened is the app_website1 string resource, while the text shown on this
            // view comes from app_website.
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(Utils.getString(R.string.app_website1)));

                // createChooser makes Android ask which app to use each time; any exception from
                // building or starting the intent is only printed, so a failed open leaves the
                // screen as it was.
                startActivity(Intent.createChooser(intent, Utils.getString(R.string.Please_select_a_browser)));
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        headLeftIcon = findViewById(R.id.iv_head_left);
        headLeftIcon.setVisibility(View.VISIBLE);
        headDescText = findViewById(R.id.tv_head_desc);
        ImageView headRightIcon = findViewById(R.id.iv_head_right);

        headDescText.setText(R.string.Help);

        // Both spans cover the whole string, from 0 to its length; SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // them from growing onto text added at either end.
        String url = Utils.getResources().getString(R.string.app_website);
        SpannableString spanUrl = new SpannableString(url);
        URLSpan urlSpan = new URLSpan(url);
        spanUrl.setSpan(urlSpan, 0, url.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Color.parseColor turns the hex string into the color applied across the whole link text.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0072B6"));
        spanUrl.setSpan(foregroundColorSpan, 0, url.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) findViewById(R.id.register_long_btn)).setText(spanUrl);

        headLeftIcon.setOnClickListener(this);
        findViewById(R.id.help_sure).setOnClickListener(this);
        findViewById(R.id.register_long_btn).setOnClickListener(this);
    }
}
