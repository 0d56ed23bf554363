/*
 * Shows three mode pages (heat/cool, fan and humidity) in a ViewPager and keeps the tab strip and
 * the pager in step: tab clicks set the page index, and page changes select the tab. When the
 * header's right button is clicked, it sends the settings of whichever page is current through
 * that fragment's own method. On its first start, the activity opens the page named by the
 * "showPage" extra.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.mode;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.util.Utils;
import com.bosch.tt.us.bcc100.view.ModeButtonOneView;
import com.lb.auto_fit_textview.AutoResizeTextView;

import app.ui.adapter.FragmentPagerAdapterImpl;
import app.ui.fan.listeners.ViewStyleLayoutListener;

import java.util.ArrayList;
import java.util.List;

public class LPPModeActivity extends BaseActivity implements ModeButtonOneView.ModeButtonOneClickListener, ViewPager.OnPageChangeListener {

  @BindView(R.id.iv_head_left)
  public ImageView mIvHeadLeft;
  @BindView(R.id.tv_head_desc)
  public AutoResizeTextView mTvHeadDesc;
  @BindView(R.id.btn_head_right)
  public Button mBtnHeadRight;
  @BindView(R.id.vp_mode)
  public ViewPager mVpMode;
  @BindView(R.id.view_mode_style_btn)
  public ModeButtonOneView mViewModeStyleBtn;

  /**
   * The three fragment fields are the same instances that are placed in the pager's list, so the
   * header button acts on the pages the pager shows.
   */
  public FragmentPagerAdapterImpl pagerAdapter;
  public List<Fragment> fragments;
  public LppHeatCoolModeFragment heatCoolFragment;
  public LppFanModeFragment fanFragment;
  public LPPHumDehumModeFragment humDehumFragment;

  @Override
  public void onTab1Selected() {
    // Tab 1 maps to page 0, tab 2 to page 1 and tab 3 to page 2.
    mVpMode.setCurrentItem(0);
  }

  @Override
  public void onTab2Selected() {
    mVpMode.setCurrentItem(1);
  }

  @Override
  public void onTab3Selected() {
    mVpMode.setCurrentItem(2);
  }

  @OnClick({
          R.id.iv_head_left, R.id.btn_head_right
  })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_head_left:
        finish();

        break;

      case R.id.btn_head_right:
        // Page indices follow the order in which onCreate adds the fragments: 0 is heat/cool, 1 is
        // fan and 2 is humidity; any other index does nothing.
        int mCurrentPage = mVpMode.getCurrentItem();
        switch (mCurrentPage) {
          case 0:
            heatCoolFragment.sendModeRequest();
            break;
          case 1:
            fanFragment.saveSettings();
            break;
          case 2:
            humDehumFragment.sendSettings();
            break;
          default:
            break;
        }

        break;
      default:
        break;
    }
  }

  /**
   * Initialize Activity.
   *
   * @param savedInstanceState Bundle to restore Activity from
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mode_lpp);
    ButterKnife.bind(this);
    mTvHeadDesc.setText(Utils.getString(R.string.Mode));
    // The right header button starts hidden, while the back image is shown.
    mBtnHeadRight.setVisibility(View.GONE);

    mIvHeadLeft.setVisibility(View.VISIBLE);
    pagerAdapter = new FragmentPagerAdapterImpl(getSupportFragmentManager());
    mVpMode.setAdapter(pagerAdapter);
    fragments = new ArrayList<>();
    // After recreation the pager shows the restored fragments, so those are the ones to update.
    heatCoolFragment = restoredOr(new LppHeatCoolModeFragment());
    fragments.add(heatCoolFragment);
    fanFragment = restoredOr(new LppFanModeFragment());
    fragments.add(fanFragment);
    humDehumFragment = restoredOr(new LPPHumDehumModeFragment());
    fragments.add(humDehumFragment);
    // The list order set here fixes which page index each fragment gets.
    pagerAdapter.setFragments(fragments);
    mViewModeStyleBtn.setOnBtnClickListener(LPPModeActivity.this);
    mVpMode.addOnPageChangeListener(this);
  }

  @Override
  public void onDestroy() {
    // Once the activity is destroyed, its references to the fragments and their list are dropped.
    super.onDestroy();
    if (fanFragment != null) {
      fanFragment = null;
    }
    if (humDehumFragment != null) {
      humDehumFragment = null;
    }
    if (heatCoolFragment != null) {
      heatCoolFragment = null;
    }
    if (fragments != null) {
      fragments = null;
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // Keeps the highlighted tab on the page the user swiped to.
    mViewModeStyleBtn.selectTab(position);
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  /**
   * Stops later onStart calls, such as on returning from another screen, from resetting the page
   * to the extra's value.
   */
  public boolean firstStart = true;

  /**
   * On the first start, shows the page requested by the "showPage" extra.
   */
  @Override
  public void onStart() {
    super.onStart();
    if (firstStart) {
      firstStart = false;
      int showPage = getIntent().getIntExtra("showPage", 0);
      // The extra defaults to 0, which is the heat/cool page.
      mVpMode.setCurrentItem(showPage);
      ViewTreeObserver vto = mViewModeStyleBtn.getViewTreeObserver();
      // The layout listener receives the activity and the requested page index, and it runs when
      // the tab view goes through layout.
      vto.addOnGlobalLayoutListener(new ViewStyleLayoutListener(this, showPage));
    }
  }
}
