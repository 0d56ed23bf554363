/*
 * Runs the weekly schedule screen: seven day tabs, a header with the mode name, periods and
 * temperature range, and a content area that swaps between four fragments (list, copy, edit,
 * insert) kept in the fragments list at indexes 0 to 3. Day taps, the list and copy buttons, back
 * presses and ScheduleChangeBean events each set selectedFragment and currentIndex and then call
 * switchFragment, which adds or shows that fragment with a slide picked by animateFragmentSwitch.
 * Mode data lives in the static fields of UtilsModeInfoChangeBCC100, which this screen reads and
 * writes. It goes to the server through NetRequest, whose inner callback classes save the returned
 * model id or post ModeSetClose. A sticky PopupMode for a new mode sets pendingCautionShow, so the
 * caution popup opens at the next window focus.
 */
package com.bosch.tt.us.bcc100.activity.dev919;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.bosch.tt.us.bcc100.bean.bean_device.ModeInfoChange;
import com.bosch.tt.us.bcc100.bean.bean_device.UtilsModeInfoChangeBCC100;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.ModeSetClose;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.PopupMode;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.ScheduleChangeBean;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.ScheduleChangeMode;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.ScheduleCopyBean;
import com.bosch.tt.us.bcc100.bean.bean_eventbus.SchedulePeriods;
import com.bosch.tt.us.bcc100.util.Constant;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.desarrollodroide.libraryfragmenttransactionextended.SlidingRelativeLayout;
import com.lb.auto_fit_textview.AutoResizeTextView;

import api.callback.ResultHandler;
import api.NetRequest;
import app.popup.ProgrammingModePopup;
import app.popup.WarningPopup;
import app.ui.listener.ScheduleRefresher;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * @Description: 编程
 */
public class ScheduleActivity extends BaseActivity {

    /**
     * currentFragment is the fragment on screen now. It starts as a bare Fragment that is never
     * added, so the first switchFragment and animateFragmentSwitch have a non-null value to hide
     * and compare. selectedFragment is the target of the next switch and is only used to choose
     * the animation.
     */
    public Fragment currentFragment = new Fragment();
    public Fragment selectedFragment = new Fragment();

    public Fragment_Copy copyFragment;
    public Fragment_Edit editFragment;
    public Fragment_Insert insertFragment;
    public Fragment_List listFragment;

    public FragmentManager fragmentManager;
    /**
     * Holds list, copy, edit and insert at indexes 0 to 3. currentIndex points into it, and
     * switchFragment uses the index as the fragment tag, so restoreFragment can find them again as
     * "0" to "3" after recreation.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public int currentIndex = 0;
    // 今天的索引
    public int todayIndex = 1;
    /**
     * Day tab in use, 1 for Monday through 7 for Sunday, the same scale as todayIndex. It is
     * passed to listFragment.setModeIndex whenever the list is shown again, and it goes into
     * ScheduleCopyBean when the copy view opens.
     */
    public int selectedDay = 1;

    public ProgrammingModePopup nameDialog;

    /**
     * A second inflation of the layout, never attached, used only as the anchor for popups. Its
     * screen location and size fill anchorBounds in showCautionDialog and for the name dialog.
     */
    public View programmingView;
    public ModeInfoChange modeInfo;
    /**
     * Set by onNewMode and cleared in onWindowFocusChanged, so the caution popup opens once per
     * new mode after the window has focus. firstStart lets onStart select today's list only on the
     * first start. newModeFlag is set to true by onNewMode.
     */
    public boolean pendingCautionShow = false;
    /**
     * Static, so it is shared by every instance of this screen. Both ModeChangeCallback and
     * ModeSaveCallback reload it from the database after they save a returned model id.
     */
    public static DeviceEntry currentEntry;
    public boolean firstStart = true;
    public boolean newModeFlag;

