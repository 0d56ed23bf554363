/*
 * Hosts three mode-setting pages in a ViewPager: heat/cool, fan and humidify/dehumidify, at
 * indices 0, 1 and 2. The pager is kept in step with a three-tab ModeButtonOneView; tab clicks set
 * the pager item and onPageSelected selects the tab back, so either control drives the other. The
 * first onStart opens the page named by the "showPage" extra. ButterKnife binds the header views
 * and routes their clicks to onClick. The header right button is hidden in onCreate; its click
 * handler sends the current page's settings through that page's fragment.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.fragment.FanModeFragment;
import com.bosch.tt.us.bcc100.fragment.HeatCoolModeFragment;
import com.bosch.tt.us.bcc100.fragment.HumDehumModeFragment;
import com.bosch.tt.us.bcc100.util.Utils;
import com.bosch.tt.us.bcc100.view.ModeButtonOneView;
import com.lb.auto_fit_textview.AutoResizeTextView;

import app.ui.adapter.FragmentPagerAdapterImpl;
import app.ui.listener.ModeLayoutListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 模式页Activity
 */
public class ModeActivity extends BaseActivity implements ModeButtonOneView.ModeButtonOneClickListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.iv_head_left)
    public ImageView mIvHeadLeft;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView mTvHeadDesc;
    @BindView(R.id.btn_head_right)
    public Button mBtnHeadRight;
    @BindView(R.id.view_mode_style_btn)
    public ModeButtonOneView mViewModeStyleBtn;
    @BindView(R.id.vp_mode)
    public ViewPager mVpMode;
    /**
     * Receives the fragments list, whose order is the page index used by the tabs and by onClick.
     */
    public FragmentPagerAdapterImpl pagerAdapter;
    public List<Fragment> fragments;
    /**
     * Kept as fields so onClick can call the page-specific save method of the current page.
     */
    public HeatCoolModeFragment heatCoolFragment;
    public FanModeFragment fanFragment;
    public HumDehumModeFragment humDehumFragment;
    /**
     * Makes the "showPage" jump happen on the first onStart only, so returning to this page keeps
     * the page the user left it on.
     */
    public boolean isFirstStart = true;

    /**
     * 初始化UI
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mode);
        // Must run after setContentView and before any m-prefixed view field is used.
        ButterKnife.bind(this);
        mTvHeadDesc.setText(Utils.getString(R.string.Mode));
        mBtnHeadRight.setVisibility(View.GONE);
        mIvHeadLeft.setVisibility(View.VISIBLE);
        pagerAdapter = new FragmentPagerAdapterImpl(getSupportFragmentManager());
        mVpMode.setAdapter(pagerAdapter);
        fragments = new ArrayList<>();
        // After recreation the pager shows the restored fragments, so those are the ones to update.
        heatCoolFragment = restoredOr(new HeatCoolModeFragment());
        fragments.add(heatCoolFragment);
        fanFragment = restoredOr(new FanModeFragment());
        fragments.add(fanFragment);
        humDehumFragment = restoredOr(new HumDehumModeFragment());
        fragments.add(humDehumFragment);
        // Adding order defines the indices: 0 heat/cool, 1 fan, 2 humidify/dehumidify.
        pagerAdapter.setFragments(fragments);
        mViewModeStyleBtn.setOnBtnClickListener(this);
        mVpMode.addOnPageChangeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fragment references are dropped after super.onDestroy; any later use of them would find
        // null.
        if (fanFragment != null)
            fanFragment = null;

        if (humDehumFragment != null)
            humDehumFragment = null;

        if (heatCoolFragment != null)
            heatCoolFragment = null;

        if (fragments != null)
            fragments = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isFirstStart) {
            isFirstStart = false;
            // Defaults to page 0, heat/cool, when the caller gives no "showPage".
            int currentIndex = getIntent().getIntExtra("showPage", 0);
            mVpMode.setCurrentItem(currentIndex);
            // The listener is given this activity and the starting index and is run on the mode
            // button's global layout passes.
            mViewModeStyleBtn.getViewTreeObserver().addOnGlobalLayoutListener(new ModeLayoutListener(this, currentIndex));
        }
    }

    @Override
    public void onTab1Selected() {
        // Tabs 1 to 3 map to pager pages 0 to 2; onPageSelected then selects the tab again.
        mVpMode.setCurrentItem(0);
    }

    @Override
    public void onTab2Selected() {
        mVpMode.setCurrentItem(1);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    // 页面切换后同步模式按钮
    @Override
    public void onPageSelected(int position) {
        // Keeps the tab highlight in step when the page changes by swipe.
        mViewModeStyleBtn.selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTab3Selected() {
        mVpMode.setCurrentItem(2);
    }

    @OnClick({R.id.iv_head_left, R.id.btn_head_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_left:
                finish();
                break;
            case R.id.btn_head_right:
                // Dispatches on the current pager index in the order set up in onCreate; an index
                // outside 0 to 2 does nothing.
                switch (mVpMode.getCurrentItem()) {
                    case 0:
                        heatCoolFragment.sendPowerRequest();
                        break;
                    case 1:
                        fanFragment.saveFanSettings();
                        break;
                    case 2:
                        humDehumFragment.sendModeSettings();
                        break;
                }
                break;
        }
    }
}
