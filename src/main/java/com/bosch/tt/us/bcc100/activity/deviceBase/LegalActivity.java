/*
 * Shows the app's legal text from an HTML file bundled in the assets, in a WebView under a header
 * titled Legal. A LegalCloseListener handles taps on the left header icon. Three link views each
 * open an external document through a VIEW intent, so the system chooses the app that displays it.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.lb.auto_fit_textview.AutoResizeTextView;

import app.ui.listener.LegalCloseListener;

public class LegalActivity extends BaseActivity {


    @BindView(R.id.iv_head_left)
    public ImageView mIvHeadLeft;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView mTvHeadDesc;
    @BindView(R.id.iv_head_right)
    public ImageView mIvHeadRight;
    @BindView(R.id.rl_head_content)
    public RelativeLayout mRlHeadContent;
    @BindView(R.id.wv_legal_htm)
    public WebView mWvLegalHtm;
    @BindView(R.id.tv_link)
    public TextView tvLink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal);
        // Binding fills the fields used below, so it has to come after the layout is set and
        // before any field is used.
        ButterKnife.bind(this);
        mIvHeadLeft.setVisibility(View.VISIBLE);
        mTvHeadDesc.setText(R.string.Legal);
        // This listener is set directly rather than through @OnClick, so the generated binding
        // does not route this icon to onViewClicked.
        mIvHeadLeft.setOnClickListener(new LegalCloseListener(this));

        WebSettings webSettings = mWvLegalHtm.getSettings();
        // JavaScript is turned on for the bundled page, and a text zoom of 90 draws its text at 90
        // percent of normal size.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setTextZoom(90);

        mWvLegalHtm.loadUrl("file:///android_asset/legal6.html");
        // Color 0 is ARGB with zero alpha, so the WebView is fully transparent and the layout
        // behind it shows through.
        mWvLegalHtm.setBackgroundColor(0); // 设置背景色
        mWvLegalHtm.setAlpha(1.0f);
    }
    /**
     * tv_link_two and tv_link_ada have no fields in this class. The binding looks them up only to
     * attach the click forwarding.
     */
    @OnClick({R.id.tv_link, R.id.tv_link_two,R.id.tv_link_ada})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_link:
                openUrl("https://issuu.com/boschthermotechnology/docs/bcc_device_attribution?fr=sOWJkNTYwNTkyMA");
                break;
            case R.id.tv_link_two:
                openUrl("https://issuu.com/boschthermotechnology/docs/bcc_android_attribution?fr=sN2Q0MzYwNTkyMA");
                break;
            case R.id.tv_link_ada:
                openUrl("https://issuu.com/boschthermotechnology/docs/bcc_ada_compliance?fr=sZWM1MDYwNTkyMA");
                break;
        }
    }

    public final void openUrl(String url) {
        Intent intent=new Intent();
        // This action string equals Intent.ACTION_VIEW, and together with the parsed URI it lets
        // the system pick an app registered for the link's scheme.
        intent.setAction("android.intent.action.VIEW");
        Uri content_url= Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }
}