    @BindView(R.id.btn_head_right)
    public Button mBtHeadRight;
    @BindView(R.id.fragment_content)
    public SlidingRelativeLayout mFragmentContent;
    @BindView(R.id.iv_head_left)
    public ImageView mIvHeadLeft;
    @BindView(R.id.iv_program_copy)
    public ImageView mIvProgramCopy;
    @BindView(R.id.iv_program_list)
    public ImageView mIvProgramList;
    @BindView(R.id.ll_program_copy)
    public LinearLayout mLlProgramCopy;
    @BindView(R.id.ll_program_list)
    public LinearLayout mLlProgramList;
    @BindView(R.id.ll_program_name_content)
    public LinearLayout mLlProgramNameContent;
    @BindView(R.id.programming_content)
    public RelativeLayout mProgrammingContent;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView mTvHeadDesc;
    @BindView(R.id.tv_program_mode_name)
    public TextView mTvProgramModeName;
    @BindView(R.id.tv_program_periods)
    public TextView mTvProgramPeriods;
    @BindView(R.id.tv_program_temp_range)
    public AutoResizeTextView mTvProgramTempRange;
    @BindView(R.id.tv_XQ1)
    public TextView mTvXQ1;
    @BindView(R.id.tv_XQ2)
    public TextView mTvXQ2;
    @BindView(R.id.tv_XQ3)
    public TextView mTvXQ3;
    @BindView(R.id.tv_XQ4)
    public TextView mTvXQ4;
    @BindView(R.id.tv_XQ5)
    public TextView mTvXQ5;
    @BindView(R.id.tv_XQ6)
    public TextView mTvXQ6;
    @BindView(R.id.tv_XQ7)
    public TextView mTvXQ7;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are bound before EventBus registration because sticky PopupMode and
        // ScheduleChangeMode events are delivered during register, and onNewMode writes straight
        // into mTvProgramModeName.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.programming);
        programmingView = View.inflate(this, R.layout.programming, null);
        ButterKnife.bind(this);
        EventBusUtils.register(this);

        Date date = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // 周一至周六为1-6，周日为7
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives
        // Monday 1 through Saturday 6 and Sunday 0, which is mapped to 7. For example, Wednesday
        // gives 4 - 1 = 3 and Sunday gives 1 - 1 = 0, which becomes 7.
        todayIndex = dayOfWeek > 0 ? dayOfWeek : 7;
        selectedDay = todayIndex;

