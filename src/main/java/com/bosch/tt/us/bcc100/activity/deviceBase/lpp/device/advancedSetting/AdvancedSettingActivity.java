/*
 * Hosts the advanced settings screen. It shows a three-page ViewPager of heat/cool, access code
 * and log pages, kept in step with a three-tab ModeButtonView. onCreate builds the fragment list,
 * wires pager and tabs, and then sends a device query. SettingsResponseHandler parses the JSON
 * reply into the static configBean, hands it to heatCoolFragment and fills its run-time choices.
 * Tab clicks move the pager and page changes move the tab, so tab indices must stay in the same
 * order as the fragment list.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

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

import app.device.advancedsetting.listeners.AdvancedSettingCloseListener;
import app.device.advancedsetting.listeners.LogFragment;
import app.util.TextHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AdvancedSettingActivity extends BaseActivity implements ModeButtonView.ModeButtonClickListener, ViewPager.OnPageChangeListener {


  /**
   * Resolved once when the class loads; the order system, installer, log matches tab and page
   * indices 0 to 2.
   */
  public static final String tabTitles[] = {Utils.getString(R.string.system), Utils.getString(R.string.Installer), Utils.getString(R.string.Log)};
  /**
   * Static, so it outlives this instance; onDestroy clears it.
   */
  public static ConfigerBean configBean;
  @BindView(R.id.iv_head_left)
  public ImageView ivHeadLeft;
  @BindView(R.id.tv_head_desc)
  public AutoResizeTextView tvHeadDesc;
  @BindView(R.id.iv_head_right)
  public ImageView ivHeadRight;
  @BindView(R.id.rl_head_content)
  public RelativeLayout rlHeadContent;
  @BindView(R.id.view_mode_style_btn)
  public ModeButtonView viewModeStyleBtn;
  @BindView(R.id.vp_configuration)
  public ViewPager vpConfiguration;

  /**
   * Filled by initFragments and read by the pager adapter; its order decides which page each tab
   * shows.
   */
  public List<Fragment> fragments = new ArrayList<>();

  public HeatCoolFragment heatCoolFragment;

  public com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.AccessFragment accessFragment;
  public FragmentsPagerAdapter pagerAdapter;
  public DeviceEntry deviceEntry;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_advance_setting);
    // ADJUST_RESIZE resizes the window when the soft keyboard opens.
    this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    ButterKnife.bind(this);
    // Must run before the adapter is set and before setOffscreenPageLimit, both of which read the
    // filled list.
    initFragments();
    tvHeadDesc.setText(Utils.getString(R.string.Advanced_Setting));
    ivHeadLeft.setVisibility(View.VISIBLE);
    ivHeadLeft.setOnClickListener(new AdvancedSettingCloseListener(this));
    pagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), this);
    vpConfiguration.setAdapter(pagerAdapter);
    // A limit equal to the page count (three) keeps every page attached, so heatCoolFragment's
    // views stay created while another page is shown.
    vpConfiguration.setOffscreenPageLimit(fragments.size());
    viewModeStyleBtn.setTabTexts(tabTitles[0], tabTitles[1], tabTitles[2]);
    // Tab 0 is selected to match the pager's starting page.
    viewModeStyleBtn.selectTab(0);
    viewModeStyleBtn.setOnBtnClickListener(this);
    vpConfiguration.addOnPageChangeListener(this);

    deviceEntry = Utils.getDatabaseEntry();
    Utils.showWaitMess(this);
    // The device id comes from the database entry just loaded, and the reply goes to
    // SettingsResponseHandler.
    NetRequest.getInstance(this).queryAlarm(deviceEntry.getDevice_id(), this, new SettingsResponseHandler(this));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clearing the static bean keeps one instance's configuration from reaching a later one.
    configBean = null;
  }

  private void initFragments() {
    // After recreation the pager shows the restored fragments, so those are the ones to update.
    heatCoolFragment = restoredOr(new HeatCoolFragment());
    logFragment = restoredOr(new LogFragment());
    accessFragment = restoredOr(new com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting.AccessFragment());
    // Insertion order is page order: heat/cool 0, access 1, log 2.
    fragments.add(heatCoolFragment);
    fragments.add(accessFragment);
    fragments.add(logFragment);


  }

  public LogFragment logFragment;

  @Override
  public void onPageSelected(int position) {
    // Keeps the tab button in step when the user swipes.
    viewModeStyleBtn.selectTab(position);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }


  public class SettingsResponseHandler extends ResultHandler{

    public SettingsResponseHandler(Context context) {
      super(context);
    }

    @Override
    public void handleData(JSONObject data) {
      TextHelper.showJsonError("AdvancedSettingActivity", data, "AdvancedSettingActivity");
      // The Gson instance is created on the first reply and reused afterwards.
      if (mGson == null)
        mGson = new Gson();
      configBean = mGson.fromJson(data.toString(), ConfigerBean.class);
      // heatCoolFragment is read directly here, so it must already be set, which initFragments
      // does in onCreate.
      heatCoolFragment.config = configBean;
      // The display and the options are updated only when parsing produced a bean.
      if(heatCoolFragment.config!=null){
        heatCoolFragment.refreshDisplay();
        // countSteps receives the stage band delay times 60 together with 180 and 60, and its
        // result sets the size of the options array.
        heatCoolFragment.runTimeOptions = new String[heatCoolFragment.countSteps(configBean.stageBandDelay*60, 180.0, 60.0)];
        for (int i = 0; i < heatCoolFragment.runTimeOptions.length; i++) {
          // Entry i is (180 + 60·i) / 60 in integer division, so an array of length 3 holds 3, 4
          // and 5, one higher per step.
          heatCoolFragment.runTimeOptions[i] = "" + (180+i*60)/60;
        }
      }

    }

    @Override
    public void showErrorCode(int timestamp, String errorCode) {
      super.showErrorCode(timestamp, errorCode);
    }
  }

  public class FragmentsPagerAdapter extends FragmentPagerAdapter {
    /**
     * The weak reference keeps the adapter from holding the activity alive; getItem and getCount
     * read its list on each call.
     */
    public final WeakReference<AdvancedSettingActivity> activityRef;

    public FragmentsPagerAdapter(FragmentManager fm, AdvancedSettingActivity activity) {
      super(fm);
      activityRef = new WeakReference<>(activity);
    }

    @Override
    public Fragment getItem(int position) {
      // The position indexes the fragment list directly, so page 1 is accessFragment.
      return activityRef.get().fragments.get(position);
    }

    @Override
    public int getCount() {
      List<Fragment> fragments = activityRef.get().fragments;
      // A missing list gives zero pages.
      return fragments != null ? fragments.size() : 0;

    }
  }

  @Override
  public void onTab1Selected() {
    // Tab indices map directly to pager positions, matching the fragment order.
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
}
