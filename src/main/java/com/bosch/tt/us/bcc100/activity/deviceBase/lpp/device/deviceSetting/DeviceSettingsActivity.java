/*
 * Hosts three settings pages (screen, date/time, device info) in a ViewPager whose position stays
 * in step with the ModeButtonView tabs in both directions. Data arrives as a sticky
 * SendDeviceInfoBean event on the main thread. The handler pushes the screen settings and the
 * date/time into their fragments, then queries the server for the device info page. The response
 * callback parses the JSON into a DeviceInfoBean and hands it to DeviceInfoFragment along with the
 * device id. onCreate also compares the device and system versions to decide whether the tabs show
 * an icon.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.deviceSetting;

import android.annotation.SuppressLint;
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

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.BriroTecDeviceActivity;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.DeviceInfoBean;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.SendDeviceInfoBean;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.Utils;
import com.bosch.tt.us.bcc100.view.ModeButtonView;
import com.lb.auto_fit_textview.AutoResizeTextView;

import api.callback.ResultHandler;
import api.NetRequest;
import app.ui.datetime.listeners.SettingsFinishListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class DeviceSettingsActivity extends BaseActivity implements ModeButtonView.ModeButtonClickListener, ViewPager.OnPageChangeListener {
    /**
     * Resolved once, when the class loads; the order must match the page indices and the
     * onTabNSelected callbacks.
     */
    public static final String[] tabTitles = new String[]{Utils.getString(R.string.screen), Utils.getString(R.string.date_time), Utils.getString(R.string.Device_info)};
    public ScreenFragment screenFragment;
    public DateTimeFragment dateTimeFragment;
    public DeviceInfoFragment deviceInfoFragment;
    @BindView(R.id.iv_head_left)
    public ImageView ivHeadLeft;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView tvHeadDesc;
    @BindView(R.id.iv_head_right)
    public ImageView ivHeadRight;
    @BindView(R.id.rl_head_content)
    public RelativeLayout rlHeadContent;
    @BindView(R.id.mbv_device_setting)
    public ModeButtonView mbvDeviceSetting;
    @BindView(R.id.vp_device_setting)
    public ViewPager vpDeviceSetting;
    /**
     * The pager adapter reads this list through its weak reference, so the list has to be filled
     * before setAdapter.
     */
    public List<Fragment> fragments;
    /**
     * Set by the event handler; the response callback reads the device id from it, which works
     * because the query is only sent after this is assigned.
     */
    public DeviceEntry deviceEntry;

    /**
     * 选中Fragment
     */
    @Override
    public void onTab1Selected() {
        // Tab one, two and three map to pages 0, 1 and 2, the order in which the fragments were
        // added.
        vpDeviceSetting.setCurrentItem(0);
    }

    @Override
    public void onTab2Selected() {
        vpDeviceSetting.setCurrentItem(1);
    }

    @Override
    public void onTab3Selected() {
        vpDeviceSetting.setCurrentItem(2);
    }

    public static class DeviceSettingsPagerAdapter extends FragmentPagerAdapter {
        /**
         * A weak reference, so the adapter does not keep the activity alive; getItem and getCount
         * assume that it is still reachable.
         */
        public final WeakReference<DeviceSettingsActivity> activityRef;

        public DeviceSettingsPagerAdapter(final FragmentManager fm, final DeviceSettingsActivity activity) {
            super(fm);
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public Fragment getItem(final int position) {
            return activityRef.get().fragments.get(position);
        }

        @Override
        public int getCount() {
            List<Fragment> fragments = activityRef.get().fragments;
            if (fragments != null) {
                return fragments.size();
            } else {
                return 0;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_device_setting);
        ButterKnife.bind(this);

        tvHeadDesc.setText(Utils.getString(R.string.device_setting));
        ivHeadLeft.setVisibility(View.VISIBLE);

        fragments = new ArrayList<>();
        // Each fragment goes through restoredOr before it is added, in the order screen,
        // date/time, device info.
        screenFragment = restoredOr(new ScreenFragment());
        dateTimeFragment = restoredOr(new DateTimeFragment());
        deviceInfoFragment = restoredOr(new DeviceInfoFragment());
        fragments.add(screenFragment);
        fragments.add(dateTimeFragment);
        fragments.add(deviceInfoFragment);
        vpDeviceSetting.setAdapter(new DeviceSettingsPagerAdapter(getSupportFragmentManager(), this));
        // With three pages and a limit of 3, every page stays instantiated, so event updates reach
        // fragments that are not on screen.
        vpDeviceSetting.setOffscreenPageLimit(3);

        if (SystemBean.getInstance().getdVersion() != null && SystemBean.getInstance().getSystemVersion() != null) {
            // The icon flag is true only when both versions are known and compareVersions returns
            // neither 1 nor 0.
            int result = BriroTecDeviceActivity.compareVersions(SystemBean.getInstance().getdVersion(), SystemBean.getInstance().getSystemVersion());
            if (result == 1) {
                mbvDeviceSetting.setTabTextsAndIconVisibility(tabTitles[0], tabTitles[1], tabTitles[2], false);
            } else if (result == 0) {
                mbvDeviceSetting.setTabTextsAndIconVisibility(tabTitles[0], tabTitles[1], tabTitles[2], false);
            } else {
                mbvDeviceSetting.setTabTextsAndIconVisibility(tabTitles[0], tabTitles[1], tabTitles[2], true);
            }
        } else {
            mbvDeviceSetting.setTabTextsAndIconVisibility(tabTitles[0], tabTitles[1], tabTitles[2], false);
        }
        mbvDeviceSetting.selectTab(0);
        mbvDeviceSetting.setOnBtnClickListener(this);
        // Tab clicks move the pager through onTabNSelected, and swipes move the tab through
        // onPageSelected.
        vpDeviceSetting.addOnPageChangeListener(this);

        ivHeadLeft.setOnClickListener(new SettingsFinishListener(this));
    }


    @Override
    public void onPageSelected(final int pageIndex) {
        mbvDeviceSetting.selectTab(pageIndex);
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(final int page) {
    }


    /**
     * Sticky delivery hands over an event posted before this subscriber registered; the main
     * thread is required because the handler updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSendDeviceInfo(SendDeviceInfoBean sendDeviceInfoFromLppDb) {
        LogUtil.i("DeviceSettingsActivity", "SendDeviceInfoBean:" + sendDeviceInfoFromLppDb.toString());
        deviceEntry = sendDeviceInfoFromLppDb.mEntry;

        String screenLevel = deviceEntry.getScreen_level();
        String screenTime = deviceEntry.getScreen_time();
        String lock = deviceEntry.getLock();
        screenFragment.screenLevel = screenLevel;
        screenFragment.screenTime = screenTime;
        screenFragment.lock = lock;
        screenFragment.refreshIcons();

        dateTimeFragment.updateDateTime(deviceEntry.getDatetime(), deviceEntry.getIs24h(), deviceEntry.getAuto_time(), false);

        // Device info comes only from this response, so that page keeps its empty data until the
        // callback runs.
        NetRequest.getInstance(this).queryEnergy(deviceEntry.getDevice_id(), this, new DeviceSettingsCallback());
    }

    public class DeviceSettingsCallback extends ResultHandler {

        public DeviceSettingsCallback() {
            super(DeviceSettingsActivity.this);
        }

        @SuppressLint("SimpleDateFormat")
        @Override
        public void handleData(final JSONObject response) {
            NetProgressBar.cancelProgressDialog();
            DeviceInfoBean deviceInfoBean = mGson.fromJson(response.toString(), DeviceInfoBean.class);
            // The MAC id shown is the device id of the entry received in the event.
            String macId = deviceEntry.getDevice_id();

            deviceInfoFragment.deviceInfo = deviceInfoBean;
            deviceInfoFragment.macId = macId;
            // If the fragment's views are not bound yet, this call changes nothing, and init shows
            // the stored values later.
            deviceInfoFragment.updateViews();

        }

        @Override
        public void showErrorCode(final int errorCode, String status_code) {
            // Clears dialogs before the base error handling runs.
            Utils.clearDialog();
            super.showErrorCode(errorCode, status_code);
        }
    }


}
