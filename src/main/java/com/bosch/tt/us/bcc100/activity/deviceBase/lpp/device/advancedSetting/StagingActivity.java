/*
 * Hosts the three staging settings pages (latching, stage delay, stage temperature) in a swipeable
 * pager, with a matching three-tab bar. It loads the device's configuration once and hands it to
 * every page. onCreate puts the three fragments into the shared fragments list that
 * StagingPagerAdapter serves, wires the tab bar and pager to follow each other, and then starts a
 * query for the current device. When the reply arrives, StagingResultHandler parses it into one
 * ConfigerBean and gives that same instance to all three fragments, so a change made on one page
 * shows up in the bean the others hold.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.ConfigerBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.util.Utils;
import com.bosch.tt.us.bcc100.view.ModeButtonView;
import com.google.gson.Gson;
import com.lb.auto_fit_textview.AutoResizeTextView;

import api.NetRequest;
import api.callback.ResultHandler;
import app.util.TextHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StagingActivity extends BaseActivity implements ModeButtonView.ModeButtonClickListener,
        ViewPager.OnPageChangeListener {

    @BindView(R.id.rl_head_content)
    public RelativeLayout rlHeadContent;
    @BindView(R.id.view_mode_style_btn)
    public ModeButtonView viewModeStyleBtn;
    @BindView(R.id.vp_configuration)
    public ViewPager vpConfiguration;
    @BindView(R.id.iv_head_left)
    public ImageView mIvHeadLeft;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView mTvHeadDesc;

    public StagingLatchFragment latchFragment;
    public StagingDelayFragment delayFragment;
    public StagingTempFragment tempFragment;
    /**
     * Order is the page order: index 0 is latching, 1 is delay and 2 is temperature, matching
     * tabTitles and the indexes used by the onTabNSelected methods.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public StagingPagerAdapter pagerAdapter;

    // Keeps the tab bar in sync with the page shown in the pager.
    @Override
    public void onPageSelected(int index) {
        viewModeStyleBtn.selectTab(index);
    }

    /**
     * Static, so the strings are read once when the class initializes rather than for each
     * activity; the titles follow the same index order as fragments.
     */
    public static final String[] tabTitles = {
            Utils.getString(R.string.Latching),
            Utils.getString(R.string.Stage_Delay),
            Utils.getString(R.string.Stage_Temp),
    };

    /**
     * Set only by StagingResultHandler, and the three fragments hold this same reference.
     */
    public ConfigerBean configBean;
    public DeviceEntry deviceEntry;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staging);
        ButterKnife.bind(this);
        mIvHeadLeft.setVisibility(View.VISIBLE);

        // After recreation the pager shows the restored fragments, so those are the ones to update.
        latchFragment = restoredOr(new StagingLatchFragment());
        delayFragment = restoredOr(new StagingDelayFragment());
        tempFragment = restoredOr(new StagingTempFragment());
        fragments.add(latchFragment);
        fragments.add(delayFragment);
        fragments.add(tempFragment);

        mTvHeadDesc.setText(Utils.getString(R.string.Staging));

        pagerAdapter = new StagingPagerAdapter(getSupportFragmentManager(), this);
        vpConfiguration.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every page alive, so handleData can refresh pages
        // that are not on screen.
        vpConfiguration.setOffscreenPageLimit(3);

        viewModeStyleBtn.setTabTexts(tabTitles[0], tabTitles[1], tabTitles[2]);
        // Starts on the first tab, matching the pager's initial item 0.
        viewModeStyleBtn.selectTab(0);

        viewModeStyleBtn.setOnBtnClickListener(this);

        vpConfiguration.addOnPageChangeListener(this);

        // Read before the request because its device id addresses the query.
        deviceEntry = Utils.getDatabaseEntry();
        Utils.showWaitMess(this);
        // The result arrives through StagingResultHandler, which fills every fragment.
        NetRequest.getInstance(this).queryAlarm(deviceEntry.getDevice_id(), this,
                new StagingResultHandler(this));
    }

    @OnClick(R.id.iv_head_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    /**
     * Tab clicks move the pager, and onPageSelected then selects the same tab, so the two stay in
     * step whether the user taps or swipes.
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

    /**
     * Receives the configuration query reply: handleData gets the JSON, and error codes go to the
     * base handler unchanged.
     */
    public class StagingResultHandler extends ResultHandler {

        public StagingResultHandler(Context context) {
            super(context);
        }

        @Override
        public void showErrorCode(final int code, final String error) {
            super.showErrorCode(code, error);
        }

        @Override
        public void handleData(final JSONObject data) {
            TextHelper.showJsonError("AdvancedSettingActivity", data, "StagingActivity");
            // The Gson instance is created on first use and reused for later replies.
            if (mGson == null) {
                mGson = new Gson();
            }
            // refreshView in each fragment dereferences configBean, so it is called only after the
            // null check below.
            configBean = mGson.fromJson(data.toString(), ConfigerBean.class);
            latchFragment.configBean = configBean;
            if (latchFragment.configBean != null) {
                latchFragment.refreshView();
            }
            delayFragment.configBean = configBean;
            if (delayFragment.configBean != null) {
                delayFragment.refreshView();
            }
            tempFragment.configBean = configBean;
            if (tempFragment.configBean != null) {
                tempFragment.refreshView();
            }

        }
    }

    /**
     * Serves pages straight from the activity's fragments list, and holds the activity through a
     * weak reference so that the adapter, which the pager keeps, does not own it.
     */
    public class StagingPagerAdapter extends FragmentPagerAdapter {
        public final WeakReference<StagingActivity> activityRef;

        public StagingPagerAdapter(final FragmentManager fm, final StagingActivity activity) {
            super(fm);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public Fragment getItem(final int position) {
            return activityRef.get().fragments.get(position);
        }

        @Override
        public int getCount() {
            List<Fragment> fs = activityRef.get().fragments;
            // A null list counts as zero pages.
            return fs != null ? fs.size() : 0;
        }
    }
}