        fragmentManager = getFragmentManager();
        // After recreation the fragment manager already holds the fragments it had added. Looking
        // them up by tag reuses those instances instead of creating duplicates, and the saved
        // currentIndex picks which one stays visible.
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt("STATE_FRAGMENT_SHOW", 0);
            fragments.removeAll(fragments);
            listFragment = restoreFragment("0", new Fragment_List());
            copyFragment = restoreFragment("1", new Fragment_Copy());
            editFragment = restoreFragment("2", new Fragment_Edit());
            insertFragment = restoreFragment("3", new Fragment_Insert());
            fragments.add(listFragment);
            fragments.add(copyFragment);
            fragments.add(editFragment);
            fragments.add(insertFragment);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Fragments that were never added before recreation are skipped here. switchFragment
            // adds them later under their index tag.
            for (int i = 0; i < fragments.size(); i++) {
                if (!fragments.get(i).isAdded()) {
                    continue;
                }
                if (i == currentIndex) {
                    transaction.show(fragments.get(i));
                } else {
                    transaction.hide(fragments.get(i));
                }
            }
            transaction.commit();
            // Pointing currentFragment at the restored visible fragment makes the next switch hide
            // that fragment rather than the bare initial one.
            currentFragment = fragments.get(currentIndex);
        } else {
            listFragment = new Fragment_List();
            copyFragment = new Fragment_Copy();
            editFragment = new Fragment_Edit();
            insertFragment = new Fragment_Insert();
            fragments.add(listFragment);
            fragments.add(copyFragment);
            fragments.add(editFragment);
            fragments.add(insertFragment);
            // On a fresh start currentIndex is 0, so this adds listFragment under tag "0" and
            // hides the initial bare fragment.
            switchFragment();
        }

        mTvHeadDesc.setText(Utils.getString(R.string.Programming));
        mIvHeadLeft.setVisibility(View.VISIBLE);
        mBtHeadRight.setVisibility(View.GONE);
        nameDialog = new ProgrammingModePopup(this,
                ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);

        Utils.getDatabaseEntry();

        // The tab starts on today, matching selectedDay. listFragment gets the same day in
        // onStart, guarded by firstStart.
        highlightTab(todayIndex);
        modeInfo = UtilsModeInfoChangeBCC100.getDatas();
        if (modeInfo != null) {
            LogUtil.i("Programming_Activity", "数据异常:::" + modeInfo);
        }
        String mode_name = "";
        // The name and unit fall back to "" when modeInfo or its fields are missing. The range is
        // only drawn when modeInfo exists, and an empty unit shows as ℃.
        if (modeInfo != null && !TextUtils.isEmpty(modeInfo.name)) {
            mode_name = modeInfo.name;
        }
        mTvProgramModeName.setText(mode_name);
        String unit = "";
        if (modeInfo != null && modeInfo.data != null) {
            unit = modeInfo.data.getUnit();
        }
        // 更新温度条显示
        if (modeInfo != null) {
            updateTempRange(unit, modeInfo.limit);
        }

    }

    /**
     * Returns the fragment the manager already holds under the tag, cast to T, or else the freshly
     * created instance. The unchecked cast holds because switchFragment only ever gives tag "0" to
     * the list fragment, "1" to the copy fragment, and so on.
     */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T restoreFragment(String tag, T created) {
        Fragment found = fragmentManager.findFragmentByTag(tag);
        return found != null ? (T) found : created;
    }

    /**
     * Maps event codes 97, 98, 99 and 100 to fragment indexes 0, 1, 2 and 3, so fragments can ask
     * for a switch without calling the activity. Any other code is ignored. Code 97 also reloads
     * the list for selectedDay, the same way the list button does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeEditInsert(ScheduleChangeBean mChange) {
        LogUtil.i("Programming_Activity", "onChangeEditInsert");
        int current = mChange.current;
        switch (current) {
            case 97:
                selectedFragment = listFragment;
                currentIndex = 0;
                switchFragment();
                // 重新刷新显示
                listFragment.setModeIndex(selectedDay);
                break;
            case 98:
                selectedFragment = copyFragment;
                currentIndex = 1;
                switchFragment();
                break;
            case 99:
                selectedFragment = editFragment;
                currentIndex = 2;
                switchFragment();
                break;
            case 100:
                selectedFragment = insertFragment;
                currentIndex = 3;
                switchFragment();
                break;
            default:
                break;
        }
    }

    /**
     * This screen only logs ModeSetClose; the callbacks below post it for other subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModeSetClose(ModeSetClose mChange) {
        LogUtil.i("Programming_Activity", "onModeSetClose:" + mChange.isClose());
    }

    /**
     * 以sticky的方式获取主线程event
     * 
     * @param mode
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onNewMode(PopupMode mode) {
        LogUtil.i("Programming_Activity", "onNewMode919:" + mode.name);
        if (mode.isNewMode) {
            newModeFlag = true;
            pendingCautionShow = true;
            // 设置名称
            String name = mode.name;
            mTvProgramModeName.setText(name);
            UtilsModeInfoChangeBCC100.mChangeData.name = name;
            UtilsModeInfoChangeBCC100.mRawData.name = name;

            if ("4".equals(mode.mode)) {
                UtilsModeInfoChangeBCC100.mRawData.mode = "2";
            } else {
                UtilsModeInfoChangeBCC100.mRawData.mode = mode.mode;
            }

        }
    }

    /**
     * When the event asks for a change, this shows the wait indicator, rewrites mode "4" to "2" in
     * the shared change data, and sends that data with its existing model id to setRule.
     * ModeChangeCallback handles the reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onChangeMode(ScheduleChangeMode mChange) {
        LogUtil.i("Programming_Activity", "onChangeMode");
        if (mChange.isChangeMode()) {
            Utils.showWaitMess(this);
            if (UtilsModeInfoChangeBCC100.mChangeData.mode.equals("4")) {
                UtilsModeInfoChangeBCC100.mChangeData.mode = "2";
            }
            NetRequest.getInstance(this).setRule(SystemBean.getInstance()
                    .getDevice_id(), String.valueOf(UtilsModeInfoChangeBCC100.mChangeData.model_id),
                    UtilsModeInfoChangeBCC100.mChangeData.name, UtilsModeInfoChangeBCC100.mChangeData.mode,
                    UtilsModeInfoChangeBCC100.mChangeData.limit,
                    UtilsModeInfoChangeBCC100.mChangeData.data.getUnit(), UtilsModeInfoChangeBCC100.getUpdateData(), this,
                    new ModeChangeCallback());
        }
    }

    /**
     * The periods label is followed by the count. The range is rebuilt from
     * UtilsModeInfoChangeBCC100.getLimit() rather than modeInfo.limit, so it reflects edits made
     * in the fragments, while the unit still comes from modeInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPeriods(SchedulePeriods periods) {
        LogUtil.i("Programming_Activity", "onPeriods");
        mTvProgramPeriods.setText(Utils.getString(R.string.Periods) + String.valueOf(periods.getPeriods()));

        // 更新温度条
        updateTempRange(modeInfo != null && modeInfo.data != null ? modeInfo.data.getUnit() : "",
                UtilsModeInfoChangeBCC100.getLimit());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.i("Programming_Activity", "destory111111");
        // The shared mode data in UtilsModeInfoChangeBCC100 is cleared when this screen is
        // finished; a recreated screen still reads it.
        if (isFinishing()) {
            UtilsModeInfoChangeBCC100.clear();
        }
        EventBusUtils.unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // onCreate reads this value back under the same key to show the same fragment after
        // recreation.
        outState.putInt("STATE_FRAGMENT_SHOW", currentIndex);
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds the warning popup with a ModeWarningCallback, dims the activity to 0.6 alpha, records
     * programmingView's screen position and size into anchorBounds, and centres the popup on that
     * view.
     */
    public void showCautionDialog() {
        WarningPopup installSetDialog = new WarningPopup(this,
                ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);

        String content = Utils.getString(R.string.cautious_operation);
        String title = Utils.getString(R.string.Warning);
        installSetDialog.contentText.setText(content);
        installSetDialog.titleText.setText(title);

        installSetDialog.callback = new ModeWarningCallback();

        View parent = programmingView;
        UIUtils.backgroundAlpha((Activity) installSetDialog.context, 0.6f);
        parent.getLocationOnScreen(installSetDialog.screenLocation);
        installSetDialog.anchorBounds.set(installSetDialog.screenLocation[0], installSetDialog.screenLocation[1],
                installSetDialog.screenLocation[0] + parent.getWidth(),
                installSetDialog.screenLocation[1] + parent.getHeight());
        installSetDialog.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /** Lets the caution popup's yes button reach this activity to save the schedule. */
    public class ModeWarningCallback implements WarningPopup.WarningCallback {
        /**
         * Gives the popup's callback a reference to the outer activity.
         */
        public final ScheduleActivity scheduleActivity = ScheduleActivity.this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The flag is cleared before the popup opens, so later focus changes, such as the popup
        // itself taking and returning focus, do not open it again.
        if (hasFocus && pendingCautionShow) {
            pendingCautionShow = false;
            showCautionDialog();
        }

    }

    /**
     * unit must not be null; callers pass "" when it is missing. "F" in either case selects ℉ and
     * anything else selects ℃. The minimum and maximum come from getStartTimeValue and
     * getEndTimeValue of the limit string and are joined with "-". For example, values 60 and 80
     * with unit "f" show as "60℉-80℉".
     */
    public void updateTempRange(String unit, String data) {
        String units = "";
        if (unit.equalsIgnoreCase("F")) {
            units = "℉";
        } else {
            units = "℃";
        }

        String min = UtilsModeInfoChangeBCC100.getStartTimeValue(data) + units;
        String max = UtilsModeInfoChangeBCC100.getEndTimeValue(data) + units;

        String current = "";

        current = min + "-" + max;

        mTvProgramTempRange.setText(current);
    }

    @OnClick({R.id.iv_head_left, R.id.btn_head_right, R.id.tv_XQ1, R.id.tv_XQ2, R.id.tv_XQ3, R.id.tv_XQ4, R.id.tv_XQ5, R.id.tv_XQ6, R.id.tv_XQ7, R.id.ll_program_list,
            R.id.ll_program_copy, R.id.ll_program_name_content})
    public void onClick(View v) {
        switch (v.getId()) {
            // Prefills the dialog with the shown name. Editing is turned off when the name matches
            // either fixed name in Constant, compared case-insensitively. The dialog is centred on
            // programmingView, and a ScheduleRefresher for this activity is set as its callback.
            case R.id.ll_program_name_content:
                nameDialog.nameEdit.setText(mTvProgramModeName.getText().toString());
                if (Constant.NO_MODIFY_NAME_01.equalsIgnoreCase(mTvProgramModeName.getText().toString())
                        || Constant.NO_MODIFY_NAME_02.equalsIgnoreCase(mTvProgramModeName.getText().toString())) {
                    nameDialog.nameEdit.setEnabled(false);
                    nameDialog.nameEdit.setTextColor(Utils.getColor(R.color.lightgrey));
                }
                programmingView.getLocationOnScreen(nameDialog.screenLocation);
                nameDialog.anchorBounds.set(nameDialog.screenLocation[0], nameDialog.screenLocation[1],
                        nameDialog.screenLocation[0] + programmingView.getWidth(),
                        nameDialog.screenLocation[1] + programmingView.getHeight());
                UIUtils.backgroundAlpha((Activity) nameDialog.context, 0.6f);
                nameDialog.showAtLocation(programmingView, Gravity.CENTER, 0, 0);
                nameDialog.callback = new ScheduleRefresher(ScheduleActivity.this);
                break;
            case R.id.iv_head_left:
                finish();
                break;
            case R.id.btn_head_right:
                break;
            // Swaps the icons so the list is marked active, then returns to the list for the
            // current day.
            case R.id.ll_program_list:
                mIvProgramList.setImageResource(R.drawable.pro_list2);
                mIvProgramCopy.setImageResource(R.drawable.pro_copy1);
                selectedFragment = listFragment;
                currentIndex = 0;
                switchFragment();
                // 重新刷新显示
                listFragment.setModeIndex(selectedDay);
                break;
            case R.id.ll_program_copy:
                mIvProgramList.setImageResource(R.drawable.pro_list1);
                mIvProgramCopy.setImageResource(R.drawable.pro_copy2);
                // From edit or insert (2 or 3) the screen first goes back to the list, so the
                // switch to copy starts from the list. animateFragmentSwitch only has a slide into
                // copy from the list.
                if (currentIndex == 2 || currentIndex == 3) {
                    selectedFragment = listFragment;
                    currentIndex = 0;
                    switchFragment();
                    // 重新刷新显示
                    listFragment.setModeIndex(selectedDay);
                }
                selectedFragment = copyFragment;
                currentIndex = 1;
                switchFragment();
                // Sticky, so the copy fragment still gets the source day if it subscribes after
                // this post, as happens when it is added for the first time in this same step.
                EventBusUtils.postSticky(new ScheduleCopyBean(selectedDay));
                break;
            case R.id.tv_XQ1:
                selectProgram(1);
                break;
            case R.id.tv_XQ2:
                selectProgram(2);
                break;
            case R.id.tv_XQ3:
                selectProgram(3);
                break;
            case R.id.tv_XQ4:
                selectProgram(4);
                break;
            case R.id.tv_XQ5:
                selectProgram(5);
                break;
            case R.id.tv_XQ6:
                selectProgram(6);
                break;
            case R.id.tv_XQ7:
                selectProgram(7);
                break;
            default:
                break;
        }
    }

    /**
     * Only the first start selects today's list; later starts keep the day the user picked.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (firstStart) {
            // 星期几就显示星期几的list
            listFragment.setModeIndex(todayIndex);
            firstStart = false;
        }
    }

    @Override
    public void onBackPressed() {
        // From edit or insert, back returns to the list and reloads selectedDay. From the list or
        // copy view, the default back handling runs and leaves the screen.
        if (currentIndex == 2 || currentIndex == 3) {
            selectedFragment = listFragment;
            currentIndex = 0;
            switchFragment();
            // 重新刷新显示
            listFragment.setModeIndex(selectedDay);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Days 1 to 7 highlight the tab, load that day's list and store selectedDay. Any other value
     * changes neither, but the icons are still reset and the list is still switched to. When the
     * list is already shown, switchFragment hides and shows the same fragment.
     */
    public final void selectProgram(int programIndex) {

        switch (programIndex) {
            case 1:
                highlightTab(1);
                listFragment.setModeIndex(1);
                selectedDay = 1;
                break;
            case 2:
                highlightTab(2);
                listFragment.setModeIndex(2);
                selectedDay = 2;
                break;
            case 3:
                highlightTab(3);
                listFragment.setModeIndex(3);
                selectedDay = 3;
                break;
            case 4:
                highlightTab(4);
                listFragment.setModeIndex(4);
                selectedDay = 4;
                break;
            case 5:
                highlightTab(5);
                listFragment.setModeIndex(5);
                selectedDay = 5;
                break;
            case 6:
                highlightTab(6);
                listFragment.setModeIndex(6);
                selectedDay = 6;
                break;
            case 7:
                highlightTab(7);
                listFragment.setModeIndex(7);
                selectedDay = 7;
                break;
            default:
                break;
        }
        mIvProgramList.setImageResource(R.drawable.pro_list2);
        mIvProgramCopy.setImageResource(R.drawable.pro_copy1);
        selectedFragment = listFragment;
        currentIndex = 0;
        switchFragment();
    }

    /**
     * Resets all seven tabs to the normal colour and weight, then highlights only the given day. A
     * value outside 1 to 7 leaves no tab highlighted.
     */
    public final void highlightTab(int programIndex) {

        mTvXQ1.setTextColor(Utils.getColor(R.color.list_text_color));
        mTvXQ2.setTextColor(Utils.getColor(R.color.list_text_color));
        mTvXQ3.setTextColor(Utils.getColor(R.color.list_text_color));
        mTvXQ4.setTextColor(Utils.getColor(R.color.list_text_color));
        mTvXQ5.setTextColor(Utils.getColor(R.color.list_text_color));
        mTvXQ6.setTextColor(Utils.getColor(R.color.list_text_color));
        mTvXQ7.setTextColor(Utils.getColor(R.color.list_text_color));
        UIUtils.setBoldDoub(mTvXQ1,false);
        UIUtils.setBoldDoub(mTvXQ2,false);
        UIUtils.setBoldDoub(mTvXQ3,false);
        UIUtils.setBoldDoub(mTvXQ4,false);
        UIUtils.setBoldDoub(mTvXQ5,false);
        UIUtils.setBoldDoub(mTvXQ6,false);
        UIUtils.setBoldDoub(mTvXQ7,false);
        switch (programIndex) {
            case 1:
                mTvXQ1.setTextColor(Utils.getColor(R.color.maincolor));
                UIUtils.setBoldDoub(mTvXQ1,true);
                break;
            case 2:
                mTvXQ2.setTextColor(Utils.getColor(R.color.maincolor));
                UIUtils.setBoldDoub(mTvXQ2,true);
                break;
            case 3:
                mTvXQ3.setTextColor(Utils.getColor(R.color.maincolor));
                UIUtils.setBoldDoub(mTvXQ3,true);
                break;
            case 4:
                mTvXQ4.setTextColor(Utils.getColor(R.color.maincolor));
                UIUtils.setBoldDoub(mTvXQ4,true);
                break;
            case 5:
                mTvXQ5.setTextColor(Utils.getColor(R.color.maincolor));
                UIUtils.setBoldDoub(mTvXQ5,true);
                break;
            case 6:
                mTvXQ6.setTextColor(Utils.getColor(R.color.maincolor));
                UIUtils.setBoldDoub(mTvXQ6,true);
                break;
            case 7:
                mTvXQ7.setTextColor(Utils.getColor(R.color.maincolor));
                UIUtils.setBoldDoub(mTvXQ7,true);
                break;
            default:
                break;
        }
    }

    /**
     * The caller must set currentIndex and selectedFragment first. A fragment not yet added is put
     * into fragment_content with its index as tag, for example "2" for edit; otherwise it is
     * shown. The animation is set on the transaction before hide and add/show, because custom
     * animations only apply to operations added after them.
     */
    public final void switchFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!fragments.get(currentIndex).isAdded()) {
            LogUtil.i("Programming_Activity", "添加过与否：没有");
            animateFragmentSwitch(transaction, currentFragment, selectedFragment).hide(currentFragment).add(
                    R.id.fragment_content, fragments.get(currentIndex), currentIndex + "");
        } else {
            LogUtil.i("Programming_Activity", "添加过与否：有");
            animateFragmentSwitch(transaction, currentFragment, selectedFragment).hide(currentFragment).show(fragments.get(currentIndex));
        }
        currentFragment = fragments.get(currentIndex);
        transaction.commit();
    }


    /**
     * Pairs are compared by identity, since Fragment.equals cannot be overridden. List to copy and
     * back slide vertically; list to edit or insert and back slide horizontally. Any other pair,
     * including the initial bare fragment or a fragment to itself, returns the transaction with no
     * animation set.
     */
    public FragmentTransaction animateFragmentSwitch(FragmentTransaction transaction, Fragment fragment,
            Fragment targetFragment) {
        if (fragment.equals(listFragment) && targetFragment.equals(copyFragment)) {
            LogUtil.i("Programming_Activity", "setCustomAnimations1");
            return transaction.setCustomAnimations(R.animator.slide_fragment_vertical_right_in,
                    R.animator.slide_fragment_vertical_left_out);
        } else if (fragment.equals(listFragment) && targetFragment.equals(editFragment)) {
            LogUtil.i("Programming_Activity", "setCustomAnimations2");
            return transaction.setCustomAnimations(R.animator.slide_fragment_horizontal_right_in,
                    R.animator.slide_fragment_horizontal_left_out);
        } else if (fragment.equals(listFragment) && targetFragment.equals(insertFragment)) {
            LogUtil.i("Programming_Activity", "setCustomAnimations3");
            return transaction.setCustomAnimations(R.animator.slide_fragment_horizontal_right_in,
                    R.animator.slide_fragment_horizontal_left_out);
        } else if (fragment.equals(editFragment) && targetFragment.equals(listFragment)) {
            LogUtil.i("Programming_Activity", "setCustomAnimations4");
            return transaction.setCustomAnimations(R.animator.slide_fragment_horizontal_left_in,
                    R.animator.slide_fragment_horizontal_right_out);
        } else if (fragment.equals(insertFragment) && targetFragment.equals(listFragment)) {
            LogUtil.i("Programming_Activity", "setCustomAnimations6");
            return transaction.setCustomAnimations(R.animator.slide_fragment_horizontal_left_in,
                    R.animator.slide_fragment_horizontal_right_out);
        } else if (fragment.equals(copyFragment) && targetFragment.equals(listFragment)) {
            LogUtil.i("Programming_Activity", "setCustomAnimations8");
            return transaction.setCustomAnimations(R.animator.slide_fragment_vertical_left_in,
                    R.animator.slide_fragment_vertical_right_out);
        }
        return transaction;
    }

    /**
     * Creates a mode by the displayed name with no model id, using the raw mode (where onNewMode
     * may have stored "2" in place of "4"), the shared limit, the change data's unit and the
     * pending schedule data. ModeSaveCallback stores the new id.
     */
    public final void createModeOnServer() {
        Utils.showWaitMess(this);
        NetRequest.getInstance(this).setRuleByName(SystemBean
                .getInstance().getDevice_id(), mTvProgramModeName.getText().toString(),
                UtilsModeInfoChangeBCC100.mRawData.mode, UtilsModeInfoChangeBCC100.getLimit(),
                UtilsModeInfoChangeBCC100.mChangeData.data.getUnit(), UtilsModeInfoChangeBCC100.getUpdateData(), this,
                new ModeSaveCallback());
    }

    /**
     * Updates the existing mode identified by modeInfo.model_id, so modeInfo and its data must be
     * non-null here. The name is taken from the header, and the limit and schedule from the shared
     * change state.
     */
    public final void updateModeOnServer() {
        Utils.showWaitMess(this);
        NetRequest.getInstance(this).setRule(SystemBean
                .getInstance().getDevice_id(), String.valueOf(modeInfo.model_id), mTvProgramModeName.getText().toString(), modeInfo.mode, UtilsModeInfoChangeBCC100.getLimit(),
                modeInfo.data.getUnit(), UtilsModeInfoChangeBCC100.getUpdateData(), this, new ModeCloseCallback());
    }

    /**
     * Handles the reply to onChangeMode: it clears the progress dialog, stores the returned
     * model_id and the trimmed header name in the database entry, reloads currentEntry and shows a
     * toast. A missing model_id or a database failure is caught and only printed, so no toast
     * appears.
     */
    public class ModeChangeCallback extends ResultHandler {

        public ModeChangeCallback() {
            super(ScheduleActivity.this);
        }

        @Override
        public void handleData(JSONObject data) {
            NetProgressBar.cancelProgressDialog();
            try {
                LogUtil.i("Programming_Activity", "^^^^^^^^^^^^SetModeInfoResult:::" + data.toString());
                // 创建成功后保存到数据库
                DeviceEntry entry = Utils.getDatabaseEntry();
                // 保存新mode编号
                entry.setMode_id(data.getString("model_id"));
                entry.setMode_name(mTvProgramModeName.getText().toString().trim());
                entry.save();
                currentEntry = Utils.getDatabaseEntry();
                UIUtils.showToast(ScheduleActivity.this,
                        ScheduleActivity.this.getApplicationContext().getString(R.string.Operation_successfully));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void showNetError(String msg) {
            // Network and error-code failures fall through to ResultHandler's default handling.
            super.showNetError(msg);
        }

        @Override
        public void showErrorCode(int code, String msg) {
            super.showErrorCode(code, msg);
        }
    }

    /**
     * Handles the reply to createModeOnServer. It saves the returned model_id and name the same
     * way ModeChangeCallback does, then posts ModeSetClose(true) for other subscribers before the
     * toast. The post is skipped when the model_id cannot be read.
     */
    public class ModeSaveCallback extends ResultHandler {

        public ModeSaveCallback() {
            super(ScheduleActivity.this);
        }

        @Override
        public void handleData(JSONObject data) {
            NetProgressBar.cancelProgressDialog();
            LogUtil.i("Programming_Activity", "22222222222:::" + data);
            try {
                // 创建成功后保存到数据库
                DeviceEntry entry = Utils.getDatabaseEntry();
                // 保存新mode编号
                entry.setMode_id(data.getString("model_id"));
                entry.setMode_name(mTvProgramModeName.getText().toString().trim());
                entry.save();
                currentEntry = Utils.getDatabaseEntry();
                EventBusUtils.post(new ModeSetClose(true));
                UIUtils.showToast(ScheduleActivity.this, Utils.getString(R.string.Operation_successfully));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Handles the reply to updateModeOnServer. The mode keeps its id, so nothing is written to the
     * database; it only clears the progress dialog, shows a toast and posts ModeSetClose(true).
     */
    public class ModeCloseCallback extends ResultHandler {

        public ModeCloseCallback() {
            super(ScheduleActivity.this);
        }

        @Override
        public void handleData(JSONObject data) {
            NetProgressBar.cancelProgressDialog();
            UIUtils.showToast(ScheduleActivity.this,
                    ScheduleActivity.this.getApplicationContext().getString(R.string.Operation_successfully));
            EventBusUtils.post(new ModeSetClose(true));
        }

    }

}
