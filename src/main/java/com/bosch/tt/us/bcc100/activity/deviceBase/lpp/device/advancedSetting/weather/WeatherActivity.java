/*
 * Shows the current device's weather on three swipeable pages: current, today and five days. A
 * three-button tab bar stays in step with the pages. onCreate builds the three fragments and lists
 * them for the pager adapter. It then links tab clicks to setCurrentItem and page changes back to
 * selectTab, shows a wait message, and queries the device config by device id. WeatherDataCallback
 * parses the reply into one WeatherBean and gives that same object to all three fragments,
 * refreshing each one that receives it. Clicking the header's left image closes the screen.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.weather;

import android.content.Context;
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
import com.bosch.tt.us.bcc100.bean.WeatherBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.util.Utils;
import com.bosch.tt.us.bcc100.view.ModeButtonView;
import com.lb.auto_fit_textview.AutoResizeTextView;

import api.NetRequest;
import api.callback.ResultHandler;
import app.util.TextHelper;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WeatherActivity extends BaseActivity implements ModeButtonView.ModeButtonClickListener, ViewPager.OnPageChangeListener {


    @BindView(R.id.iv_head_left)
    public ImageView mIvHeadLeft;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView mTvHeadDesc;
    @BindView(R.id.iv_head_right)
    public ImageView mIvHeadRight;
    @BindView(R.id.rl_head_content)
    public RelativeLayout mRlHeadContent;
    @BindView(R.id.mbv_weather)
    public ModeButtonView mMbvWeather;
    @BindView(R.id.vp_weather)
    public ViewPager mVpWeather;

    public WeatherPagerAdapter pagerAdapter;

    /**
     * These are kept as fields so the network callback can push data into the same instances the
     * pager shows.
     */
    public WeatherCurrentFragment currentFragment;
    public WeatherTodayFragment todayFragment;
    public WeatherFivedaysFragment fivedaysFragment;

    /**
     * Backing list for WeatherPagerAdapter. Its order (current, today, five days) must match the
     * indices 0 to 2 used by the tab and page listeners.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * The titles are resolved once, when the class is first loaded, and are not read again for
     * later instances.
     */
    public static final String[] tabTitles = {Utils.getString(R.string.current),Utils.getString(R.string.today),Utils.getString(R.string.fivedays)};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather);
        ButterKnife.bind(this);

        // Shows the back arrow, whose click is routed to onViewClicked.
        mIvHeadLeft.setVisibility(View.VISIBLE);

        // The fragments are taken from those restored, or created, and listed before the adapter
        // is set, because the adapter reads this list for its items and count.
        currentFragment = restoredOr(new WeatherCurrentFragment());
        todayFragment = restoredOr(new WeatherTodayFragment());
        fivedaysFragment = restoredOr(new WeatherFivedaysFragment());

        fragments.add(currentFragment);
        fragments.add(todayFragment);
        fragments.add(fivedaysFragment);

        mTvHeadDesc.setText(Utils.getString(R.string.weather));

        pagerAdapter = new WeatherPagerAdapter(getSupportFragmentManager(), this);
        mVpWeather.setAdapter(pagerAdapter);


        // 设置预加载
        mVpWeather.setOffscreenPageLimit(3);
        // Titles are set in tabTitles order so that tab n matches page n. Tab 0 is selected to
        // match the pager's first page.
        mMbvWeather.setTabTexts(tabTitles[0], tabTitles[1], tabTitles[2]);
        mMbvWeather.selectTab(0);
        mMbvWeather.setOnBtnClickListener(this);

        // Together with setOnBtnClickListener above, this links tabs and pages both ways.
        mVpWeather.addOnPageChangeListener(this);



        // 请求天气数据
        DeviceEntry deviceEntry = Utils.getDatabaseEntry();

        Utils.showWaitMess(this);



        // 请求天气数据
        NetRequest.getInstance(this).queryDeviceConfig(deviceEntry.getDevice_id(), this, new WeatherDataCallback(this));
    }


    /**
     * Tabs 1 to 3 map to pages 0 to 2. A page change then reaches onPageSelected, which selects
     * the same tab again.
     */
    @Override
    public void onTab1Selected() {
        mVpWeather.setCurrentItem(0);
    }

    @Override
    public void onTab2Selected() {
        mVpWeather.setCurrentItem(1);
    }

    @Override
    public void onTab3Selected() {
        mVpWeather.setCurrentItem(2);
    }


    /**
     * Keeps the tab bar in step when the user swipes: position 0, 1 or 2 selects the matching tab.
     */
    @Override
    public void onPageSelected(int position) {
        mMbvWeather.selectTab(position);
    }

    /**
     * Scroll progress is not used; only the settled page matters.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }


    /**
     * Serves pages by index from the activity's fragments list, reaching the activity through a
     * weak reference.
     */
    public class WeatherPagerAdapter extends FragmentPagerAdapter {

        public final WeakReference<WeatherActivity> activityRef;

        public WeatherPagerAdapter(FragmentManager fm, WeatherActivity activity) {
            super(fm);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public Fragment getItem(int position) {
            // position runs from 0 to getCount() minus 1, so it indexes the listed fragments
            // directly.
            return activityRef.get().fragments.get(position);
        }


        @Override
        public int getCount() {
            // Returns 3 once onCreate has listed the fragments, and 0 only if the list reference
            // is null.
            return activityRef.get().fragments != null ? activityRef.get().fragments.size() : 0;
        }


    }

    /**
     * Bound to the header's left image; finish closes this screen.
     */
    @OnClick(R.id.iv_head_left)
    public void onViewClicked() {
        finish();
    }


    /**
     * Receives the device-config reply on behalf of the activity.
     */
    public class WeatherDataCallback extends ResultHandler {

        public WeatherDataCallback(Context context) {
            super(context);
        }

        /**
         * Adds nothing to the base handling, so on an error the fragments get no new bean.
         */
        @Override
        public void showErrorCode(int errorCode, String msg) {
            super.showErrorCode(errorCode, msg);

        }

        @Override
        public void handleData(JSONObject jsonData) {
            TextHelper.showJsonError("alexweather", jsonData, "alexweather");
            // The parser is created on first use and reused for later replies.
            if (mGson == null) {
                mGson = new Gson();
            }
            // Gson maps the JSON onto WeatherBean. All three fragments then hold this one object,
            // so a change made through one is seen by the others.
            WeatherBean weatherBean = mGson.fromJson(jsonData.toString(), WeatherBean.class);
            currentFragment.weatherBean = weatherBean;
            // Each null check skips the refresh when parsing gives no bean, leaving that
            // fragment's views as they were.
            if (currentFragment.weatherBean != null) {
                currentFragment.updateView();
            }
            // The today fragment names its field weather and its refresh method updateViews,
            // unlike the other two.
            todayFragment.weather = weatherBean;
            if (todayFragment.weather != null) {
                todayFragment.updateViews();
            }
            fivedaysFragment.weatherBean = weatherBean;
            if (fivedaysFragment.weatherBean != null) {
                fivedaysFragment.updateView();
            }

        }
    }


}
