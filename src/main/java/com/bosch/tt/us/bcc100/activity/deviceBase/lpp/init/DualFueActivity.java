/*
 * Shows the dual-fuel settings as a two-page ViewPager, with the fan control page at position 0
 * and the heat-pump page at position 1, under a DualFueView toggle. Toggle clicks move the pager,
 * and page selection moves the toggle back, so the two stay in step whichever one the user
 * touches. The settings live in initBean. A sticky DualFueDateBean can replace it once the
 * activity registers with the event bus, and the back icon posts it again as a sticky event before
 * finishing.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.InitBean;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.DualFueDateBean;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.bosch.tt.us.bcc100.view.DualFueView;
import com.lb.auto_fit_textview.AutoResizeTextView;

import app.device.init.listener.FanControlListener;
import app.device.init.listener.HeatPumpDualFuelListener;

import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 双燃料设置
 */

public class DualFueActivity extends BaseActivity implements DualFueView.OnBtnClickListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.iv_head_left)
    public ImageView ivHeadLeft;
    @BindView(R.id.view_mode_style_btn)
    public DualFueView viewModeStyleBtn;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView tvHeadDesc;
    /**
     * The label order matches the page order: index 0 names the fan control page and index 1 the
     * heat-pump page. Because the field is static, the strings are read once, when the class is
     * first loaded.
     */
    public static final String[] modeLabels = { Utils.getString(R.string.fossil_fuel),Utils.getString(R.string.heat_pump)};
    @BindView(R.id.vp_dualfue)
    public ViewPager vpDualfue;
    @BindView(R.id.rl_head_content)
    public RelativeLayout rlHeadContent;
    /**
     * onCreate fills this list with two pages. The pager adapter reads it on every call, so its
     * order decides which page sits at each position.
     */
    public List<Fragment> fragments;
    public FanControlFragment fanControlFragment;
    public HeatPumpDualFuelFragment heatPumpFragment;
    /**
     * Holds defaults until a sticky DualFueDateBean replaces it; the fragments are configured from
     * whichever instance is held when onCreate reaches them.
     */
    public InitBean initBean = new InitBean();

    @Override
    public void onLeftClick() {
        vpDualfue.setCurrentItem(0);
    }

    @Override
    public void onRightClick() {
        vpDualfue.setCurrentItem(1);
    }

    // keeps the toggle in step with the shown page
    @Override
    public void onPageSelected(int position) {
        viewModeStyleBtn.selectTab(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Holds the activity weakly and reads pages straight from its fragments list; getCount reports
     * zero pages while that list is null.
     */
    public static class DualFuePagerAdapter extends FragmentPagerAdapter {
        public final WeakReference<DualFueActivity> activityRef;
        public DualFuePagerAdapter(FragmentManager fm, DualFueActivity mTextView) {
            super(fm);
            this.activityRef = new WeakReference<>(mTextView);
        }

        @Override
        public Fragment getItem(int position) {
            return activityRef.get().fragments.get(position);
        }

        @Override
        public int getCount() {
            List<Fragment> fragments = activityRef.get().fragments;
            return fragments != null ? fragments.size() : 0;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dualfue);
        ButterKnife.bind(this);
        // Registration comes before the fragments read initBean, so a sticky DualFueDateBean
        // handed over during registration is already in place when the pages are configured.
        EventBusUtils.register(this);

        fragments = new ArrayList<>();
        // After recreation the pager reuses fragments restored by the FragmentManager, so those
        // instances are configured instead of new ones when present.
        fanControlFragment = restoredOr(new FanControlFragment());
        // The mode field is set directly rather than through setMode, because setMode draws onto
        // image views that exist only after the fragment's init has run.
        fanControlFragment.mode = initBean.fanControl;
        fanControlFragment.setModeListener(new FanControlListener(this));
        heatPumpFragment = restoredOr(new HeatPumpDualFuelFragment());
        heatPumpFragment.setValues(initBean.heatPumpType,initBean.dualFuelBP,initBean.dualFuelCD,initBean.missingData);
        heatPumpFragment.setListener(new HeatPumpDualFuelListener(this));
        fragments.add(fanControlFragment);
        fragments.add(heatPumpFragment);

        tvHeadDesc.setText(Utils.getString(R.string.Dual_Fuel));
        ivHeadLeft.setVisibility(View.VISIBLE);
        DualFuePagerAdapter dualFuePagerAdapter = new DualFuePagerAdapter(getSupportFragmentManager(), this);
        vpDualfue.setAdapter(dualFuePagerAdapter);
        // A limit of 2 covers both pages, so neither fragment is torn down while the other is
        // shown.
        vpDualfue.setOffscreenPageLimit(2);
        viewModeStyleBtn.setTabTexts(modeLabels[0], modeLabels[1]);
        viewModeStyleBtn.setOnBtnClickListener(this);
        vpDualfue.addOnPageChangeListener(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Replaces the current settings with the bean carried by the sticky event, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDualFueDateBean(DualFueDateBean event) {
        initBean = event.mInitBean;
    }

    @OnClick({R.id.iv_head_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_left:
                // Posting it sticky keeps the bean available to a subscriber that registers later,
                // so the settings outlive this activity after finish.
                EventBusUtils.postSticky(new DualFueDateBean(initBean));
                finish();
                break;
        }
    }
}
