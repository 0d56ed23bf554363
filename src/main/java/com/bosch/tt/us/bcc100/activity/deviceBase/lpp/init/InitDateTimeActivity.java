/*
 * Hosts a DateTimeFragment in fl_setup for the time step and collects the setup bean and the
 * user's time choices through sticky events. Next publishes the bean, writes its 24-hour flag into
 * the DeviceEntry rows of the current device, and opens LppScheduleActivity for a result. An OK
 * result from that screen closes this one with OK as well.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.init;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.deviceSetting.DateTimeFragment;
import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.schedule.LppScheduleActivity;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.InitBean;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.DateTimeToDateBean;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.DualFueDateBean;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.InitEvenBean;
import com.bosch.tt.us.bcc100.util.DES;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

public class InitDateTimeActivity extends BaseActivity {

    @BindView(R.id.iv_head_left)
    public ImageView ivHeadLeft;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView tvHeadDesc;
    @BindView(R.id.iv_head_right)
    public ImageView ivHeadRight;
    @BindView(R.id.btn_init_next)
    public Button mBtnInitNext;
    @BindView(R.id.rl_head_content)
    public RelativeLayout rlHeadContent;
    @BindView(R.id.fl_setup)
    public FrameLayout flSetup;

    public DateTimeFragment dateTimeFragment;

    /**
     * Never changed here, so the schedule screen always receives true as "theOnlyData".
     */
    public boolean onlyData = true;
    public String homeMac;
    public String macAddress;
    public String autoTime;

    /**
     * Set only by onDualFueDateBean. While it stays null, Next does nothing and onSenDateTime
     * keeps only autoTime.
     */
    public InitBean initBean;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the schedule screen started by Next. Its OK result is passed on to
        // this screen's caller before this screen closes.
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                break;
            default:
                return;
        }
        switch (requestCode) {
            case 1:
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_init_date_time);
        ButterKnife.bind(this);
        // Sticky events are delivered during register, while dateTimeFragment is still null, so
        // onDualFueDateBean only stores the bean. The check after the commit below then pushes its
        // values into the fragment. Which of the two sticky handlers runs first is not fixed here.
        EventBusUtils.register(this);
        ivHeadLeft.setVisibility(View.VISIBLE);
        tvHeadDesc.setText(R.string.time);
        homeMac = getIntent().getStringExtra("HOME");
        macAddress = getIntent().getStringExtra("MAC");

        dateTimeFragment = new DateTimeFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_setup, dateTimeFragment);
        transaction.commit();

        if (initBean != null) {
            // A missing auto value is sent as "0".
            dateTimeFragment.updateDateTime(initBean.date, initBean.is24h, initBean.auto != null ? initBean.auto : "0", true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @OnClick(R.id.iv_head_left)
    public void onImageViewClicked() {
        finish();
    }

    @OnClick(R.id.btn_init_next)
    public void onViewClicked() {
        if (initBean == null) {
            return;
        }
        // Posted as sticky so that a screen which registers later still receives the bean.
        EventBusUtils.postSticky(new DateTimeToDateBean(initBean, true, initBean.macId, initBean.is24h));
        ContentValues values = new ContentValues();
        // is24h is passed through DES.des with the key from Utils.getDes before it is stored.
        values.put("is24h", DES.des(initBean.is24h, Utils.getDes(), 1));
        // Updates every DeviceEntry row whose device_id matches the id held by SystemBean. If no
        // row matches, nothing is written.
        DataSupport.updateAll(DeviceEntry.class, values, "device_id=?", SystemBean.getInstance().getDevice_id());
        Intent intent = new Intent(this, LppScheduleActivity.class);
        intent.putExtra("theOnlyData", onlyData);
        intent.putExtra("MAC", macAddress);
        intent.putExtra("HOME", homeMac);
        intent.putExtra("auto_time", autoTime);
        // Request code 1 is the one onActivityResult above waits for.
        startActivityForResult(intent, 1);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDualFueDateBean(DualFueDateBean bean) {
        if (bean != null) {
            if (bean.mInitBean != null) {
                Log.d("InitDateTimeActivity", "DualFueDateBean + InitDateTimeActivity");
                // Keeps the event's own object rather than a copy, so later writes from
                // onSenDateTime change the bean the event carries.
                initBean = bean.mInitBean;
                if (dateTimeFragment != null) {
                    dateTimeFragment.updateDateTime(initBean.date, initBean.is24h, initBean.auto != null ? initBean.auto : "0", true);
                }
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSenDateTime(InitEvenBean.SenDateTime sen) {
        if (initBean != null) {
            initBean.date = sen.datetime;
            initBean.is24h = sen.is24h;
            initBean.auto = sen.auto;
        }
        autoTime = sen.auto;
    }
}
