/*
 * Lists the push messages stored in the LitePal database for the current user name in a
 * RecyclerView, and opens UserMessagePushDetailActivity for a tapped item. The list is queried in
 * onCreate and again in each onResume, so rows deleted on the detail screen disappear on return.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.base.BaseRecycleViewAdapter;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_database.JPushDataInfo;
import com.lb.auto_fit_textview.AutoResizeTextView;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 描述：信息推送列表界面
 */
public class UserMessagePushListActivity extends BaseActivity {
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView mTvHeadDesc;
    @BindView(R.id.iv_head_left)
    public ImageView mIvHeadLeft;
    @BindView(R.id.rv_data)
    public RecyclerView mRvData;
    public UserMessagePushListAdapter pushAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_usermessage_list);
        ButterKnife.bind(this);
        mTvHeadDesc.setText("Push Messages");
        // 初始化页面
        mIvHeadLeft.setVisibility(View.VISIBLE);
        mIvHeadLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter is attached before its data is set; replaceDataList then fills it with the
        // query result.
        pushAdapter = new UserMessagePushListAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvData.setLayoutManager(layoutManager);
        mRvData.setAdapter(pushAdapter);
        pushAdapter.replaceDataList(queryPushData());
        pushAdapter.setOnRecyclerItemClickLitener(new BaseRecycleViewAdapter.onRecyclerItemClickLitener() {
            @Override
            public void onRecyclerItemClick(RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(UserMessagePushListActivity.this,UserMessagePushDetailActivity.class);
                // The tapped JPushDataInfo is passed as a Serializable extra under "PushData", the
                // key the detail screen reads.
                intent.putExtra("PushData",(Serializable) pushAdapter.getList().get(position));
                startActivity(intent);
            }

            @Override
            public void onRecyclerItemLongClick(RecyclerView.ViewHolder holder, int position) {

            }
        });
    }

    /**
     * Returns only the rows whose mAccount equals the user name currently held by SystemBean, so
     * another account's pushes are never listed.
     */
    public final List<JPushDataInfo> queryPushData() {
        return DataSupport.where("mAccount = ?", SystemBean.getInstance().getUserName())
                .find(JPushDataInfo.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Queries again because the detail screen may have deleted a row; this also runs right
        // after onCreate.
        pushAdapter.replaceDataList(queryPushData());
    }
}
