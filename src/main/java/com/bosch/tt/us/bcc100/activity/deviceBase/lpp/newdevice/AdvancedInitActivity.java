/*
 * Runs a three-page setup screen (heat type, stages, accessory) that collects a unit's
 * configuration into the static initBean. onCreate reads pairing details from the intent. When the
 * "REQUESTDATA" extra matches, it loads the saved configuration over the network and builds the
 * pages in the callback; otherwise it fills defaults and builds them at once. Tab clicks, EventBus
 * messages and the header back icon move the pager and rewrite the header title. Earlier titles
 * are kept in SPUtil under "zerotoone", "onetotwo", "zerotosecond" and "advancedmBefore" so that
 * back navigation can put them back.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.newdevice;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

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

import api.callback.ResultHandler;
import api.NetRequest;
import mode.ShowHumidifierLayoutRunnable;
import mode.ShowHumidifierRunnable;
import app.util.TextHelper;

import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AdvancedInitActivity extends BaseActivity implements ModeButtonView.ModeButtonClickListener, ViewPager.OnPageChangeListener {
    /**
     * Filled in the static block; its length (three) also sets the pager's offscreen limit and the
     * three tab labels.
     */
    public static final String[] tabTitles;
    /**
     * Static, so it outlives any single activity instance; onDestroy sets it to null, and
     * fillDefaultInitBean, onDualFueDateBean or the network callback create it again.
     */
    public static InitBean initBean;
    /**
     * When true on page 0 under the Dual Fuel title, the back icon swaps the dual-fuel fragment
     * from its OAT view back to its heat setup view and then clears this flag.
     */
    public static boolean dualFuePending;
    public String macAddress;
    @BindView(R.id.iv_head_left)
    public ImageView ivHeadLeft;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView tvHeadDesc;
    @BindView(R.id.view_mode_style_btn)
    public ModeButtonView viewModeStyleBtn;
    @BindView(R.id.vp_configuration)
    public NoScrollViewPager vpConfiguration;
    public AdvancedAccessoryFragment accessoryFragment;
    public AdvancedInitActivity.ConfigPagerAdapter pagerAdapter;
    public AdvancedHeatTypeFragment heatTypeFragment;
    /**
     * List order is page order (0 heat type, 1 stages, 2 accessory) and is read by
     * ConfigPagerAdapter; it stays empty until createFragments runs.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public AdvancedStagesFragment stagesFragment;
    public String ssid;
    public Boolean wifiConnected;
    public String pairingCode;
    /**
     * Holds the "REQUESTDATA" marker when the configuration must come from the server; it also
     * decides whether the hardware back key finishes the activity.
     */
    public String requestData;

    /**
     * Static entry point used by InitResultCallback.showErrorCode to fall back to default values.
     */
    public static void resetInitBean(AdvancedInitActivity activity) {
        activity.fillDefaultInitBean();
    }

    @Override
    public void onTab2Selected() {
        // Remembers the page-0 title so onTab1Selected and the back icon can restore it.
        if (this.getCurrentPage() == 0) {
            SPUtil.put(this, "zerotoone", this.tvHeadDesc.getText().toString());
        } else if (this.getCurrentPage() == 1) {
        }

        // Clearing this makes the back icon, once the title is Unit Configuration again, finish
        // the activity instead of returning to page 1.
        SPUtil.put(this, "advancedmBefore", "");
        // Heat types 0..4 map to titles; any other value leaves the title unchanged. The same
        // mapping is repeated in onTab3Selected and onTab1Selected.
        if (this.heatTypeFragment.selectedHeatType == 0) {
            this.tvHeadDesc.setText(Utils.getString(R.string.fossil_fuel));
        } else if (this.heatTypeFragment.selectedHeatType == 1) {
            this.tvHeadDesc.setText(Utils.getString(R.string.Electric));
        } else if (this.heatTypeFragment.selectedHeatType == 2) {
            this.tvHeadDesc.setText(Utils.getString(R.string.heat_pump));
        } else if (this.heatTypeFragment.selectedHeatType == 3) {
            this.tvHeadDesc.setText(Utils.getString(R.string.No_Heating));
        } else if (this.heatTypeFragment.selectedHeatType == 4) {
            this.tvHeadDesc.setText(Utils.getString(R.string.Dual_Fuel));
        }

        // Changing the page fires onPageSelected, which moves the tab highlight to match.
        this.vpConfiguration.setCurrentItem(1);
    }

    /**
     * Moves to the accessory page. The title it leaves becomes "advancedmBefore", so the back icon
     * under Unit Configuration returns to page 1 with that title.
     */
    @Override
    public void onTab3Selected() {
        String str;
        // From page 0 the heat-type title is set first only so that it can be stored as the back
        // target; the header then shows a different title.
        if (this.getCurrentPage() == 0) {
            SPUtil.put(this, "zerotosecond", this.tvHeadDesc.getText().toString());
            SPUtil.put(this, "zerotoone", this.tvHeadDesc.getText().toString());
            SPUtil.put(this, "advancedmBefore", "");
            if (this.heatTypeFragment.selectedHeatType == 0) {
                this.tvHeadDesc.setText(Utils.getString(R.string.fossil_fuel));
            } else if (this.heatTypeFragment.selectedHeatType == 1) {
                this.tvHeadDesc.setText(Utils.getString(R.string.Electric));
            } else if (this.heatTypeFragment.selectedHeatType == 2) {
                this.tvHeadDesc.setText(Utils.getString(R.string.heat_pump));
            } else if (this.heatTypeFragment.selectedHeatType == 3) {
                this.tvHeadDesc.setText(Utils.getString(R.string.No_Heating));
            } else if (this.heatTypeFragment.selectedHeatType == 4) {
                this.tvHeadDesc.setText(Utils.getString(R.string.Dual_Fuel));
            }

            SPUtil.put(this, "advancedmBefore", this.tvHeadDesc.getText().toString());
            str = (String) SPUtil.get(this, "onetotwo", "");
            // Reuses the saved "onetotwo" title only if it is the humidifier or dehumidifier text;
            // for example an empty saved value falls through to Unit Configuration.
            if (!str.equals(Utils.getString(R.string.humidifier)) && !str.equals(Utils.getString(R.string.dehumidifier))) {
                this.tvHeadDesc.setText(Utils.getString(R.string.Unit_Configuration));
            } else {
                this.tvHeadDesc.setText(str);
            }
        } else if (this.getCurrentPage() == 1) {
            // On page 1 the header already shows the heat-type title set by onTab2Selected, so it
            // is stored as the back target unchanged.
            SPUtil.put(this, "advancedmBefore", this.tvHeadDesc.getText().toString());
            str = (String) SPUtil.get(this, "onetotwo", "");
            if (!str.equals(Utils.getString(R.string.humidifier)) && !str.equals(Utils.getString(R.string.dehumidifier))) {
                this.tvHeadDesc.setText(Utils.getString(R.string.Unit_Configuration));
            } else {
                this.tvHeadDesc.setText(str);
            }
        }

        this.vpConfiguration.setCurrentItem(2);
    }

    public final int getCurrentPage() {
        return this.vpConfiguration.getCurrentItem();
    }

    /**
     * Resets the listed fields to defaults and allocates a bean only when none exists, so any
     * field not listed keeps its earlier value. Must run after onCreate has read the intent
     * extras, because macId, wifiComin, ssid and code are copied from those fields.
     */
    public final void fillDefaultInitBean() {
        if (initBean == null) {
            initBean = new InitBean();
        }

        initBean.heatType = String.valueOf(0);
        initBean.fanControl = String.valueOf(0);
        initBean.heatPumpType = String.valueOf(0);
        initBean.heatPumpEA = String.valueOf(0);
        // These two are numeric, unlike the string-valued fields around them.
        initBean.dualFuelBP = 40;
        initBean.dualFuelCD = 45;
        initBean.heatStage = String.valueOf(1);
        initBean.coolStage = String.valueOf(1);
        initBean.accessory = String.valueOf(1);
        initBean.humidifier = String.valueOf(0);
        // Current local time formatted as yyyy-MM-dd HH:mm:ss, stored in initBean.date.
        String date = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date());
        initBean.dehumidifier = String.valueOf(0);
        initBean.macId = this.macAddress;
        initBean.schedule = String.valueOf(0);
        initBean.wifiComin = this.wifiConnected;
        initBean.ssid = this.ssid;
        initBean.date = date;
        initBean.is24h = String.valueOf(0);
        initBean.code = this.pairingCode;
        initBean.missingData = String.valueOf(0);
    }

    /**
     * Appends to fragments rather than replacing it, so the order of these adds is the page order
     * the adapter serves.
     */
    public final void createFragments() {
        this.heatTypeFragment = new AdvancedHeatTypeFragment();
        this.stagesFragment = new AdvancedStagesFragment();
        this.accessoryFragment = new AdvancedAccessoryFragment();
        this.fragments.add(this.heatTypeFragment);
        this.fragments.add(this.stagesFragment);
        this.fragments.add(this.accessoryFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_init_device);
        // Registering here delivers any sticky DualFueDateBean at once. That handler only touches
        // initBean, so it does not need the views that ButterKnife binds next.
        EventBusUtils.register(this);
        ButterKnife.bind(this);
        this.tvHeadDesc.setText(Utils.getString(R.string.Unit_Configuration));
        this.ivHeadLeft.setVisibility(View.VISIBLE);
        this.wifiConnected = getIntent().getBooleanExtra("WIFICLINE", false);
        this.pairingCode = getIntent().getStringExtra("CODE");
        this.ssid = getIntent().getStringExtra("SSID");
        this.macAddress = getIntent().getStringExtra("MAC");
        this.requestData = this.getIntent().getStringExtra("REQUESTDATA");
        // Server path: shows a wait message and defers fragment creation to InitResultCallback,
        // which also supplies initBean.
        if ("REQUESTDATA".equals(this.requestData)) {
            Utils.showWaitMess(this);
            NetRequest.getInstance(this).queryType(this.macAddress, "12", this, new AdvancedInitActivity.InitResultCallback(this));
        } else {
            this.fillDefaultInitBean();
            this.createFragments();
        }

        // The adapter is attached even while fragments is empty; getCount then returns 0 until the
        // callback calls notifyDataSetChanged.
        this.pagerAdapter = new AdvancedInitActivity.ConfigPagerAdapter(this.getSupportFragmentManager(), this);
        this.vpConfiguration.setAdapter(this.pagerAdapter);
        // A limit equal to the page count keeps all three fragments alive, so their fields stay
        // reachable from this activity on any page.
        this.vpConfiguration.setOffscreenPageLimit(tabTitles.length);
        this.viewModeStyleBtn.setTabTexts(tabTitles[0], tabTitles[1], tabTitles[2]);
        this.viewModeStyleBtn.selectTab(0);
        this.viewModeStyleBtn.setOnBtnClickListener(this);
        this.vpConfiguration.addOnPageChangeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // Clears the shared bean so the next screen starts from null rather than from this
        // session's values.
        initBean = null;
    }

    /**
     * Sticky, so it receives the last posted bean even if it was posted before registration. Only
     * fanControl, dualFuelBP, dualFuelCD and missingData are copied; every other field of initBean
     * is kept.
     */
    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void onDualFueDateBean(DualFueDateBean bean) {
        if (bean != null && bean.mInitBean != null) {
            Log.d("InitActivity", "DualFueDateBean + InitActivity");
            InitBean received = bean.mInitBean;
            if (initBean == null) {
                initBean = new InitBean();
            }
            initBean.fanControl = received.fanControl;
            initBean.dualFuelBP = received.dualFuelBP;
            initBean.dualFuelCD = received.dualFuelCD;
            initBean.missingData = received.missingData;
            Log.i("InitActivity", TextHelper.newBuilder("onDualFueDateBean: initBean.missingData:").append(received.missingData).toString());
        }
    }

    /**
     * Sets the title (Unit Configuration when mTitle is null) and picks the page from mTag: 1 to 5
     * and 7 go to page 1, 6 goes to page 2, and any other tag leaves the page as it is. The
     * HideInitNextBean events posted from onViewClicked also arrive here.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onHide(HideInitNextBean bean) {
        LogUtil.i("InitActivity", "onHide");
        if (bean.mTitle == null) {
            this.tvHeadDesc.setText(Utils.getString(R.string.Unit_Configuration));
        } else {
            this.tvHeadDesc.setText(bean.mTitle);
        }

        if (bean.mTag == 1 || bean.mTag == 2 || bean.mTag == 3 || bean.mTag == 4 || bean.mTag == 5) {
            this.vpConfiguration.setCurrentItem(1);
        } else if (bean.mTag == 6) {
            this.vpConfiguration.setCurrentItem(2);
            AdvancedAccessoryFragment accessory = this.accessoryFragment;
            // Posted to the humidifier view so that the runnable runs on that view's message queue
            // after the page switch.
            accessory.mLlHimidifier.post(new ShowHumidifierRunnable(accessory));
        } else if (bean.mTag == 7) {
            this.vpConfiguration.setCurrentItem(1);
        }

    }

    /**
     * The hardware back key is always consumed. It finishes only in the server-data mode;
     * otherwise it does nothing and the header icon is the way back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("REQUESTDATA".equals(this.requestData)) {
                this.finish();
            }

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Back navigation is chosen by the current header text, not by the page. For example, with the
     * title Fossil Fuel on page 1, the pager goes to page 0, the setup panel replaces the
     * heat-type list, and the title is posted again through onHide.
     */
    @OnClick({R.id.iv_head_left})
    public void onViewClicked (View view){
        if (view.getId() == R.id.iv_head_left) {
            if (this.tvHeadDesc.getText().toString().equals(Utils.getString(R.string.Unit_Configuration))) {
                String before = (String) SPUtil.get(this, "advancedmBefore", "");
                // A non-empty saved title means page 2 was entered from a heat-type title; going
                // back restores it on page 1 and clears it so the next press finishes.
                if (!before.equals("")) {
                    this.vpConfiguration.setCurrentItem(1);
                    this.tvHeadDesc.setText(before);
                    SPUtil.put(this, "advancedmBefore", "");
                } else {
                    // Clears every saved title before leaving, so the next visit starts without
                    // stale back targets.
                    SPUtil.put(this, "zerotoone", "");
                    SPUtil.put(this, "onetotwo", "");
                    SPUtil.put(this, "advancedmBefore", "");
                    this.finish();
                }
            } else if (this.tvHeadDesc.getText().toString().equals(Utils.getString(R.string.fossil_fuel))) {
                // A saved Unit Configuration title means page 1 was entered from page 0 before any
                // heat-type title was shown, so going back ends at the heat-type list.
                if (((String) SPUtil.get(this, "zerotoone", "")).equals(Utils.getString(R.string.Unit_Configuration))) {
                    this.heatTypeFragment.showHeatTypeList();
                    this.vpConfiguration.setCurrentItem(0);
                } else if (this.vpConfiguration.getCurrentItem() == 0) {
                    this.heatTypeFragment.showHeatTypeList();
                } else if (this.vpConfiguration.getCurrentItem() == 1) {
                    this.vpConfiguration.setCurrentItem(0);
                    // Hides the list and shows the setup container, so page 0 reopens on the setup
                    // for the selected heat type.
                    this.heatTypeFragment.mLlHeatType.setVisibility(View.GONE);
                    this.heatTypeFragment.flSetup.setVisibility(View.VISIBLE);
                    EventBusUtils.post(new HideInitNextBean(Utils.getString(R.string.fossil_fuel)));
                }
            } else if (this.tvHeadDesc.getText().toString().equals(Utils.getString(R.string.heat_pump))) {
                if (((String) SPUtil.get(this, "zerotoone", "")).equals(Utils.getString(R.string.Unit_Configuration))) {
                    this.heatTypeFragment.showHeatTypeList();
                    this.vpConfiguration.setCurrentItem(0);
                } else if (this.vpConfiguration.getCurrentItem() == 0) {
                    this.heatTypeFragment.showHeatTypeList();
                } else if (this.vpConfiguration.getCurrentItem() == 1) {
                    this.vpConfiguration.setCurrentItem(0);
                    this.heatTypeFragment.mLlHeatType.setVisibility(View.GONE);
                    this.heatTypeFragment.flSetup.setVisibility(View.VISIBLE);
                    EventBusUtils.post(new HideInitNextBean(Utils.getString(R.string.heat_pump)));
                }
            } else {
                AdvancedHeatPumpDualFuelFragment dualFuelFragment;
                if (this.tvHeadDesc.getText().toString().equals(Utils.getString(R.string.Dual_Fuel))) {
                    if (((String) SPUtil.get(this, "zerotoone", "")).equals(Utils.getString(R.string.Unit_Configuration))) {
                        this.heatTypeFragment.showHeatTypeList();
                        this.vpConfiguration.setCurrentItem(0);
                    } else {
                        // Compared with a fixed marker. On a match the setup fragment is put back
                        // into fl_setup and the marker is cleared, so the next press falls through
                        // to showHeatTypeList.
                        String thirdOne = (String) SPUtil.get(this, "advancedmThirdOne", "");
                        if (this.vpConfiguration.getCurrentItem() == 0) {
                            if (dualFuePending) {
                                // Return from the OAT setup to the heat setup
                                dualFuelFragment = this.heatTypeFragment.setupFragment.dualFuelFragment;
                                dualFuelFragment.rv_heat_setup.setVisibility(View.VISIBLE);
                                dualFuelFragment.lv_oat_setup.setVisibility(View.GONE);
                                dualFuePending = false;
                            } else if (thirdOne.equals("\u7b2c\u4e00\u4e2afragment")) {
                                AdvancedHeatTypeFragment heatType = this.heatTypeFragment;
                                FragmentTransaction transaction = heatType.getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.fl_setup, heatType.setupFragment);
                                transaction.commit();
                                EventBusUtils.post(new HideInitNextBean(Utils.getString(R.string.Dual_Fuel)));
                                SPUtil.put(this, "advancedmThirdOne", "");
                            } else {
                                this.heatTypeFragment.showHeatTypeList();
                            }
                        } else if (this.vpConfiguration.getCurrentItem() == 1) {
                            this.vpConfiguration.setCurrentItem(0);
                            this.heatTypeFragment.mLlHeatType.setVisibility(View.GONE);
                            this.heatTypeFragment.flSetup.setVisibility(View.VISIBLE);
                            EventBusUtils.post(new HideInitNextBean(Utils.getString(R.string.Dual_Fuel)));
                        }
                    }
                } else if (this.tvHeadDesc.getText().toString().equals(Utils.getString(R.string.Electric))) {
                    // Electric and No Heating have no setup step here, so back always goes
                    // straight to the heat-type list on page 0.
                    this.vpConfiguration.setCurrentItem(0);
                    this.heatTypeFragment.showHeatTypeList();
                } else if (this.tvHeadDesc.getText().toString().equals(Utils.getString(R.string.No_Heating))) {
                    this.vpConfiguration.setCurrentItem(0);
                    this.heatTypeFragment.showHeatTypeList();
                } else if (this.tvHeadDesc.getText().toString().equals(Utils.getString(R.string.humidifier))) {
                    // Only acts on the accessory page. The title is saved as "onetotwo" so
                    // onTab3Selected can show it again.
                    if (this.vpConfiguration.getCurrentItem() == 2) {
                        AdvancedAccessoryFragment accessory = this.accessoryFragment;
                        accessory.mLlHimidifier.post(new ShowHumidifierLayoutRunnable(accessory));
                        EventBusUtils.post(new HideInitNextBean(false));
                        SPUtil.put(this, "onetotwo", this.tvHeadDesc.getText().toString());
                    }
                } else if (this.tvHeadDesc.getText().toString().equals(Utils.getString(R.string.dehumidifier))) {
                    // Same handling as the humidifier branch, saving the dehumidifier title as
                    // "onetotwo".
                    if (this.vpConfiguration.getCurrentItem() == 2) {
                        AdvancedAccessoryFragment accessory = this.accessoryFragment;
                        accessory.mLlHimidifier.post(new ShowHumidifierLayoutRunnable(accessory));
                        EventBusUtils.post(new HideInitNextBean(false));
                        SPUtil.put(this, "onetotwo", this.tvHeadDesc.getText().toString());
                    }
                }
            }
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Keeps the tab button in step when the page changes through setCurrentItem calls elsewhere in
     * this class.
     */
    @Override
    public void onPageSelected(int position) {
        this.viewModeStyleBtn.selectTab(position);
    }

    @Override
    public void onTab1Selected() {
        String title;
        // From page 1 the header goes back to the title saved before onTab2Selected left page 0.
        if (this.getCurrentPage() == 1) {
            title = (String) SPUtil.get(this, "zerotoone", "");
            this.tvHeadDesc.setText(title);
        } else if (this.getCurrentPage() == 2) {
            SPUtil.put(this, "advancedmBefore", "");
            // On page 2 the heat-type title set here is replaced at once by the saved "zerotoone"
            // title, so the visible result is that saved title; from page 0 the title is left
            // unchanged.
            if (this.heatTypeFragment.selectedHeatType == 0) {
                this.tvHeadDesc.setText(Utils.getString(R.string.fossil_fuel));
            } else if (this.heatTypeFragment.selectedHeatType == 1) {
                this.tvHeadDesc.setText(Utils.getString(R.string.Electric));
            } else if (this.heatTypeFragment.selectedHeatType == 2) {
                this.tvHeadDesc.setText(Utils.getString(R.string.heat_pump));
            } else if (this.heatTypeFragment.selectedHeatType == 3) {
                this.tvHeadDesc.setText(Utils.getString(R.string.No_Heating));
            } else if (this.heatTypeFragment.selectedHeatType == 4) {
                this.tvHeadDesc.setText(Utils.getString(R.string.Dual_Fuel));
            }

            title = (String) SPUtil.get(this, "zerotoone", "");
            this.tvHeadDesc.setText(title);
        }

        this.vpConfiguration.setCurrentItem(0);
    }

    static {
        // Resolved once when the class loads, not per activity, so all instances share these
        // labels.
        tabTitles = new String[]{Utils.getString(R.string.Heat_Type), Utils.getString(R.string.Stages), Utils.getString(R.string.Accessory)};
        // Gives initBean a value before any activity exists; onDestroy later sets it to null.
        initBean = new InitBean();
        dualFuePending = false;
    }

    /**
     * Non-static inner class, so it writes the activity's fields directly. Both outcomes build the
     * fragments and refresh the adapter, so the pages appear whether the request succeeds or
     * fails.
     */
    public class InitResultCallback extends ResultHandler {
        public InitResultCallback(Context context) {
            super(context);
        }

        @Override
        public void handleData(JSONObject result) {
            TextHelper.showJsonError("GetInitResult", result, "InitActivity");
            // Replaces the whole shared bean with the parsed response; macId is then overwritten
            // with the intent's MAC.
            AdvancedInitActivity.initBean = AdvancedInitActivity.this.mGson.fromJson(result.toString(), InitBean.class);
            AdvancedInitActivity.initBean.macId = AdvancedInitActivity.this.macAddress;
            Log.i("InitActivity", TextHelper.newBuilder("succeed: 服务器返回mInitBean.missingData").append(AdvancedInitActivity.initBean.missingData).toString());
            AdvancedInitActivity.this.createFragments();
            // The pager field is cleared by the view binding's unbind, so this guards against a
            // callback that arrives after that.
            if (AdvancedInitActivity.this.vpConfiguration != null) {
                AdvancedInitActivity.this.vpConfiguration.getAdapter().notifyDataSetChanged();
            }

        }

        @Override
        public void showErrorCode(int code, String message) {
            super.showErrorCode(code, message);
            // On failure the screen proceeds with default values instead of server data.
            AdvancedInitActivity.resetInitBean(AdvancedInitActivity.this);
            AdvancedInitActivity.this.createFragments();
            if (AdvancedInitActivity.this.vpConfiguration != null) {
                AdvancedInitActivity.this.vpConfiguration.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Serves pages from the activity's fragments list through a weak reference. getItem expects a
     * position below the list size, 0 to 2 once the fragments exist.
     */
    public class ConfigPagerAdapter extends FragmentPagerAdapter {
        public final WeakReference<AdvancedInitActivity> activityRef;

        public ConfigPagerAdapter(FragmentManager fm, AdvancedInitActivity activity) {
            super(fm);
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public Fragment getItem(int position) {
            return this.activityRef.get().fragments.get(position);
        }

        @Override
        public int getCount() {
            List<Fragment> list = this.activityRef.get().fragments;
            // Returns 0 when the list is null, and otherwise its current size.
            return list != null ? list.size() : 0;
        }
    }
}
