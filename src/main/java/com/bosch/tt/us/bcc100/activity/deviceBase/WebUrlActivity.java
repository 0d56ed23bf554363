/*
 * Shows one of three bundled HTML documents in a WebView, chosen by an int intent extra. onCreate
 * sets the layout and lets ButterKnife fill the annotated view fields. It then picks the asset and
 * header title from the extra and hands readAsset's text to the WebView as inline data. The
 * header's left icon is the only click target, and it just performs back navigation.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.lb.auto_fit_textview.AutoResizeTextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class WebUrlActivity extends BaseActivity {
    /**
     * These four fields are filled by ButterKnife.bind in onCreate; they are null before that call
     * and after the binding's unbind.
     */
    @BindView(R.id.iv_head_left)
    public ImageView ivHeadLeft;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView tvHeadDesc;
    @BindView(R.id.btn_head_right)
    public Button btnHeadRight;
    @BindView(R.id.web_url)
    public WebView web_url;

    /**
     * 读取assets文件夹下的html文件
     */
    public String readAsset(String fileName) {

        // Starts empty, so a missing or unreadable asset yields an empty page rather than null.
        String html = "";
        InputStreamReader isr = null;
        BufferedReader br = null;

        try {
            isr = new InputStreamReader(getResources().getAssets().open(fileName));
            br = new BufferedReader(isr);

            String temp = "";
            // readLine strips line terminators and nothing re-adds them, so lines are joined
            // directly; for example, lines "a" and "b" become "ab".
            while ((temp = br.readLine()) != null) {
                html += temp;
            }
        } catch (Exception e) {
            // Any failure, including a missing file, is only logged; the lines read before it are
            // still returned.
            e.printStackTrace();
        }

        try {
            if (isr != null) {
                isr.close();
            }
            if (br != null) {
                br.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return html;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_url);
        ButterKnife.bind(this);
        ivHeadLeft.setVisibility(View.VISIBLE);
        btnHeadRight.setVisibility(View.GONE);
        // The extra is read under this exact key, so callers must use the same spelling. When it
        // is absent the default 1 shows the privacy page; a value outside 1 to 3 leaves data empty
        // and the header text unchanged.
        int position = getIntent().getIntExtra("postion", 1);

        String data = "";
        if (position == 1) {
            String data1 = readAsset("Privacy.html");
            data = data1;
            tvHeadDesc.setText("Privacy Policy");
        }
        if (position == 2) {
            data = readAsset("EULA.html");
            tvHeadDesc.setText("End User License Agreement");
        }
        if (position == 3) {
            data = readAsset("Condition.html");
            tvHeadDesc.setText("Terms and Conditions");

        }

        // With a null base URL the page has no file location against which relative references
        // could be resolved.
        web_url.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);


    }

    @OnClick({R.id.iv_head_left})
    public void onViewClicked() {
        onBackPressed();
    }
}
