/*
 * Hosts three settings pages (location, temperature and run time) in a ViewPager, with a
 * ModeButtonView as the tab strip. The two stay in step both ways: a tab callback moves the pager,
 * and a page change selects the matching tab and refreshes the run-time page. onCreate builds the
 * three fragments into the list that TabPagerAdapter reads by position through a weak reference to
 * the activity. The adapter also repoints the activity's fragment fields at whichever instances
 * the pager attaches. Event-bus registration in onCreate is paired with unregistration in
 * onDestroy.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.systemSetting;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.HideInitNextBean;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.Utils;
import com.bosch.tt.us.bcc100.view.ModeButtonView;
import com.lb.auto_fit_textview.AutoResizeTextView;

import app.systemsetting.ui.LocationFragment;
import app.systemsetting.ui.TemperatureFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemSettingActivity extends BaseActivity
        implements ModeButtonView.ModeButtonClickListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.iv_head_left)
    public ImageView ivHeadLeft;
    @BindView(R.id.iv_head_right)
    public ImageView ivHeadRight;
    @BindView(R.id.rl_head_content)
    public RelativeLayout rlHeadContent;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView tvHeadDesc;
    @BindView(R.id.view_mode_style_btn)
    public ModeButtonView viewModeStyleBtn;
    @BindView(R.id.vp_configuration)
    public ViewPager vpConfiguration;

    /**
     * These titles are resolved once, when the class is initialized, not per activity. Their order
     * must match the fragments list and pager positions 0 to 2.
     */
    public static final String[] tabTitles = {   Utils.getString(R.string.location),
            Utils.getString(R.string.Temp),
            Utils.getString(R.string.runtime)};
    /**
     * A fragment's position in this list is its pager position. instantiateItem overwrites
     * entries, and the typed fields below, with the instances the pager actually attaches.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public LocationFragment locationFragment;
    public TemperatureFragment temperatureFragment;
    public RunTimeFragment runTimeFragment;
    public TabPagerAdapter pagerAdapter;
    /**
     * Tab callbacks only move the pager. The resulting page change comes back through
     * onPageSelected, which selects the same tab again.
     */
    @Override
    public void onTab1Selected() {
        vpConfiguration.setCurrentItem(0);
    }
    @Override
    public void onTab2Selected() {
        vpConfiguration.setCurrentItem(1);
    }
    @Override
    public void onTab3Selected() {
       vpConfiguration.setCurrentItem(2);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_setting);
        ButterKnife.bind(this);
        EventBusUtils.register(this);
        NetProgressBar.showLocationProgressDialog(this);
        locationFragment = new LocationFragment();
        temperatureFragment = new TemperatureFragment();
        runTimeFragment = new RunTimeFragment();
        fragments.add(locationFragment);
        fragments.add(temperatureFragment);
        fragments.add(runTimeFragment);
        tvHeadDesc.setText( Utils.getString(R.string.system_setting));
        ivHeadLeft.setVisibility(View.VISIBLE);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);
        vpConfiguration.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every page's views alive, so onPageSelected can
        // call runTimeFragment.updateTimeViews from whichever page is current.
        vpConfiguration.setOffscreenPageLimit(3);
        viewModeStyleBtn.setTabTexts(tabTitles[0], tabTitles[1], tabTitles[2]);
        viewModeStyleBtn.selectTab(0);
        viewModeStyleBtn.setOnBtnClickListener(this);
        vpConfiguration.addOnPageChangeListener(this);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate. Only the typed references and the adapter
        // are dropped here; the fragments list is kept.
        EventBusUtils.unregister(this);
        locationFragment = null;
        temperatureFragment = null;
        runTimeFragment = null;
        pagerAdapter = null;
    }

    @OnClick({R.id.iv_head_left})
    public void onViewClicked() {
        this.finish();
    }
    /**
     * Receives, on the main thread, the HideInitNextBean that RunTimeFragment posts when a setup
     * panel opens. It only logs and reads the flag into a local.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHide(HideInitNextBean bean) {
        LogUtil.i("SystemSettingActivity", "onHide");
        boolean mIsHide = bean.mIsHide;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // On every page change this also refills the run-time page, which closes its detail panel
        // if one was open.
        viewModeStyleBtn.selectTab(position);
        runTimeFragment.updateTimeViews();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * Weak, so the adapter does not keep the activity reachable by itself. Every override
         * dereferences it directly.
         */
        public final WeakReference<SystemSettingActivity> activityRef;
        public TabPagerAdapter(FragmentManager fm, SystemSettingActivity settingsActivity) {
            super(fm);
            activityRef = new WeakReference<>(settingsActivity);
        }
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when its FragmentManager holds no fragment for
            // the position yet. After recreation the restored instance is used instead of the list
            // entry.
            return activityRef.get().fragments.get(position);
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the pager hands back the restored fragment, so keep the activity's
            // references pointing at the attached instance.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            SystemSettingActivity activity = activityRef.get();
            activity.fragments.set(position, fragment);
            if (fragment instanceof LocationFragment) {
                activity.locationFragment = (LocationFragment) fragment;
            } else if (fragment instanceof TemperatureFragment) {
                activity.temperatureFragment = (TemperatureFragment) fragment;
            } else if (fragment instanceof RunTimeFragment) {
                activity.runTimeFragment = (RunTimeFragment) fragment;
            }
            return fragment;
        }
        @Override
        public int getCount() {
            // Returns 0 when the list is null; otherwise its size, three as built in onCreate.
            List<Fragment> fragments = activityRef.get().fragments;
            if (fragments != null){
                return fragments.size();
            }
            return 0;
        }
    }
}
