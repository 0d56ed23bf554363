/*
 * Switches a thermostat device's power and operating mode, and opens its schedule editor or
 * schedule list. Button clicks send requests through NetRequest. Inner ResultHandler callbacks
 * then save the server's answer to the database entry, reload the static currentEntry from
 * Utils.getDatabaseEntry() and redraw the checkboxes with updatePowerUi and updateModeButtons.
 * Picking a mode while power is "4" first sends a power-on request, and PowerCallback sends the
 * mode once power returns, using modeTag to tell that path from a plain power toggle. The mode
 * list fetched from the server has its temperature limits converted to the stored unit before it
 * is posted as a sticky event and the list screen opens.
 */
package com.bosch.tt.us.bcc100.activity.dev919;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.bean.bean_device.ModelList;
import com.bosch.tt.us.bcc100.bean.bean_device.UtilsModeInfoChangeBCC100;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.ModeSetClose;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.PopupMode;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.ScheduleChangeMode;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import api.NetRequest;
import api.callback.ResultHandler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ModeSetActivity extends BaseActivity {
    @BindView(R.id.btn_head_right)
    public Button mBtHeadRight;
    @BindView(R.id.btn_modeset_list)
    public Button mBtnModesetList;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView mTvHeadDesc;
    @BindView(R.id.iv_head_left)
    public ImageView mIvHeadLeft;
    @BindView(R.id.tv_modeset_onoff)
    public TextView mTvModesetOnoff;
    @BindView(R.id.ll_modeset_cool)
    public LinearLayout mLlModesetCool;
    @BindView(R.id.ll_modeset_heat)
    public LinearLayout mLlModesetHeat;
    @BindView(R.id.ll_modeset_auto)
    public LinearLayout mLlModesetAuto;
    @BindView(R.id.iv_modeset_onoff_line)
    public ImageView mIvModesetOnoffLine;
    @BindView(R.id.iv_modeset_onoff)
    public ImageView mIvModesetOnoff;
    @BindView(R.id.iv_modeset_cool)
    public ImageView mIvModesetCool;
    @BindView(R.id.iv_modeset_heat)
    public ImageView mIvModesetHeat;
    @BindView(R.id.iv_modeset_auto)
    public ImageView mIvModesetAuto;
    @BindView(R.id.ll_modeset)
    public LinearLayout mLlModeset;
    @BindView(R.id.btn_modeset_edit)
    public Button mBtnModesetEdit;
    @BindView(R.id.iv_modeset_em)
    public ImageView mIvModesetEm;
    @BindView(R.id.tv_modeset_cool)
    public TextView mTvModesetCool;
    @BindView(R.id.tv_modeset_heat)
    public TextView mTvModesetHeat;
    @BindView(R.id.tv_modeset_auto)
    public TextView mTvModesetAuto;
    @BindView(R.id.iv_modeset_modecool)
    public ImageView mIvModesetModecool;
    @BindView(R.id.iv_modeset_modeheat)
    public ImageView mIvModesetModeheat;
    @BindView(R.id.iv_modeset_modeauto)
    public ImageView mIvModesetModeauto;
    @BindView(R.id.tv_modeset_name)
    public TextView mTvModesetName;
    @BindView(R.id.ll_modeset_em)
    public RelativeLayout mLlModesetEm;
    @BindView(R.id.tv_modeset_em)
    public TextView mTvModesetEm;
    @BindView(R.id.iv_modeset_modeem)
    public ImageView mIvModesetModeem;

    /**
     * Mode code currently checked on screen: the click handler uses 1 for the cool row, 2 for
     * heat, 3 for auto and 4 for the emergency row, and it stays 0 until a click or a stored mode
     * sets it. sendSelectedMode sends it as a string, and updatePowerUi re-checks it after a power
     * change.
     */
    public int selectedMode = 0;
    /**
     * Static, so every instance shares it, and callbacks and reloadEntry rewrite it after each
     * server reply. Most methods use it without a null check, so it must be loaded, as onCreate
     * does, before clicks arrive.
     */
    public static DeviceEntry currentEntry;
    // 1: 点击了电源开关；0: 选择了模式，开机后需要继续设置模式
    public int modeTag = 0;

    /**
     * All setup after view binding and event-bus registration runs in one try block. A missing
     * entry, a malformed heat_type or a non-numeric mode stops it early and only logs the stack
     * trace, leaving the rest of the layout in its default state. Mode checkboxes are set only
     * when power is not "4", because updatePowerUi shows every box unchecked in that state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mode_set);
        ButterKnife.bind(this);
        EventBusUtils.register(this);

        mTvHeadDesc.setText(Utils.getString(R.string.Schedule));
        mIvHeadLeft.setVisibility(View.VISIBLE);

        try {
            currentEntry = Utils.getDatabaseEntry();
            // A distr of "1" shows "No Schedule" and makes the edit button unclickable.
            // onChangeMode and onResume repeat the same check.
            if (currentEntry.getDistr().equals("1")){
                mBtnModesetEdit.setClickable(false);
                mTvModesetName.setText("No Schedule");
            }else {
                mTvModesetName.setText(currentEntry.getMode_name());
                mBtnModesetEdit.setClickable(true);
            }

            String power = currentEntry.getPower();
            updatePowerUi(power);
            String Mode = currentEntry.getMode();
            // An empty stored mode skips the checkbox update; updateModeButtons would return early
            // on it anyway.
            if(!Mode.equals("")){
                if(!power.equals("4")){
                    updateModeButtons(Integer.parseInt(Mode));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sticky main-thread subscriber that reloads the entry and redraws the schedule name and mode
     * checkboxes only when the event's flag is true. ProgrammingCallback posts a sticky
     * ScheduleChangeMode(false), which this method ignores. Unlike onCreate it has no try block,
     * so a non-numeric stored mode throws here.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onChangeMode(ScheduleChangeMode event) {
        LogUtil.i("Mode919_SetActivity","onChangeMode");
        if ( event.isChangeMode()) {
            currentEntry = Utils.getDatabaseEntry();
            if (currentEntry.getDistr().equals("1")){
                mBtnModesetEdit.setClickable(false);
                mTvModesetName.setText("No Schedule");
            }else {
                mTvModesetName.setText(currentEntry.getMode_name());
                mBtnModesetEdit.setClickable(true);
            }
            String mode = currentEntry.getMode();
            if(!mode.equals("")){
                int Mode = Integer.parseInt(mode);
                updateModeButtons(Mode);
            }
        }
    }
    /**
     * Another screen can close this one by posting ModeSetClose(true); an event carrying false is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModeSetClose(ModeSetClose event) {
        LogUtil.i("Mode919_SetActivity","onModeSetClose:" + event.isClose());
        if (event.isClose()) {
            finish();
        }
    }
    /**
     * Pairs with the register call in onCreate, so a destroyed activity stops receiving events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Receives the ModelList that ModeListCallback posts and only logs its error code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModeList(ModelList data){
        LogUtil.i("Mode919_SetActivity","onMode919:" + data.error_code);
    }

    @OnClick({R.id.iv_head_left, R.id.iv_modeset_onoff, R.id.ll_modeset_cool, R.id.ll_modeset_heat, R.id.ll_modeset_auto,R.id.ll_modeset_em
            , R.id.btn_modeset_edit, R.id.btn_modeset_list, R.id.iv_head_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_left:

                finish();

                break;
            // The four mode rows follow one pattern. Each resets modeTag to 0 so that a power-on
            // reply goes on to send the mode, sets selectedMode, checks only the tapped row's box
            // right away, then calls applySelectedMode. The box is checked before the server
            // answers, so SetModeCallback's error handlers restore the stored mode.
            case R.id.ll_modeset_cool:
                modeTag = 0;
                selectedMode = 1;
                mIvModesetCool.setImageResource(R.drawable.copy_cb_check);
                mIvModesetHeat.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetAuto.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetEm.setImageResource(R.drawable.copy_cb_discheck);
                applySelectedMode();
                break;
            case R.id.ll_modeset_heat:
                modeTag = 0;
                selectedMode = 2;
                mIvModesetCool.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetHeat.setImageResource(R.drawable.copy_cb_check);
                mIvModesetAuto.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetEm.setImageResource(R.drawable.copy_cb_discheck);
                applySelectedMode();
                break;
            case R.id.ll_modeset_auto:
                modeTag = 0;
                selectedMode = 3;
                mIvModesetCool.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetHeat.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetAuto.setImageResource(R.drawable.copy_cb_check);
                mIvModesetEm.setImageResource(R.drawable.copy_cb_discheck);
                applySelectedMode();
                break;
            case R.id.ll_modeset_em:
                modeTag = 0;
                selectedMode = 4;
                mIvModesetCool.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetHeat.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetAuto.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetEm.setImageResource(R.drawable.copy_cb_check);
                applySelectedMode();
                break;
            // Power toggle: power "4" requests "1", and any other value requests "0". Setting
            // modeTag to 1 stops PowerCallback from also sending a mode after this toggle.
            case R.id.iv_modeset_onoff:
                modeTag = 1;
                //拿到当前mode,向服务器发送指令让模式开启
                Utils.showWaitMess(ModeSetActivity.this);
                String power = currentEntry.getPower();
                String targetPower = "0";
                if (power.equals("4")){
                    targetPower = "1";
                }
                NetRequest.getInstance(ModeSetActivity.this).setPower(SystemBean.getInstance().getDevice_id(), targetPower, ModeSetActivity.this, new PowerCallback());
                break;
            case R.id.btn_modeset_edit:
                Utils.showWaitMess(this);
                if (currentEntry == null){
                     currentEntry = Utils.getDatabaseEntry();
                }
                // The mode id and temperature unit are read from the entry only when its error
                // code is non-empty; otherwise both go out as empty strings. The device id comes
                // from SystemBean, falling back to the entry's own id when SystemBean's is empty.
                String getMode_id = "";
                String temp_unit = "";
                if(!TextUtils.isEmpty(currentEntry.getError_code())) {
                    getMode_id = currentEntry.getMode_id();
                    temp_unit = currentEntry.getTemp_unit();
                }
                LogUtil.i("Mode919_SetActivity","getMode_id::1:::"+getMode_id);
                LogUtil.i("Mode919_SetActivity","temp_unit::1:::"+temp_unit);
                NetRequest.getInstance(ModeSetActivity.this).bindModel(
                        TextUtils.isEmpty(SystemBean.getInstance().getDevice_id()) ?  currentEntry.getDevice_id() : SystemBean.getInstance().getDevice_id() ,
                        getMode_id, temp_unit,
                        ModeSetActivity.this, new ProgrammingCallback());
                break;
            // Queries the device, and ModeListCallback then parses the list and opens the list
            // screen.
            case R.id.btn_modeset_list:
                Utils.showWaitMess(this);
                NetRequest.getInstance(ModeSetActivity.this).queryDevice(SystemBean.getInstance().getDevice_id(),this,new ModeListCallback(ModeSetActivity.this));
                break;
            default:
                break;
        }

    }

    /**
     * 电源关闭时先开机，开机成功后在回调中再设置模式
     */
    public void applySelectedMode() {
        // On power "4" no mode request is sent here; PowerCallback sends it after the power-on
        // succeeds, because modeTag is 0. Any other power value sends the mode at once.
        if(currentEntry.getPower().equals("4")){
            NetRequest.getInstance(ModeSetActivity.this).setPower(SystemBean.getInstance().getDevice_id(),"1",ModeSetActivity.this,new PowerCallback());
        }else {
            sendSelectedMode();
        }
    }

    /**
     * Sends the mode with the entry's mode id and distr after showing the wait dialog, which
     * SetModeCallback closes. It reads currentEntry, so that must be non-null.
     */
    public final void sendSelectedMode() {
        Utils.showWaitMess(ModeSetActivity.this);
        NetRequest.getInstance(ModeSetActivity.this).setModelMode(SystemBean.getInstance().getDevice_id(), currentEntry.getMode_id(), selectedMode + "", currentEntry.getDistr(), ModeSetActivity.this, new SetModeCallback());
    }

    /**
     * Only the schedule name and edit button are refreshed here, from a fresh database read held
     * in a local variable. currentEntry and the mode checkboxes are left unchanged.
     */
    @Override
    public void onResume() {
        super.onResume();
        DeviceEntry await = Utils.getDatabaseEntry();
        if (await.getDistr().equals("1")){
            mBtnModesetEdit.setClickable(false);
            mTvModesetName.setText("No Schedule");
        }else {
            mTvModesetName.setText(await.getMode_name());
            mBtnModesetEdit.setClickable(true);
        }
    }


    /**
     * 更改电源之后的界面
     */
    public void updatePowerUi(String power) {
        // heat_type must hold two integers joined by "-", such as "2-1". Fewer parts throw
        // ArrayIndexOutOfBoundsException and a non-number throws NumberFormatException.
        String heat_type = currentEntry.getHeat_type();
        String[] splitCType = heat_type.split("-");
        int cType = Integer.parseInt(splitCType[0]);
        int sType = Integer.parseInt(splitCType[1]);
        // Power "4" unchecks every mode box and shows the on-system and on-line images. Every
        // other value shows the off images, enables the edit and list buttons and re-checks
        // selectedMode.
        if (power.equals("4")) {

            mIvModesetCool.setImageResource(R.drawable.copy_cb_discheck);
            mIvModesetHeat.setImageResource(R.drawable.copy_cb_discheck);
            mIvModesetAuto.setImageResource(R.drawable.copy_cb_discheck);
            mIvModesetEm.setImageResource(R.drawable.copy_cb_discheck);
            mIvModesetOnoffLine.setImageResource(R.drawable.mode_set_on_line);
            mIvModesetOnoff.setImageResource(R.drawable.mode_set_on_system);
            mLlModesetHeat.setEnabled(true);
            mLlModesetCool.setEnabled(true);
            mLlModesetAuto.setEnabled(true);
            // The emergency row depends on heat_type. With "2-1", cType is 2 and 1 % 2 is 1, so
            // the row is shown and enabled. With "2-2", 2 % 2 is 0, so the row is shown greyed out
            // and disabled with its checkbox invisible. Any first number other than 2 hides the
            // row and its label.
            if (cType == 2) {
                if (sType%cType == 1) {
                    mTvModesetEm.setTextColor(Utils.getColor(R.color.mode_on));
                    mIvModesetModeem.setImageResource(R.drawable.emergency_off_02);
                    mLlModesetEm.setEnabled(true);
                    mLlModesetEm.setVisibility(View.VISIBLE);
                    mTvModesetEm.setVisibility(View.VISIBLE);
                    mIvModesetEm.setVisibility(View.VISIBLE);
                } else {
                    mTvModesetEm.setTextColor(Utils.getColor(R.color.mode_off));
                    mIvModesetEm.setVisibility(View.INVISIBLE);
                    mIvModesetModeem.setImageResource(R.drawable.emergency_off_01);
                    mLlModesetEm.setEnabled(false);
                    mLlModesetEm.setVisibility(View.VISIBLE);
                    mTvModesetEm.setVisibility(View.VISIBLE);
                }
            }else{
                mLlModesetEm.setVisibility(View.GONE);
                mTvModesetEm.setVisibility(View.GONE);
            }
            mIvModesetEm.setEnabled(false);
        } else {
            mTvModesetHeat.setTextColor(Utils.getColor(R.color.mode_on));
            mTvModesetCool.setTextColor(Utils.getColor(R.color.mode_on));
            mTvModesetAuto.setTextColor(Utils.getColor(R.color.mode_on));
            mIvModesetModeheat.setImageResource(R.drawable.mode_set_on_heat);
            mIvModesetModecool.setImageResource(R.drawable.mode_set_on_cool);
            mIvModesetModeauto.setImageResource(R.drawable.mode_set_auto_hc);
            mIvModesetOnoffLine.setImageResource(R.drawable.mode_set_off_line);
            mIvModesetOnoff.setImageResource(R.drawable.mode_set_off_system);
            mLlModesetHeat.setEnabled(true);
            mLlModesetCool.setEnabled(true);
            mLlModesetAuto.setEnabled(true);
            mBtnModesetEdit.setEnabled(true);
            mBtnModesetList.setEnabled(true);

            // Same emergency-row rule as in the power "4" branch above.
            if (cType == 2) {
                if (sType%cType == 1) {
                    mTvModesetEm.setTextColor(Utils.getColor(R.color.mode_on));
                    mIvModesetModeem.setImageResource(R.drawable.emergency_off_02);
                    mLlModesetEm.setEnabled(true);
                    mLlModesetEm.setVisibility(View.VISIBLE);
                    mTvModesetEm.setVisibility(View.VISIBLE);
                    mIvModesetEm.setVisibility(View.VISIBLE);
                } else {
                    mTvModesetEm.setTextColor(Utils.getColor(R.color.mode_off));
                    mIvModesetEm.setVisibility(View.INVISIBLE);
                    mIvModesetModeem.setImageResource(R.drawable.emergency_off_01);
                    mLlModesetEm.setEnabled(false);
                    mLlModesetEm.setVisibility(View.VISIBLE);
                    mTvModesetEm.setVisibility(View.VISIBLE);
                }
            }else{
                mLlModesetEm.setVisibility(View.GONE);
                mTvModesetEm.setVisibility(View.GONE);
            }

            // Only the box for selectedMode is set here; the other boxes keep whatever image they
            // already had. A selectedMode of 0, or any value outside 1 to 4, checks none.
            mIvModesetCool.setVisibility(View.VISIBLE);
            mIvModesetHeat.setVisibility(View.VISIBLE);
            mIvModesetAuto.setVisibility(View.VISIBLE);

            switch (selectedMode){
                case 1 :
                    mIvModesetCool.setImageResource(R.drawable.copy_cb_check);
                    break;
                case 2 :
                    mIvModesetHeat.setImageResource(R.drawable.copy_cb_check);
                    break;
                case 3 :
                    mIvModesetAuto.setImageResource(R.drawable.copy_cb_check);
                    break;
                case 4 :
                    mIvModesetEm.setImageResource(R.drawable.copy_cb_check);
                    break;
            }
        }
    }
    /**
     * Handles both the plain power toggle and the power-on that comes before a mode change.
     */
    public class PowerCallback extends ResultHandler {

        public PowerCallback() {
            super(ModeSetActivity.this);
        }

        @Override
        public void handleData(JSONObject result) {
            NetProgressBar.cancelProgressDialog();
            try {
                LogUtil.i("Mode919_SetActivity","power=Result::"+result.toString());
                // The power value is taken from the reply, saved to the database entry and
                // re-read, so currentEntry matches what the server reported.
                String power = result.getString("power");
                DeviceEntry await = Utils.getDatabaseEntry();
                await.setPower(power);
                await.save();
                currentEntry = Utils.getDatabaseEntry();
                if(!currentEntry.getMode().equals("")){
                    updateModeButtons(selectedMode);
                }
                // updatePowerUi runs after updateModeButtons. For power "4" it unchecks every box;
                // otherwise it re-checks selectedMode.
                updatePowerUi(power);
                // modeTag 0 means a mode row started this power-on, so the chosen mode is sent
                // now. After a plain toggle modeTag is 1 and nothing more is sent.
                if(modeTag == 0){
                    sendSelectedMode();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * On failure the power section is redrawn from the stored entry, so the images return to
         * the last saved power.
         */
        @Override
        public void showErrorCode(int errorCode, String message) {
            super.showErrorCode(errorCode, message);
            reloadEntry(ModeSetActivity.this);
        }

        @Override
        public void showNetError(String errorMessage) {
            super.showNetError(errorMessage);
            reloadEntry(ModeSetActivity.this);
        }
    }
    public class SetModeCallback extends ResultHandler {

        public SetModeCallback() {
            super(ModeSetActivity.this);
        }

        /**
         * Stores the mode echoed by the server rather than the one requested, and sets
         * selectedMode from it. A missing or non-numeric mode is caught and only logged, so no
         * success toast is shown.
         */
        @Override
        public void handleData(JSONObject result) {
            NetProgressBar.cancelProgressDialog();
            try {
                LogUtil.i("Mode919_SetActivity", "result::" + result);
                DeviceEntry await = Utils.getDatabaseEntry();
                await.setMode(result.getString("mode"));
                await.save();
                currentEntry = Utils.getDatabaseEntry();
                selectedMode = Integer.parseInt(result.getString("mode"));
                UIUtils.showToast(ModeSetActivity.this, Utils.getString(R.string.Operation_successfully));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The click already checked the new box, so on failure the boxes are reset to the mode
         * still held in currentEntry. An empty stored mode leaves them as they are.
         */
        @Override
        public void showNetError(String errorMessage) {
            super.showNetError(errorMessage);
            String mode1 = currentEntry.getMode();
            LogUtil.i("Mode919_SetActivity","Mode==,"+mode1);
            if(!TextUtils.isEmpty(mode1)) {
                updateModeButtons(Integer.parseInt(mode1));
            }
        }

        /**
         * Same reset to the stored mode as for a network failure.
         */
        @Override
        public void showErrorCode(int errorCode, String message) {
            super.showErrorCode(errorCode, message);
            String mode1 = currentEntry.getMode();
            LogUtil.i("Mode919_SetActivity","Mode==,"+mode1);
            if(!TextUtils.isEmpty(mode1)) {
                updateModeButtons(Integer.parseInt(mode1));
            }
        }
    }

    public class ProgrammingCallback extends ResultHandler {

        public ProgrammingCallback() {
            super(ModeSetActivity.this);
        }
        /**
         * UtilsModeInfoChangeBCC100.change decides from the reply whether the schedule screen
         * opens. When it returns true, this screen finishes, PopupMode(false) and
         * ScheduleChangeMode(false) are posted as sticky events, and ScheduleActivity starts. A
         * false result or any exception shows the data-error toast instead.
         */
        @Override
        public void handleData(JSONObject jsonObject) {
            NetProgressBar.cancelProgressDialog();
            try {
                LogUtil.i("Mode919_SetActivity", "跳转Programming界面" + jsonObject);
                if(UtilsModeInfoChangeBCC100.change(jsonObject.toString())){
                    Intent intent = new Intent(ModeSetActivity.this, ScheduleActivity.class);
                    ModeSetActivity.this.finish();
                    EventBusUtils.postSticky(new PopupMode(false));
                    EventBusUtils.postSticky(new ScheduleChangeMode(false));
                    ModeSetActivity.this.startActivity(intent);
                }else{
                    UIUtils.showToast(ModeSetActivity.this,Utils.getString(R.string.data_error));
                }
            } catch (Exception e) {
                UIUtils.showToast(ModeSetActivity.this,Utils.getString(R.string.data_error));
                e.printStackTrace();

            }
        }

        @Override
        public void showErrorCode(int errorCode, String message) {
            super.showErrorCode(errorCode, message);
            LogUtil.i("Mode919_SetActivity", "跳转Programming界面没成功" + errorCode);
        }
    }

    public class ModeListCallback extends ResultHandler{
        public ModeListCallback(Context context) {
            super(context);
        }

        /**
         * Parses the reply with the activity's Gson instance and converts temperature limits to
         * the stored unit. It then posts the list as a sticky event and opens
         * ScheduleModeListActivity. Any exception, including one from converting an empty list, is
         * logged and the list screen is not opened.
         */
        @Override
        public void handleData(JSONObject result) {
            NetProgressBar.cancelProgressDialog();
            try {
                LogUtil.i("Mode919_SetActivity","result:::::"+result);
                ModelList modelList = ModeSetActivity.this.mGson.fromJson(result.toString(), ModelList.class);
                ModeSetActivity.applyModeList(ModeSetActivity.this, modelList);
                EventBusUtils.postSticky(modelList);
                Intent intent = new Intent(ModeSetActivity.this,ScheduleModeListActivity.class);
                ModeSetActivity.this.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void showNetError(String errorMessage) {
            super.showNetError(errorMessage);
        }

        @Override
        public void showErrorCode(int errorCode, String message) {
            super.showErrorCode(errorCode, message);
        }
    }
    /**
     * Static wrapper that converts the list in place through the activity and returns the same
     * object.
     */
    public static ModelList applyModeList(ModeSetActivity activity, ModelList bean) {
        activity.convertTemperatureUnits(bean);
        return bean;
    }

    /**
     * 当显示的数值不统一时，将数值转为一致
     *
     * @param bean 允许更改温度的list
     */
    public final ModelList convertTemperatureUnits(ModelList bean) {
        // Each limit string must be numbers joined by "-". The numbers from every entry are pooled
        // and sorted to find the overall minimum and maximum. An empty data list makes get(-1)
        // throw.
        String temp_unit = Utils.getDatabaseEntry().getTemp_unit();
        List<ModelList.DataBean> list = bean.data;
        List<Double> tepUnitList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String[] split = list.get(i).limit.split("-");
            Double[] doubles = parseDoubles(split);
            List<Double> tempList = new ArrayList<>(Arrays.asList(doubles));
            tepUnitList.addAll(tempList);
        }
        Collections.sort(tepUnitList);
        Double max = tepUnitList.get(tepUnitList.size() - 1);
        Double min = tepUnitList.get(0);
        // With unit "C", a maximum of 46 or more starts the loop, but only entries whose own
        // lowest value is 46 or more are converted with fahrenheitToCelsius. Example: limits
        // "16-30" and "60-85" give a maximum of 85. "16-30" stays, and "60-85" becomes
        // "16.0-29.0", since 28/1.8 = 15.56 rounds to 16 and 53/1.8 = 29.44 rounds to 29, and the
        // double results print with ".0".
        if ("C".equals(temp_unit) && max < 46) {
            return bean;
        }
        if ("C".equals(temp_unit) && max >= 46) {
            LogUtil.i("Mode919_SetActivity","显示摄氏度并且有一些显示错误的");
            for (int i = 0; i < list.size(); i++) {
                ModelList.DataBean dataBean = list.get(i);
                String[] split = dataBean.limit.split("-");
                Double[] doubles = parseDoubles(split);
                // Arrays.asList 返回数组的视图，排序后 doubles 本身也是升序
                tepUnitList = Arrays.asList(doubles);
                Collections.sort(tepUnitList);
                min = tepUnitList.get(0);
                if (min >= 46) {
                    // The sort above also sorted doubles, so doubles[0] is the low end. A limit
                    // holding only one number throws here.
                    dataBean.limit = fahrenheitToCelsius(doubles[0], 0) + "-" + fahrenheitToCelsius(doubles[1], 0);
                }
            }
            return bean;
        }
        // With unit "F", a minimum below 46 starts the reverse: entries whose own lowest value is
        // under 46 are converted with celsiusToFahrenheit. Example: "16-30" becomes "61.0-86.0",
        // since 16*1.8+32 = 60.8 rounds to 61 and 30*1.8+32 = 86.0 gives 86. Any unit other than
        // "C" or "F" returns the list unchanged.
        if ("F".equals(temp_unit) && min >= 46) {
            return bean;
        }
        if ("F".equals(temp_unit) && min < 46) {
            LogUtil.i("Mode919_SetActivity","显示华氏度并且有一些显示错误的");
            for (int i = 0; i < list.size(); i++) {
                ModelList.DataBean dataBean = list.get(i);
                String[] split = dataBean.limit.split("-");
                Double[] doubles = parseDoubles(split);
                // Arrays.asList 返回数组的视图，排序后 doubles 本身也是升序
                tepUnitList = Arrays.asList(doubles);
                Collections.sort(tepUnitList);
                min = tepUnitList.get(0);
                if (min < 46) {
                    dataBean.limit = celsiusToFahrenheit(doubles[0].doubleValue(), 0) + "-" + celsiusToFahrenheit(doubles[1].doubleValue(), 0);
                }
            }
            return bean;
        }
        return bean;
    }
    /**
     * Rounds half up to the given number of digits, then truncates through intValue, so the result
     * is a whole number. Example: 21 gives 69.8, which becomes 70. A result of exactly 100 is
     * returned as 99; for example, 38 gives 100.4, which becomes 100 and then 99.
     */
    public static double celsiusToFahrenheit(double c, int accuracy) {
        // 255 表示无效值，原样返回
        if (c == 255) {
            return 255;
        } else {
            int result = new BigDecimal((c * 1.8) + 32).setScale(accuracy, BigDecimal.ROUND_HALF_UP)
                    .intValue();
            if (result == 100) {
                return 99;
            }
            return result;
        }
    }

    /**
     * Same half-up rounding and intValue truncation as celsiusToFahrenheit, but without the cap at
     * 100. Example: 70 gives 21.11, which becomes 21, and 85 gives 29.44, which becomes 29.
     */
    public static double fahrenheitToCelsius(double f, int accuracy) {
        // 255 表示无效值，原样返回
        if (f == 255) {
            return 255;
        } else {
            double result1 = (f - 32) / 1.8;
            return new BigDecimal(result1).setScale(accuracy, BigDecimal.ROUND_HALF_UP).intValue();
        }
    }

    /**
     * Parses each piece in order. An empty or non-numeric piece throws NumberFormatException,
     * which ModeListCallback's catch block ends up handling.
     */
    public static Double[] parseDoubles(String[] spit) {
        Double[] doubles = new Double[spit.length];
        for (int i = 0; i < spit.length; i++) {
            doubles[i] = Double.parseDouble(spit[i]);
        }
        return doubles;
    }

    /**
     * Does nothing while currentEntry's stored mode is empty, whatever mode is passed. For 1 to 4
     * it records selectedMode and checks only that box; any other value changes nothing.
     */
    public final void updateModeButtons(int mode) {
        if(currentEntry.getMode().equals("")){
            return;
        }
        switch (mode){
            case 1:
                selectedMode = 1;
                mIvModesetCool.setImageResource(R.drawable.copy_cb_check);
                mIvModesetHeat.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetAuto.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetEm.setImageResource(R.drawable.copy_cb_discheck);
                break;
            case 2:
                selectedMode = 2;
                mIvModesetCool.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetHeat.setImageResource(R.drawable.copy_cb_check);
                mIvModesetAuto.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetEm.setImageResource(R.drawable.copy_cb_discheck);
                break;
            case 3:
                selectedMode = 3;
                mIvModesetCool.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetHeat.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetAuto.setImageResource(R.drawable.copy_cb_check);
                mIvModesetEm.setImageResource(R.drawable.copy_cb_discheck);
                break;
            case 4:
                selectedMode = 4;
                mIvModesetCool.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetHeat.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetAuto.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetEm.setImageResource(R.drawable.copy_cb_check);
                break;
        }
    }
    /**
     * Static helper called by PowerCallback's error handlers.
     */
    public static void reloadEntry(ModeSetActivity activity) {
        activity.refreshFromDatabase();
    }

    /**
     * Re-reads the entry into the shared static field and redraws the power section from its power
     * value.
     */
    public final void refreshFromDatabase() {
        ModeSetActivity.currentEntry = Utils.getDatabaseEntry();
        String newPower = ModeSetActivity.currentEntry.getPower();
        updatePowerUi(newPower);
    }
}
