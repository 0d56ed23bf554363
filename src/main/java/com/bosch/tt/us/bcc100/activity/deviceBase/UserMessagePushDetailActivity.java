/*
 * Shows one stored push message, given as a JPushDataInfo under the "PushData" extra, and deletes
 * it from the LitePal database when the delete button is pressed. UserMessagePushListActivity
 * queries again in onResume, so the deletion shows up there once this screen closes.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.bean_database.JPushDataInfo;
import com.lb.auto_fit_textview.AutoResizeTextView;

import org.litepal.crud.DataSupport;

public class UserMessagePushDetailActivity extends BaseActivity {


    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView mTvHeadDesc;
    @BindView(R.id.iv_head_left)
    public ImageView mIvHeadLeft;
    @BindView(R.id.iv_head_right)
    public ImageView mIvHeadRight;
    @BindView(R.id.rl_head_content)
    public RelativeLayout mRlHeadContent;
    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.sv)
    public ScrollView mSv;
    @BindView(R.id.btn_delete)
    public Button mBtnDelete;
    @BindView(R.id.iv_bottom)
    public ImageView mIvBottom;
    public JPushDataInfo pushData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_detail_usermessage);
        ButterKnife.bind(this);
        // The intent must carry this extra; the next lines read the title and content from it
        // without a null check.
        pushData = (JPushDataInfo) getIntent().getSerializableExtra("PushData");
        mTvHeadDesc.setText(pushData.getTitle());
        mTvContent.setText(pushData.getContent());
        mIvHeadLeft.setVisibility(View.VISIBLE);
        mIvHeadLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Wired to the button through ButterKnife, which goes through the view binding's debouncing
     * click listener.
     */
    @OnClick(R.id.btn_delete)
    public void onViewClicked() {
        // Deletes every row whose mId equals this message's id, which is turned into a string for
        // the placeholder, and then closes the screen.
        DataSupport.deleteAll(JPushDataInfo.class, "mId = ? ", pushData.getId() + "");
        finish();
    }
}
