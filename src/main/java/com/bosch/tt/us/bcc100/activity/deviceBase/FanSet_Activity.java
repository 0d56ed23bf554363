/*
 * Fan-settings screen with three selectable fan modes (0, 1 and 2, from the auto, on and circulate
 * rows), where mode 2 reveals a schedule panel with start and end times, on and off durations and
 * two mutually exclusive cycle check boxes. Picking a mode row updates the icons, animates the
 * panel and sends the mode to the device at once; the header's right button sends the whole
 * schedule. The static currentEntry caches the stored device row and fanMode tracks the mode on
 * screen. The two inner callbacks write server replies back to the database and refresh
 * currentEntry, and on failure they redraw the screen from stored values.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.TimeFormatUtils;
import com.bosch.tt.us.bcc100.util.UIUtils;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import api.NetRequest;
import api.callback.ResultHandler;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;

import org.json.JSONObject;

public class FanSet_Activity extends BaseActivity {

  private static final String TAG = "FanSet_Activity";
  @BindView(R.id.iv_head_left)
  public ImageView mIvHeadLeft;
  @BindView(R.id.tv_head_desc)
  public AutoResizeTextView mTvHeadDesc;
  @BindView(R.id.btn_head_right)
  public Button mBtHeadRight;
  @BindView(R.id.iv_fanset_auto)
  public ImageView mIvFansetAuto;
  @BindView(R.id.ll_fanset_auto)
  public LinearLayout mLlFansetAuto;
  @BindView(R.id.tv_fanset_auto)
  public TextView mTvFansetAuto;
  @BindView(R.id.iv_fanset_on)
  public ImageView mIvFansetOn;
  @BindView(R.id.ll_fanset_on)
  public LinearLayout mLlFansetOn;
  @BindView(R.id.tv_fanset_on)
  public TextView mTvFansetOn;
  @BindView(R.id.tv_fanset_start_time)
  public TextView mTvFansetStartTime;
  @BindView(R.id.tv_fanset_end_time)
  public TextView mTvFansetEndTime;
  @BindView(R.id.iv_fanset_cir)
  public ImageView mIvFansetCir;
  @BindView(R.id.ll_fanset_cir)
  public LinearLayout mLlFansetCir;
  @BindView(R.id.tv_fanset_cir)
  public TextView mTvFansetCir;
  @BindView(R.id.ll_fanset_top)
  public LinearLayout mLlFansetTop;
  @BindView(R.id.tv_fanset_onfor)
  public TextView mTvFansetOnfor;
  @BindView(R.id.tv_fanset_offfor)
  public TextView mTvFansetOfffor;
  @BindView(R.id.cb_fanset_between)
  public CheckBox mCbFansetBetween;
  @BindView(R.id.cb_fanset_run)
  public CheckBox mCbFansetRun;
  @BindView(R.id.ll_fanset_bottom)
  public LinearLayout mLlFansetBottom;
  @BindView(R.id.tv_fanset_run)
  public AutoResizeTextView mTvFansetRun;
  /**
   * Kept in fields so the error callbacks can cancel a running slide or fade before redrawing the
   * stored mode.
   */
  public AnimatorSet hideAnimator;
  public AnimatorSet showAnimator;
  /**
   * Both lists are filled in onCreate; showPickerDialog rebuilds them if they are still null or
   * empty.
   */
  public ArrayList<String> durationOptions;
  public ArrayList<String> timeOptions;
  /**
   * Parsed from the stored entry only in onCreate, and used only there to fill the labels.
   */
  public int startMinute;
  public int endMinute;
  public int onDuration;
  public int offDuration;
  /**
   * Read once in onCreate and used both to format times for display and to parse them back when
   * saving, so both directions stay in the same clock format.
   */
  public boolean is24Hour;
  /**
   * Starts at -1 until applyFanMode or a row click sets 0, 1 or 2; the row handlers compare
   * against it to skip re-selecting the current mode.
   */
  public int fanMode = -1;
  public String unitSuffix = " min";  // Duration in minutes

  /**
   * Static and shared with the callbacks, which reload it after each successful write;
   * restoreFanMode and the save handler check it for null, but applyFanMode and the error
   * callbacks read it directly.
   */
  public static DeviceEntry currentEntry;

  public FanSet_Activity() {
  }

  /**
   * Static entry point that SaveResultCallback uses after a failed save to put the stored values
   * back on screen.
   */
  public static void reloadFromDatabase(FanSet_Activity activity) {
    activity.loadFromDatabase();
  }

  /**
   * Produces 12 entries, "10 min" through "120 min" in steps of 10, and replaces the field on
   * every call.
   */
  public final ArrayList<String> buildDurationList() {
    durationOptions = new ArrayList<>();
    for (int minutes = 10; minutes <= 120; minutes += 10) {
      durationOptions.add(minutes + unitSuffix);
    }
    return durationOptions;
  }

  /**
   * Produces 48 entries at 30-minute steps, minutes 0 to 1410; is24Hour must be set first because
   * it decides the label format, which is why onCreate reads it before calling this.
   */
  public final ArrayList<String> buildTimeList() {
    timeOptions = new ArrayList<>();
    for (int minute = 0; minute < 24 * 60; minute += 30) {
      timeOptions.add(TimeFormatUtils.formatTimeToHour(minute, is24Hour));
    }
    return timeOptions;
  }

  /**
   * Used after a failed mode request to put back the stored fan value. If the screen is in mode 2,
   * a stored "0" or "1" is redrawn with a 1000 ms animation so the panel visibly collapses, and
   * any other value leaves the screen as it is. Otherwise "0" and "1" are applied instantly and
   * any other value is treated as mode 2 with the animation.
   */
  public final void restoreFanMode() {
    if (currentEntry == null) {
      return;
    }
    String currentFanValue = currentEntry.getFan();
    if (fanMode == 2) {
      if (currentFanValue.equals("0")) {
        applyFanMode(0, 1000);
      } else if (currentFanValue.equals("1")) {
        applyFanMode(1, 1000);
      }
    } else if (currentFanValue.equals("0")) {
      applyFanMode(0, 0);
    } else if (currentFanValue.equals("1")) {
      applyFanMode(1, 0);
    } else {
      applyFanMode(2, 1000);
    }
  }

  /**
   * Rereads the stored row and syncs the cycle check boxes; an f_cir_mode other than "0" or "1"
   * leaves both boxes as they are.
   */
  public final void loadFromDatabase() {
    currentEntry = Utils.getDatabaseEntry();
    LogUtil.i(TAG, "errorCode:::" + currentEntry.getF_cir_mode());
    if ("0".equals(currentEntry.getF_cir_mode())) {
      mCbFansetBetween.setChecked(true);
      mCbFansetRun.setChecked(false);
    } else if ("1".equals(currentEntry.getF_cir_mode())) {
      mCbFansetBetween.setChecked(false);
      mCbFansetRun.setChecked(true);
    }
    // Empty stored values leave the shown text as it is. Otherwise they must hold integers.
    if (!currentEntry.getStart_t().isEmpty() && !currentEntry.getEnd_t().isEmpty()) {
      showTimes(Integer.parseInt(currentEntry.getStart_t()), Integer.parseInt(currentEntry.getEnd_t()));
    }
    if (!currentEntry.getF_on_t().isEmpty() && !currentEntry.getF_off_t().isEmpty()) {
      showDurations(Integer.parseInt(currentEntry.getF_on_t()), Integer.parseInt(currentEntry.getF_off_t()));
    }
  }

  @OnClick({R.id.tv_fanset_onfor, R.id.iv_head_left, R.id.ll_fanset_auto, R.id.ll_fanset_on, R.id.ll_fanset_cir, R.id.tv_fanset_start_time, R.id.tv_fanset_end_time, R.id.btn_head_right, R.id.tv_fanset_offfor, R.id.cb_fanset_between, R.id.cb_fanset_run, R.id.tv_fanset_run})
  public void onClick(View view) {
    switch (view.getId()) {
      default:
        break;
      // Turns the shown labels back into request values: times go through TimeFormatUtils in the
      // same clock format, and durations lose the unit suffix, so "30 min" becomes "30". The cycle
      // mode is sent as "1" when the run box is checked and "0" when the between box is; with
      // neither box checked or no cached entry, nothing is sent. The fan value sent is the stored
      // one, not fanMode.
      case R.id.btn_head_right:
        String startTime = String.valueOf(TimeFormatUtils.formatTimeToMinute(mTvFansetStartTime.getText().toString(), is24Hour));
        String endTime = String.valueOf(TimeFormatUtils.formatTimeToMinute(mTvFansetEndTime.getText().toString(), is24Hour));
        String onDurationStr = mTvFansetOnfor.getText().toString().replace(unitSuffix, "").trim();
        String offDurationStr = mTvFansetOfffor.getText().toString().replace(unitSuffix, "").trim();

        if (mCbFansetRun.isChecked()) {
          if (currentEntry != null) {
            Utils.showWaitMess(this);
            NetRequest.getInstance(this).setFanSchedule(
                SystemBean.getInstance().getDevice_id(),
                currentEntry.getFan(),
                startTime,
                endTime,
                onDurationStr,
                offDurationStr,
                "1",
                this,
                new SaveResultCallback(this));
          }
        } else if (mCbFansetBetween.isChecked() && currentEntry != null) {
          Utils.showWaitMess(this);
          NetRequest.getInstance(this).setFanSchedule(
              SystemBean.getInstance().getDevice_id(),
              currentEntry.getFan(),
              startTime,
              endTime,
              onDurationStr,
              offDurationStr,
              "0",
              this,
              new SaveResultCallback(this));
        }
        break;
      // A tap on the between box or the start time selects between-mode by clearing the run box,
      // and in both cases opens the start-time picker.
      case R.id.cb_fanset_between:
      case R.id.tv_fanset_start_time:
        mCbFansetBetween.setChecked(true);
        mCbFansetRun.setChecked(false);
        showPickerDialog(timeOptions, false, mTvFansetStartTime.getText().toString(), mTvFansetStartTime, "START");
        break;
      // Only moves the selection to run-mode; no picker is opened.
      case R.id.cb_fanset_run:
      case R.id.tv_fanset_run:
        mCbFansetRun.setChecked(true);
        mCbFansetBetween.setChecked(false);
        break;
      case R.id.iv_head_left:
        finish();
        break;
      // Coming from mode 1 the panel is already hidden, so the hide runs with 0 ms; coming from
      // mode 2 it collapses over 1000 ms. From the initial -1 no hide runs. The mode is then sent
      // to the device.
      case R.id.ll_fanset_auto:
        LogUtil.i(TAG, "点击1");
        if (fanMode != 0) {
          mIvFansetAuto.setImageResource(R.drawable.copy_cb_check);
          mIvFansetOn.setImageResource(R.drawable.copy_cb_discheck);
          mIvFansetCir.setImageResource(R.drawable.copy_cb_discheck);
          if (fanMode == 1) {
            hideOptions(0);
          } else if (fanMode == 2) {
            hideOptions(1000);
          }
          fanMode = 0;
          sendFanMode(fanMode);
        }
        break;
      // Reveals the panel over 1000 ms from either other mode, then sends mode 2, which also
      // resends the stored schedule.
      case R.id.ll_fanset_cir:
        LogUtil.i(TAG, "点击3");
        if (fanMode != 2) {
          mIvFansetAuto.setImageResource(R.drawable.copy_cb_discheck);
          mIvFansetOn.setImageResource(R.drawable.copy_cb_discheck);
          mIvFansetCir.setImageResource(R.drawable.copy_cb_check);
          showOptions(1000);
          fanMode = 2;
          sendFanMode(fanMode);
        }
        break;
      // Same pattern as the auto row: an instant hide from mode 0, a 1000 ms collapse from mode 2.
      case R.id.ll_fanset_on:
        LogUtil.i(TAG, "点击2");
        if (fanMode != 1) {
          mIvFansetAuto.setImageResource(R.drawable.copy_cb_discheck);
          mIvFansetOn.setImageResource(R.drawable.copy_cb_check);
          mIvFansetCir.setImageResource(R.drawable.copy_cb_discheck);
          if (fanMode == 0) {
            hideOptions(0);
          } else if (fanMode == 2) {
            hideOptions(1000);
          }
          fanMode = 1;
          sendFanMode(fanMode);
        }
        break;
      case R.id.tv_fanset_end_time:
        mCbFansetBetween.setChecked(true);
        mCbFansetRun.setChecked(false);
        showPickerDialog(timeOptions, false, mTvFansetEndTime.getText().toString(), mTvFansetEndTime, "END");
        break;
      // Duration pickers use the 10 to 120 minute list; unlike the time labels, they do not change
      // the cycle check boxes.
      case R.id.tv_fanset_offfor:
        showPickerDialog(durationOptions, true, mTvFansetOfffor.getText().toString(), mTvFansetOfffor, "OFF");
        break;
      case R.id.tv_fanset_onfor:
        showPickerDialog(durationOptions, true, mTvFansetOnfor.getText().toString(), mTvFansetOnfor, "ON");
        break;
    }
  }

  /**
   * The order matters: views must be bound before applyFanMode touches them, and is24Hour must be
   * known before the time list and labels are built. Any exception, such as a null entry, a
   * non-numeric fan value or a partly empty schedule, is printed and leaves the rest of the screen
   * at its layout defaults.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fanset);
    ButterKnife.bind(this);
    mTvHeadDesc.setText(Utils.getString(R.string.fanset));
    mBtHeadRight.setVisibility(View.VISIBLE);

    try {
      currentEntry = Utils.getDatabaseEntry();
      is24Hour = TimeFormatUtils.is24();
      buildDurationList();
      buildTimeList();

      // Applied without animation so the screen opens already in its stored layout.
      applyFanMode(Integer.parseInt(currentEntry.getFan()), 0);

      // A row with no schedule at all keeps the layout's default labels and check boxes; if only
      // some fields are empty, the parseInt calls below throw and the catch skips the rest.
      if (currentEntry.getStart_t().isEmpty() && currentEntry.getEnd_t().isEmpty() &&
          currentEntry.getF_on_t().isEmpty() && currentEntry.getF_off_t().isEmpty() &&
          currentEntry.getF_cir_mode().isEmpty()) {
        return;
      }

      startMinute = Integer.parseInt(currentEntry.getStart_t());
      endMinute = Integer.parseInt(currentEntry.getEnd_t());
      onDuration = Integer.parseInt(currentEntry.getF_on_t());
      offDuration = Integer.parseInt(currentEntry.getF_off_t());

      String cycleMode = currentEntry.getF_cir_mode();
      if ("0".equals(cycleMode)) {
        mCbFansetBetween.setChecked(true);
        mCbFansetRun.setChecked(false);
      } else if ("1".equals(cycleMode)) {
        mCbFansetBetween.setChecked(false);
        mCbFansetRun.setChecked(true);
      }

      showTimes(startMinute, endMinute);
      showDurations(onDuration, offDuration);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Only changes the screen and fanMode; nothing is sent. It does nothing while the stored mode
   * field is the empty string, and mode values outside 0 to 2 match no case and change nothing.
   */
  public void applyFanMode(int mode, int animDuration) {
    if (currentEntry.getMode().equals("")) {
      return;
    }
    switch (mode) {
      case 0:
        fanMode = 0;
        mIvFansetAuto.setImageResource(R.drawable.copy_cb_check);
        mIvFansetOn.setImageResource(R.drawable.copy_cb_discheck);
        mIvFansetCir.setImageResource(R.drawable.copy_cb_discheck);
        hideOptions(animDuration);
        break;
      case 1:
        fanMode = 1;
        mIvFansetAuto.setImageResource(R.drawable.copy_cb_discheck);
        mIvFansetOn.setImageResource(R.drawable.copy_cb_check);
        mIvFansetCir.setImageResource(R.drawable.copy_cb_discheck);
        hideOptions(animDuration);
        break;
      case 2:
        fanMode = 2;
        mIvFansetAuto.setImageResource(R.drawable.copy_cb_discheck);
        mIvFansetOn.setImageResource(R.drawable.copy_cb_discheck);
        mIvFansetCir.setImageResource(R.drawable.copy_cb_check);
        showOptions(animDuration);
        break;
    }
  }

  /**
   * Slides the top panel from its current offset back to 0, then fades the bottom panel from 0 to
   * 1, one after the other, each taking animDuration. The schedule controls are enabled only when
   * the fade finishes.
   */
  public void showOptions(int animDuration) {
    LogUtil.i(TAG, "duration:visi:" + animDuration);
    float currentY = mLlFansetTop.getTranslationY();
    ObjectAnimator topAnim = ObjectAnimator.ofFloat(mLlFansetTop, "translationY", currentY, 0.0f);
    ObjectAnimator bottomAnim = ObjectAnimator.ofFloat(mLlFansetBottom, "alpha", 0.0f, 1.0f);
    showAnimator = new AnimatorSet();
    showAnimator.setDuration(animDuration);
    showAnimator.playSequentially(topAnim, bottomAnim);
    showAnimator.start();
    bottomAnim.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        setControlsEnabled(true);
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }
    });
  }

  /**
   * measure(0, 0) asks for the bottom panel's unconstrained height even if it has not been laid
   * out yet. The top panel moves down by half that height, so 300 px gives 150. The fade runs
   * before the slide, and once the set ends the controls are disabled and the save button is
   * hidden.
   */
  public void hideOptions(int animDuration) {
    LogUtil.i(TAG, "duration:gone:" + animDuration);
    mLlFansetBottom.measure(0, 0);
    int bottomHeight = mLlFansetBottom.getMeasuredHeight();
    float currentY = mLlFansetTop.getTranslationY();
    int halfHeight = bottomHeight / 2;
    ObjectAnimator topAnim = ObjectAnimator.ofFloat(mLlFansetTop, "translationY", currentY, halfHeight);
    ObjectAnimator bottomAnim;
    // When the top panel already sits at the positive hidden offset, the bottom panel is already
    // invisible, so it is animated from 0 to 0 rather than flashing back to full opacity; in any
    // other position it fades from 1 to 0.
    bottomAnim = (currentY <= 0.0f || currentY != (float) halfHeight)
        ? ObjectAnimator.ofFloat(mLlFansetBottom, "alpha", 1.0f, 0.0f)
        : ObjectAnimator.ofFloat(mLlFansetBottom, "alpha", 0.0f, 0.0f);
    hideAnimator = new AnimatorSet();
    hideAnimator.setDuration(animDuration);
    hideAnimator.playSequentially(bottomAnim, topAnim);
    hideAnimator.start();
    hideAnimator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        setControlsEnabled(false);
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }
    });
  }

  /**
   * Uses the same suffix as the duration list, so 30 becomes "30 min" and matches a list entry
   * that the picker can preselect.
   */
  public final void showDurations(int onMinutes, int offMinutes) {
    mTvFansetOnfor.setText(onMinutes + unitSuffix);
    mTvFansetOfffor.setText(offMinutes + unitSuffix);
  }

  /**
   * Uses the same formatter and clock format as buildTimeList, so times on the 30-minute grid
   * match list entries; other times are shown but won't be preselected.
   */
  public final void showTimes(int startMinutes, int endMinutes) {
    mTvFansetStartTime.setText(TimeFormatUtils.formatTimeToHour(startMinutes, is24Hour));
    mTvFansetEndTime.setText(TimeFormatUtils.formatTimeToHour(endMinutes, is24Hour));
  }

  /**
   * Lists the options in a NumberPickerView inside a custom dialog, preselected at the label's
   * current text. On confirm, the chosen text is copied into targetView.
   */
  public final void showPickerDialog(ArrayList<String> items, boolean isDuration, String currentValue, final TextView targetView, final String dialogTag) {
    ArrayList<String> options = items;
    if (options == null || options.size() == 0) {
      options = isDuration ? buildDurationList() : buildTimeList();
    }
    String[] itemsArray = options.toArray(new String[0]);
    MaterialDialog.Builder dialogBuilder = UIUtils.createCustomDialog(this, dialogTag, Utils.getString(R.string.OK), Utils.getString(R.string.cancel));
    dialogBuilder.customView(R.layout.dialog_fanset, false);
    MaterialDialog confirmDialog = dialogBuilder.build();
    final NumberPickerView picker = (NumberPickerView) confirmDialog.getCustomView().findViewById(R.id.picker_fanset);
    picker.refreshByNewDisplayedValues(itemsArray);
    // indexOf returns -1 when the label text is not in the list, such as a default label or an
    // off-grid time, and the picker then keeps its own starting value.
    int currentIndex = options.indexOf(currentValue);
    if (currentIndex >= 0) {
      picker.setValue(currentIndex);
    }
    dialogBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
      @Override
      public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
        String[] displayed = picker.getDisplayedValues();
        if (displayed != null) {
          // The picker's value counts from its minimum, so subtracting getMinValue gives the array
          // index of the chosen entry.
          String selectedValue = displayed[picker.getValue() - picker.getMinValue()];
          targetView.setText(selectedValue);
        }
        dialog.dismiss();
      }
    });
    dialogBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
      @Override
      public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
        dialog.dismiss();
      }
    });
    confirmDialog.show();
  }

  /**
   * Mode 2 goes through setFanTiming together with the stored start, end, on, off and cycle
   * fields, so the device gets the current schedule along with the mode; other modes send only the
   * mode. A wait dialog is shown first, and FanModeCallback.handleData cancels it.
   */
  public final void sendFanMode(int mode) {
    if (mode == 2) {
      if (currentEntry == null) {
        currentEntry = Utils.getDatabaseEntry();
      }
      Utils.showWaitMess(this);
      NetRequest.getInstance(this).setFanTiming(
          SystemBean.getInstance().getDevice_id(),
          "" + mode,
          currentEntry.getStart_t(),
          currentEntry.getEnd_t(),
          currentEntry.getF_on_t(),
          currentEntry.getF_off_t(),
          currentEntry.getF_cir_mode(),
          this,
          new FanModeCallback());
    } else {
      Utils.showWaitMess(this);
      NetRequest.getInstance(this).setFanMode(SystemBean.getInstance().getDevice_id(), "" + mode, this, new FanModeCallback());
    }
  }

  /**
   * Hiding the save button while the controls are disabled means the schedule can be saved only
   * while the panel is shown.
   */
  public void setControlsEnabled(boolean enabled) {
    LogUtil.i(TAG, "setEnable:" + enabled);
    mTvFansetStartTime.setEnabled(enabled);
    mTvFansetEndTime.setEnabled(enabled);
    mTvFansetOnfor.setEnabled(enabled);
    mTvFansetOfffor.setEnabled(enabled);
    mCbFansetBetween.setEnabled(enabled);
    mCbFansetRun.setEnabled(enabled);
    mTvFansetRun.setEnabled(enabled);
    mBtHeadRight.setVisibility(enabled ? View.VISIBLE : View.GONE);
  }

  // Inner class for handling fan mode response
  public class FanModeCallback extends ResultHandler {
    public FanModeCallback() {
      super(FanSet_Activity.this);
    }

    @Override
    public void handleData(JSONObject jsonObject) {
      NetProgressBar.cancelProgressDialog();
      LogUtil.i(TAG, "fan result:" + jsonObject.toString());
      try {
        // The server's "fan" value is taken as the result rather than the mode that was requested.
        // If the key is missing, the catch leaves fanMode and the database unchanged, though the
        // wait dialog has already been cancelled.
        fanMode = Integer.parseInt(jsonObject.getString("fan"));
        DeviceEntry entry = Utils.getDatabaseEntry();
        entry.setFan(jsonObject.getString("fan"));
        entry.save();
        currentEntry = Utils.getDatabaseEntry();
        UIUtils.showToast(FanSet_Activity.this, FanSet_Activity.this.getApplicationContext().getString(R.string.Operation_successfully));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    @Override
    public void showErrorCode(int errorCode, String errorMessage) {
      super.showErrorCode(errorCode, errorMessage);
      // Either way, running animations are cancelled first so they cannot finish after the screen
      // is redrawn; code 200 redraws the stored fan value instantly, and other codes go through
      // restoreFanMode.
      if (errorCode == 200) {
        if (hideAnimator != null) hideAnimator.cancel();
        if (showAnimator != null) showAnimator.cancel();
        String fanStatus = currentEntry.getFan();
        if (!fanStatus.equals("")) {
          applyFanMode(Integer.parseInt(fanStatus), 0);
        }
      } else {
        if (hideAnimator != null) hideAnimator.cancel();
        if (showAnimator != null) showAnimator.cancel();
        restoreFanMode();
      }
    }

    @Override
    public void showNetError(String errorMessage) {
      super.showNetError(errorMessage);
      if (hideAnimator != null) hideAnimator.cancel();
      if (showAnimator != null) showAnimator.cancel();
      // An empty stored fan value leaves the screen as it was; a non-numeric one would make
      // parseInt throw here.
      String fanStatus = currentEntry.getFan();
      if (!fanStatus.equals("")) {
        applyFanMode(Integer.parseInt(fanStatus), 0);
      }
    }
  }

  // Inner class for handling save settings response
  public class SaveResultCallback extends ResultHandler {
    public SaveResultCallback(Context context) {
      super(context);
    }

    @Override
    public void handleData(JSONObject jsonObject) {
      LogUtil.i(TAG, "result:" + jsonObject);
      try {
        DeviceEntry entry = Utils.getDatabaseEntry();
        entry.setFan(jsonObject.getString("fan"));
        entry.setF_cir_mode(jsonObject.getString("f_cir_mode"));
        entry.setStart_t(jsonObject.getString("start_t"));
        entry.setEnd_t(jsonObject.getString("end_t"));
        entry.setF_on_t(jsonObject.getString("f_on_t"));
        entry.setF_off_t(jsonObject.getString("f_off_t"));
        entry.save();
        currentEntry = Utils.getDatabaseEntry();
        if ("0".equals(currentEntry.getF_cir_mode())) {
          mCbFansetBetween.setChecked(true);
          mCbFansetRun.setChecked(false);
        } else if ("1".equals(currentEntry.getF_cir_mode())) {
          mCbFansetBetween.setChecked(false);
          mCbFansetRun.setChecked(true);
        }
        UIUtils.showToast(FanSet_Activity.this, Utils.getString(R.string.Operation_successfully));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    @Override
    public void showNetError(String errorMessage) {
      super.showNetError(errorMessage);
      reloadFromDatabase(FanSet_Activity.this);
    }

    @Override
    public void showErrorCode(int errorCode, String errorMessage) {
      super.showErrorCode(errorCode, errorMessage);
      reloadFromDatabase(FanSet_Activity.this);
    }
  }
}
