/*
 * Runs a three-page set-up wizard (heat type, stages, accessory) in a pager whose pages are chosen
 * by a tab control, and keeps the header title in step with the page and the user's choices. The
 * tab handlers and the header back button save earlier titles in SPUtil under the keys
 * mmzerotoone, mmonetotwo, mBefore and mThirdOne. On later moves they read these keys back to
 * decide which title and page to show. Child pages post HideInitNextBean events, and onHide turns
 * them into a title and page change. The static initBean collects the choices, is carried across
 * rotation through the non-configuration instance, and takes dual-fuel values from a sticky
 * DualFueDateBean.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.InitBean;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.DualFueDateBean;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.HideInitNextBean;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NoScrollViewPager;
import com.bosch.tt.us.bcc100.util.SPUtil;
import com.bosch.tt.us.bcc100.util.Utils;
import com.bosch.tt.us.bcc100.view.ModeButtonView;
import com.lb.auto_fit_textview.AutoResizeTextView;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InitActivity extends BaseActivity implements ModeButtonView.ModeButtonClickListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.iv_head_left)
    public ImageView ivHeadLeft;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView tvHeadDesc;
    @BindView(R.id.view_mode_style_btn)
    public ModeButtonView viewModeStyleBtn;
    @BindView(R.id.vp_configuration)
    public NoScrollViewPager vpConfiguration;

    /**
     * Evaluated once, when the class is initialised, so these tab labels keep the language that
     * was current at that moment.
     */
    public static final String[] headTitles = new String[]{Utils.getString(R.string.Heat_Type), Utils.getString(R.string.Stages), Utils.getString(R.string.Accessory)};

    /**
     * The list order is the page order: index 0 is heat type, 1 is stages and 2 is accessory. The
     * adapter and every page index used in this class depend on this order.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public InitActivity.ConfigPagerAdapter pagerAdapter;

    public HeatTypeFragment heatTypeFragment;
    public StagesFragment stagesFragment;
    public AccessoryFragment accessoryFragment;

    public String ssid;
    public String macAddress;
    public String code;
    /**
     * Comes from the "WIFICLINE" intent extra and is false when that extra is absent.
     */
    public Boolean wifiConnected;

    /**
     * Shared static bean. onCreate refills it with defaults, or after a rotation takes back the
     * one the earlier instance held, and onDestroy sets it to null, so it only holds data while an
     * instance of this screen exists.
     */
    public static InitBean initBean = new InitBean();
    /**
     * When true, a back press on page 0 under the dual-fuel title shows the heat setup list again
     * instead of the outdoor-temperature setup, and then resets the flag rather than stepping back
     * further.
     */
    public static boolean dualFuelPending = false;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onPageSelected(int index) {
        // Keeps the tab highlight in step when the page changes from code, for example through
        // onHide or the back button.
        viewModeStyleBtn.selectTab(index);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    public final int getCurrentPosition() {
        // The tab handlers call this before they switch pages, so it reports the page being left.
        return vpConfiguration.getCurrentItem();
    }

    @Override
    public void onTab1Selected() {
        if (getCurrentPosition() == 1) {
            // 第二个fragment
            String mmzerotoone = (String) SPUtil.get(this, "mmzerotoone", "");
            tvHeadDesc.setText(mmzerotoone);
        } else if (getCurrentPosition() == 2) {
            // 第三个fragment
            SPUtil.put(this, "mBefore", "");
            if (heatTypeFragment.selectedHeatType == 0) {
                tvHeadDesc.setText(Utils.getString(R.string.fossil_fuel));
            } else if (heatTypeFragment.selectedHeatType == 1) {
                tvHeadDesc.setText(Utils.getString(R.string.Electric));
            } else if (heatTypeFragment.selectedHeatType == 2) {
                tvHeadDesc.setText(Utils.getString(R.string.heat_pump));
            } else if (heatTypeFragment.selectedHeatType == 3) {
                tvHeadDesc.setText(Utils.getString(R.string.No_Heating));
            } else if (heatTypeFragment.selectedHeatType == 4) {
                tvHeadDesc.setText(Utils.getString(R.string.Dual_Fuel));
            }
            String mmzerotoone = (String) SPUtil.get(this, "mmzerotoone", "");
            tvHeadDesc.setText(mmzerotoone);
        }
        vpConfiguration.setCurrentItem(0);
    }

    @Override
    public void onTab2Selected() {
        if (getCurrentPosition() == 0) {
            SPUtil.put(this, "mmzerotoone", tvHeadDesc.getText().toString());
        } else if (getCurrentPosition() == 1) {
        }
        SPUtil.put(this, "mBefore", "");
        if (heatTypeFragment.selectedHeatType == 0) {
            tvHeadDesc.setText(Utils.getString(R.string.fossil_fuel));
        } else if (heatTypeFragment.selectedHeatType == 1) {
            tvHeadDesc.setText(Utils.getString(R.string.Electric));
        } else if (heatTypeFragment.selectedHeatType == 2) {
            tvHeadDesc.setText(Utils.getString(R.string.heat_pump));
        } else if (heatTypeFragment.selectedHeatType == 3) {
            tvHeadDesc.setText(Utils.getString(R.string.No_Heating));
        } else if (heatTypeFragment.selectedHeatType == 4) {
            tvHeadDesc.setText(Utils.getString(R.string.Dual_Fuel));
        }
        vpConfiguration.setCurrentItem(1);
    }

    @Override
    public void onTab3Selected() {
        if (getCurrentPosition() == 0) {
            // 第一个fragment
            SPUtil.put(this, "mmzerotosecond", tvHeadDesc.getText().toString());
            SPUtil.put(this, "mmzerotoone", tvHeadDesc.getText().toString());
            SPUtil.put(this, "mBefore", "");
            if (heatTypeFragment.selectedHeatType == 0) {
                tvHeadDesc.setText(Utils.getString(R.string.fossil_fuel));
            } else if (heatTypeFragment.selectedHeatType == 1) {
                tvHeadDesc.setText(Utils.getString(R.string.Electric));
            } else if (heatTypeFragment.selectedHeatType == 2) {
                tvHeadDesc.setText(Utils.getString(R.string.heat_pump));
            } else if (heatTypeFragment.selectedHeatType == 3) {
                tvHeadDesc.setText(Utils.getString(R.string.No_Heating));
            } else if (heatTypeFragment.selectedHeatType == 4) {
                tvHeadDesc.setText(Utils.getString(R.string.Dual_Fuel));
            }
            // This must come after the heat-type title is set, so that mBefore holds that title
            // and not the page-0 title saved above.
            SPUtil.put(this, "mBefore", tvHeadDesc.getText().toString());
            String mmonetotwo = (String) SPUtil.get(this, "mmonetotwo", "");
            if (mmonetotwo.equals(Utils.getString(R.string.humidifier)) || mmonetotwo.equals(Utils.getString(R.string.dehumidifier))) {
                tvHeadDesc.setText(mmonetotwo);
            } else {
                tvHeadDesc.setText(Utils.getString(R.string.Unit_Configuration));
            }
        } else if (getCurrentPosition() == 1) {
            // 第二个fragment
            SPUtil.put(this, "mBefore", tvHeadDesc.getText().toString());
            String mmonetotwo = (String) SPUtil.get(this, "mmonetotwo", "");
            if (mmonetotwo.equals(Utils.getString(R.string.humidifier)) || mmonetotwo.equals(Utils.getString(R.string.dehumidifier))) {
                tvHeadDesc.setText(mmonetotwo);
            } else {
                tvHeadDesc.setText(Utils.getString(R.string.Unit_Configuration));
            }
        }
        vpConfiguration.setCurrentItem(2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                break;
            default:
                return;
        }
        switch (requestCode) {
            case 1:
                heatTypeFragment.resetSetup();
                vpConfiguration.setCurrentItem(0);
                accessoryFragment.hideFragmentContainer();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_init_device);
        EventBusUtils.register(this);
        ButterKnife.bind(this);

        tvHeadDesc.setText(Utils.getString(R.string.Unit_Configuration));
        ivHeadLeft.setVisibility(View.VISIBLE);

        wifiConnected = getIntent().getBooleanExtra("WIFICLINE", false);
        code = getIntent().getStringExtra("CODE");
        ssid = getIntent().getStringExtra("SSID");
        macAddress = getIntent().getStringExtra("MAC");
        // Null here means an earlier instance's onDestroy has already run, so a new bean is made
        // before the defaults are filled in.
        if (initBean == null) {
            initBean = new InitBean();
        }
        // 默认fossil-Fuel
        initBean.heatType = "0";
        initBean.fanControl = "0";
        initBean.heatPumpType = "0";
        initBean.heatPumpEA = "0";
        initBean.dualFuelBP = 40;
        initBean.dualFuelCD = 45;
        initBean.heatStage = "1";
        initBean.coolStage = "1";
        initBean.accessory = "1";
        initBean.humidifier = "0";
        initBean.dehumidifier = "0";
        initBean.macId = macAddress;
        initBean.schedule = "0";
        initBean.missingData = "0";
        initBean.wifiComin = wifiConnected;
        initBean.ssid = ssid;
        // Uses the default locale and time zone, so the stamp is the device's local time at
        // creation, formatted as year-month-day and 24-hour time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        initBean.date = sdf.format(new Date());
        initBean.is24h = "0";
        initBean.code = code;
        // After a rotation the choices made so far are kept; the defaults above are for a new set-up.
        if (getLastCustomNonConfigurationInstance() != null) {
            initBean = (InitBean) getLastCustomNonConfigurationInstance();
        }


        // After recreation the pager shows the pages the FragmentManager restored, so those are
        // kept instead of new ones when present.
        heatTypeFragment = restoredOr(new HeatTypeFragment());
        stagesFragment = restoredOr(new StagesFragment());
        accessoryFragment = restoredOr(new AccessoryFragment());

        // Adding the pages in this order is what fixes the page indices 0, 1 and 2 that the
        // handlers below rely on.
        fragments.add(heatTypeFragment);
        fragments.add(stagesFragment);
        fragments.add(accessoryFragment);
        pagerAdapter = new InitActivity.ConfigPagerAdapter(getSupportFragmentManager(), this);
        vpConfiguration.setAdapter(pagerAdapter);
        // A limit of 3 covers both other pages, so all three stay alive. The back button and tab
        // handlers touch heatTypeFragment's views and accessoryFragment while another page is
        // shown, which depends on this.
        vpConfiguration.setOffscreenPageLimit(3);

        viewModeStyleBtn.setTabTexts(headTitles[0], headTitles[1], headTitles[2]);
        // Matches the pager, which starts on item 0.
        viewModeStyleBtn.selectTab(0);
        viewModeStyleBtn.setOnBtnClickListener(this);
        vpConfiguration.addOnPageChangeListener(this);
    }


    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return initBean;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events stop reaching a destroyed instance.
        EventBusUtils.unregister(this);
        initBean = null;
    }

    @OnClick({R.id.iv_head_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_left:
                if (tvHeadDesc.getText().toString().equals(Utils.getString(R.string.Unit_Configuration))) {
                    String mBefore = (String) SPUtil.get(InitActivity.this, "mBefore", "");
                    if (!mBefore.equals("")) {
                        if (vpConfiguration.getCurrentItem() == 0) {
                            SPUtil.put(InitActivity.this, "mBefore", "");
                            SPUtil.put(InitActivity.this, "mmzerotoone", "");
                            SPUtil.put(InitActivity.this, "mmonetotwo", "");
                            finish();
                        } else {
                            vpConfiguration.setCurrentItem(1);
                            tvHeadDesc.setText(mBefore);
                        }
                    } else {
                        SPUtil.put(InitActivity.this, "mBefore", "");
                        SPUtil.put(InitActivity.this, "mmzerotoone", "");
                        SPUtil.put(InitActivity.this, "mmonetotwo", "");
                        finish();
                    }
                } else if (tvHeadDesc.getText().toString().equals(Utils.getString(R.string.fossil_fuel))) {
                    // If the page-0 title saved earlier was Unit Configuration, back restarts
                    // heat-type selection. Otherwise, on page 1 it returns to page 0 with the
                    // setup container shown in place of the type list, and posts the event that
                    // onHide here turns into the heat-type title.
                    String mmzerotoone = (String) SPUtil.get(InitActivity.this, "mmzerotoone", "");
                    if (mmzerotoone.equals(Utils.getString(R.string.Unit_Configuration))) {
                        heatTypeFragment.resetSetup();
                        vpConfiguration.setCurrentItem(0);
                    } else {
                        if (vpConfiguration.getCurrentItem() == 0) {
                            heatTypeFragment.resetSetup();
                        } else if (vpConfiguration.getCurrentItem() == 1) {
                            vpConfiguration.setCurrentItem(0);
                            heatTypeFragment.mLlHeatType.setVisibility(View.GONE);
                            heatTypeFragment.flSetup.setVisibility(View.VISIBLE);
                            EventBusUtils.post(new HideInitNextBean(Utils.getString(R.string.fossil_fuel)));
                        }
                    }
                } else if (tvHeadDesc.getText().toString().equals(Utils.getString(R.string.heat_pump))) {
                    String mmzerotoone = (String) SPUtil.get(InitActivity.this, "mmzerotoone", "");
                    if (mmzerotoone.equals(Utils.getString(R.string.Unit_Configuration))) {
                        heatTypeFragment.resetSetup();
                        vpConfiguration.setCurrentItem(0);
                    } else {
                        if (vpConfiguration.getCurrentItem() == 0) {
                            heatTypeFragment.resetSetup();
                        } else if (vpConfiguration.getCurrentItem() == 1) {
                            vpConfiguration.setCurrentItem(0);
                            heatTypeFragment.mLlHeatType.setVisibility(View.GONE);
                            heatTypeFragment.flSetup.setVisibility(View.VISIBLE);
                            EventBusUtils.post(new HideInitNextBean(Utils.getString(R.string.heat_pump)));
                        }
                    }
                } else if (tvHeadDesc.getText().toString().equals(Utils.getString(R.string.Dual_Fuel))) {
                    String mmzerotoone = (String) SPUtil.get(InitActivity.this, "mmzerotoone", "");
                    if (mmzerotoone.equals(Utils.getString(R.string.Unit_Configuration))) {
                        heatTypeFragment.resetSetup();
                        vpConfiguration.setCurrentItem(0);
                    } else {
                        // mThirdOne holds a marker string that, when it matches, makes back put
                        // setupFragment back into fl_setup instead of resetting. The key is
                        // cleared afterwards, so this happens once.
                        String mThirdOne = (String) SPUtil.get(InitActivity.this, "mThirdOne", "");
                        if (vpConfiguration.getCurrentItem() == 0) {
                            if (dualFuelPending) {
                                heatTypeFragment.setupFragment.heatPumpFragment.rv_heat_setup.setVisibility(View.VISIBLE);
                                heatTypeFragment.setupFragment.heatPumpFragment.lv_oat_setup.setVisibility(View.GONE);
                                dualFuelPending = false;
                            } else {
                                if (mThirdOne.equals("第一个fragment")) {
                                    // commit() only schedules the replace, so it is carried out
                                    // later on the main thread, not before the event posted next.
                                    FragmentTransaction transaction = heatTypeFragment.getActivity().getSupportFragmentManager().beginTransaction();
                                    transaction.replace(R.id.fl_setup, heatTypeFragment.setupFragment);
                                    transaction.commit();
                                    EventBusUtils.post(new HideInitNextBean(Utils.getString(R.string.Dual_Fuel)));
                                    SPUtil.put(InitActivity.this, "mThirdOne", "");
                                } else {
                                    heatTypeFragment.resetSetup();
                                }
                            }
                        } else if (vpConfiguration.getCurrentItem() == 1) {
                            vpConfiguration.setCurrentItem(0);
                            heatTypeFragment.mLlHeatType.setVisibility(View.GONE);
                            heatTypeFragment.flSetup.setVisibility(View.VISIBLE);
                            EventBusUtils.post(new HideInitNextBean(Utils.getString(R.string.Dual_Fuel)));
                        }
                    }
                } else if (tvHeadDesc.getText().toString().equals(Utils.getString(R.string.Electric))) {
                    // Electric and no heating have no sub-steps to step back through, so back
                    // always restarts heat-type selection on page 0.
                    vpConfiguration.setCurrentItem(0);
                    heatTypeFragment.resetSetup();
                } else if (tvHeadDesc.getText().toString().equals(Utils.getString(R.string.No_Heating))) {
                    vpConfiguration.setCurrentItem(0);
                    heatTypeFragment.resetSetup();
                } else if (tvHeadDesc.getText().toString().equals(Utils.getString(R.string.humidifier))) {
                    // Only acts on page 2. It closes the accessory detail and remembers the title
                    // in mmonetotwo, so a later tab-3 selection shows it again.
                    if (vpConfiguration.getCurrentItem() == 2) {
                        accessoryFragment.hideFragmentContainer();
                        SPUtil.put(InitActivity.this, "mmonetotwo", tvHeadDesc.getText().toString());
                    }
                } else if (tvHeadDesc.getText().toString().equals(Utils.getString(R.string.dehumidifier))) {
                    if (vpConfiguration.getCurrentItem() == 2) {
                        accessoryFragment.hideFragmentContainer();
                        SPUtil.put(InitActivity.this, "mmonetotwo", tvHeadDesc.getText().toString());
                    }
                }
                break;
        }
    }

    /**
     * Serves pages straight from the activity's fragments list by index, so getCount is 3 after
     * onCreate. FragmentPagerAdapter calls getItem only for positions that the FragmentManager has
     * not already restored.
     */
    public class ConfigPagerAdapter extends FragmentPagerAdapter {
        public final WeakReference<InitActivity> activityRef;

        public ConfigPagerAdapter(FragmentManager fm, InitActivity activity) {
            super(fm);
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public Fragment getItem(int position) {
            return activityRef.get().fragments.get(position);
        }

        @Override
        public int getCount() {
            List<Fragment> fragmentList = activityRef.get().fragments;
            if (fragmentList != null) {
                return fragmentList.size();
            } else {
                return 0;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHide(HideInitNextBean bean) {
        LogUtil.i("InitActivity", "onHide");
        if (bean.mTitle != null) {
            tvHeadDesc.setText(bean.mTitle);
        } else {
            tvHeadDesc.setText(Utils.getString(R.string.Unit_Configuration));
        }
        if (bean.mTag != 6) {
            if (bean.mTag == 7) {
                vpConfiguration.setCurrentItem(1);
            }
        } else {
            vpConfiguration.setCurrentItem(2);
            if (tvHeadDesc.getText().equals(Utils.getString(R.string.Unit_Configuration))) {
                accessoryFragment.hideFragmentContainer();
            }
        }
        if (bean.mTag != 1) {
            if (bean.mTag != 2) {
                if (bean.mTag != 3) {
                    if (bean.mTag == 4) {
                        vpConfiguration.setCurrentItem(1);
                    } else if (bean.mTag == 5) {
                        vpConfiguration.setCurrentItem(1);
                    }
                } else {
                    vpConfiguration.setCurrentItem(1);
                }
            } else {
                vpConfiguration.setCurrentItem(1);
            }
        } else {
            vpConfiguration.setCurrentItem(1);
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDualFueDateBean(DualFueDateBean bean) {
        if (bean != null) {
            if (bean.mInitBean != null) {
                initBean.fanControl = bean.mInitBean.fanControl;
                initBean.dualFuelBP = bean.mInitBean.dualFuelBP;
                initBean.dualFuelCD = bean.mInitBean.dualFuelCD;
                initBean.missingData = bean.mInitBean.missingData;
            }
        }
    }

}
