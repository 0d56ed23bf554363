/*
 * Lets the user pick a humidity mode (humidifier, dehumidifier or none), switch the automatic
 * setting and choose a target level, then sends that combination to the device. The state lives in
 * three string fields, humidityType, autoState and humidityValue. applySettings writes them and
 * redraws the checkboxes, panels and level label from them, and sendSettings joins them into one
 * request. The mode and auto click handlers call applySettings and then sendSettings. Views come
 * from the bound layout, so loadFromDatabase and the click paths need onCreateView to have run
 * first. HumidityCallback stores the returned device record on success and reloads the stored
 * record on failure, so the screen returns to the last saved state.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.mode;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.util.CopySuccessDialog;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.Utils;

import app.popup.NumberPickerPopup;
import app.ui.fan.listeners.ModeDismissListener;
import app.ui.fan.listeners.ModeItemSelectListener;
import app.util.TextHelper;
import api.NetRequest;
import api.callback.ResultHandler;

import java.util.ArrayList;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class LPPHumDehumModeFragment extends Fragment {
  private static final String TAG = "LPPHumDehumModeFragment";
  @BindView(R.id.iv_humi_auto)
  public ImageView mIvHumiAuto;
  @BindView(R.id.btn_humi_auto_yes)
  public Button mBtnHumiAutoYes;
  @BindView(R.id.btn_humi_auto_no)
  public Button mBtnHumiAutoNo;
  @BindView(R.id.prl_select_button)
  public LinearLayout mPrlSelectButton;
  @BindView(R.id.ll_use_check_2)
  public LinearLayout mLlUseCheck2;
  @BindView(R.id.prl_humi_none)
  public LinearLayout mPrlHumiNone;
  @BindView(R.id.tv_humi_current_level)
  public TextView mTvHumiCurrentLevel;
  @BindView(R.id.tv_humi_set_level)
  public TextView mTvHumiSetLevel;
  @BindView(R.id.img_humidifier)
  public ImageView mImgHumidifier;
  @BindView(R.id.cb_humi_humidifier)
  public CheckBox mCbHumiHumidifier;
  @BindView(R.id.ll_humi_humidifier)
  public RelativeLayout mLlHumiHumidifier;
  @BindView(R.id.img_dehumidifier)
  public ImageView mImgDehumidifier;
  @BindView(R.id.cb_humi_dehumidifier)
  public CheckBox mCbHumiDehumidifier;
  @BindView(R.id.ll_humi_dehumidifier)
  public RelativeLayout mLlHumiDehumidifier;
  @BindView(R.id.img_none)
  public ImageView mImgNone;
  @BindView(R.id.cb_humi_none)
  public CheckBox mCbHumiNone;
  @BindView(R.id.ll_humi_none)
  public RelativeLayout mLlHumiNone;
  @BindView(R.id.ll_humi_set_content)
  public RelativeLayout mLlHumiSetContent;
  @BindView(R.id.ll_humi_bottom_content)
  public RelativeLayout mLlHumiBottomContent;
  @BindView(R.id.ll_use_check_1)
  public LinearLayout mLlUseCheck1;
  @BindView(R.id.imageView)
  public ImageView mImageView;
  @BindView(R.id.tv_top)
  public TextView mTvTop;
  /**
   * Copied from getContext in onCreateView; sendSettings and HumidityCallback's constructor read
   * it, so both need that to have run.
   */
  public Context context;
  public Unbinder unbinder;
  public NumberPickerPopup levelPopup;
  public CopySuccessDialog successDialog;
  /**
   * "0" means off and "1" means on, as toggled in onClick and drawn by updateAutoState.
   */
  public String autoState = "0";
  public DeviceEntry deviceEntry;
  public ArrayList<String> humidityLevels;
  /**
   * Holds the bare level number, such as "45"; only the label gets the zero-padded, "%"-suffixed
   * form.
   */
  public String humidityValue = "0";
  /**
   * "0" is humidifier, "1" is dehumidifier and "2" is none, matching the checkbox click cases
   * below.
   */
  public String humidityType = "0";

  public LPPHumDehumModeFragment() {
    new com.google.gson.Gson();
  }

  @OnClick({
          R.id.iv_humi_auto, R.id.ll_humi_set_content, R.id.ll_humi_none, R.id.cb_humi_none,
          R.id.ll_humi_humidifier, R.id.ll_humi_dehumidifier, R.id.cb_humi_humidifier,
          R.id.cb_humi_dehumidifier, R.id.tv_humi_set_level
  })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_humi_auto:
        // Only "0" and "1" flip; any other stored value is left as it is, but the request is still
        // sent.
        if (autoState.equals("0")) {
          autoState = "1";
        } else if (autoState.equals("1")) {
          autoState = "0";
        }
        // This redraws the switch at once; applySettings then runs updateNoneVisibility after it,
        // so in none mode the none panel comes back even though this call hid it.
        updateAutoState(autoState);
        applySettings(humidityValue, humidityType, autoState);

        sendSettings();

        break;
      case R.id.ll_humi_humidifier:
      case R.id.cb_humi_humidifier:
        // The three checkboxes behave as a radio group: each mode case checks its own box and
        // clears the other two by hand.
        mCbHumiHumidifier.setChecked(true);
        mCbHumiDehumidifier.setChecked(false);
        mCbHumiNone.setChecked(false);

        humidityType = "0";

        updateNoneVisibility(humidityType);

        applySettings(humidityValue, humidityType, autoState);
        sendSettings();

        break;
      case R.id.ll_humi_dehumidifier:
      case R.id.cb_humi_dehumidifier:
        mCbHumiDehumidifier.setChecked(true);
        mCbHumiHumidifier.setChecked(false);
        mCbHumiNone.setChecked(false);

        humidityType = "1";

        updateNoneVisibility(humidityType);
        applySettings(humidityValue, humidityType, autoState);
        sendSettings();
        break;

      case R.id.ll_humi_none:
      case R.id.cb_humi_none:
        mCbHumiDehumidifier.setChecked(false);
        mCbHumiHumidifier.setChecked(false);
        mCbHumiNone.setChecked(true);

        humidityType = "2";

        updateNoneVisibility(humidityType);
        applySettings(humidityValue, humidityType, autoState);
        sendSettings();

        break;

      case R.id.tv_humi_set_level:
      case R.id.ll_humi_set_content:

        // The current label, for example "45 %", is looked up in the picker list to preselect it;
        // a padded label such as "05 %" is not in the list, so indexOf returns -1.
        String level = TextHelper.getTextValue(mTvHumiSetLevel);
        ArrayList<String> levels = humidityLevels;

        TextView humiTextView = mTvHumiSetLevel;

        // An empty list is refilled by populateLevels before the picker is shown.
        if (levels == null || levels.size() == 0) {
          populateLevels();
          levels = humidityLevels;
        }

        int levelIndex = levels.indexOf(level);

        String[] levelStrings = levels.toArray(new String[0]);

        levelPopup.setValuesList(levels, levelIndex);
        levelPopup.showAnchored(mTvHumiSetLevel);

        // The selection listener receives the fragment, the same level strings and the label it
        // should update.
        levelPopup.callback = new ModeItemSelectListener(this, levelStrings, humiTextView);

        break;
    }
  }

  /**
   * The value "2" shows the none panel and hides the auto check row and the select buttons; any
   * other value, including null or empty, does the reverse.
   */
  public final void updateNoneVisibility(String state) {
    if (!TextUtils.isEmpty(state) && state.equals("2")) {
      mPrlHumiNone.setVisibility(View.VISIBLE);
      mLlUseCheck2.setVisibility(View.GONE);
      mPrlSelectButton.setVisibility(View.GONE);
    } else {
      mPrlHumiNone.setVisibility(View.GONE);
      mLlUseCheck2.setVisibility(View.VISIBLE);
      mPrlSelectButton.setVisibility(View.VISIBLE);
    }
  }


  /**
   * Appends "30 %" through "90 %", 61 entries, without clearing first, so it is run only on a new
   * or empty list to avoid duplicates.
   */
  public final void populateLevels() {
    for (int i = 30; i < 91; i++) {
      if (i < 30) {
        humidityLevels.add("30" + i + " %");
      } else {
        humidityLevels.add(i + " %");
      }
    }
  }



  /**
   * send request.
   */

  public void sendSettings() {
    Utils.showWaitMess(context);
    // The payload is type, auto and value joined by dashes; dehumidifier with auto off at level 45
    // gives "1-0-45". The click handlers run applySettings first so that these fields already hold
    // the new choice.
    String updateValue = humidityType + "-" + autoState + "-" + humidityValue;
    LogUtil.i(TAG, "update:" + updateValue);
    NetRequest.getInstance(context).setHumidityTarget(SystemBean.getInstance().getDevice_id(), updateValue, getContext(), new HumidityCallback());
  }

  /**
   * mTvTop is null once onDestroyView has unbound the views, so a reply that arrives after the
   * view is gone changes nothing.
   */
  public static void reloadFromDatabase(LPPHumDehumModeFragment lppHumDehumModeFragment) {
    if (lppHumDehumModeFragment.mTvTop != null) {
      lppHumDehumModeFragment.loadFromDatabase();
    }
  }

  /**
   * Reads the saved device record and passes its mode, auto flag and target level to
   * applySettings, so the fields match the stored state afterwards.
   */
  public final void loadFromDatabase() {
    deviceEntry = Utils.getDatabaseEntry();

    String humidityType = deviceEntry.getHumidity_type();
    // The title changes only for types "0" and "1"; for any other type it keeps its previous text.
    if ("1".equals(humidityType)) {
      mTvTop.setText(R.string.dehumidifier1);
    } else if ("0".equals(humidityType)) {
      mTvTop.setText(R.string.humidifier1);
    }

    String humidity_value = deviceEntry.getHumidity_value();
    humidityType = deviceEntry.getHumidity_type();
    String auto = deviceEntry.getDis_humidity();

    String currentHumidity = deviceEntry.getHumidity();

    // A single-digit reading gets a leading zero, so "7" is shown as "07%"; a non-numeric reading
    // is logged and shown unpadded.
    try {
      if (Integer.parseInt(currentHumidity) < 10) {
        currentHumidity = TextHelper.concatStrings("0", currentHumidity);
      }
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }

    mTvHumiCurrentLevel.setText(currentHumidity + "%");

    applySettings(humidity_value, humidityType, auto);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Binding has to happen before the rest, because the popup anchor and loadFromDatabase use the
    // bound views.
    View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_hum_dehum_mode_lpp, container, false);
    unbinder = ButterKnife.bind(this, view);

    context = getContext();

    successDialog = new CopySuccessDialog(getActivity());

    this.levelPopup = new NumberPickerPopup(context, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    levelPopup.setOnDismissListener(new ModeDismissListener(this));

    // Any failure while loading the stored settings is only logged, so the view is still returned.
    try {
      humidityLevels = new ArrayList<>();
      populateLevels();

      loadFromDatabase();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears every bound view field; from then on, reloadFromDatabase skips its work because
    // mTvTop is null.
    unbinder.unbind();
  }

  /**
   * "1" shows the enabled image and the auto check row; any other value shows the disabled image
   * and hides that row. The none panel is hidden in both cases, so none mode relies on
   * updateNoneVisibility running afterwards, as the auto click path does through applySettings.
   */
  public final void updateAutoState(String autoState) {
    if (autoState.equals("1")) {
      mIvHumiAuto.setImageResource(R.drawable.sel_enable);
      mLlUseCheck2.setVisibility(View.VISIBLE);
      mPrlHumiNone.setVisibility(View.GONE);
    } else {
      mIvHumiAuto.setImageResource(R.drawable.sel_disable);
      mLlUseCheck2.setVisibility(View.GONE);
      mPrlHumiNone.setVisibility(View.GONE);
    }
  }

  /**
   * Handles the reply to sendSettings; it is built with the fragment's context field, so it needs
   * onCreateView to have set that field.
   */
  public class HumidityCallback extends ResultHandler {

    public HumidityCallback() {
      super(LPPHumDehumModeFragment.this.context);
    }

    @Override
    public void handleData(JSONObject response) {
      NetProgressBar.cancelProgressDialog();
      LogUtil.i(TAG, "HumidityResult:" + response.toString());
      try {

        // The reply is parsed into a new entry, the stored rows for this device id are deleted,
        // and then the new entry is saved; any exception along the way is logged, and the success
        // dialog is then not shown.
        DeviceEntry entry = Utils.saveJson(response, "BCC50");
        DataSupport.deleteAll(DeviceEntry.class, "device_id=?", SystemBean.getInstance()
                .getDevice_id());
        Utils.save(SystemBean.getInstance().getDevice_id(), entry, "BCC50");
        successDialog.setText(Utils.getString(R.string.Operation_successfully));
        successDialog.show();

      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    @Override
    public void showNetError(String reason) {
      super.showNetError(reason);
      // A network failure redraws the screen from the stored record, which undoes the choices the
      // user had just made.
      reloadFromDatabase(LPPHumDehumModeFragment.this);
    }

    @Override
    public void showErrorCode(int code, String errorData) {
      super.showErrorCode(code, errorData);
      // An error code returned for the request triggers the same redraw from the stored record.
      reloadFromDatabase(LPPHumDehumModeFragment.this);
    }
  }

  /**
   * All three fields are written before any view is touched, so sendSettings sees the new values
   * even if a later step throws. Mode visibility is applied first, and the auto state is applied
   * only outside none mode, because updateAutoState hides the none panel.
   */
  public final void applySettings(String humidityValue, String humidityType, String auto) {
    try {
      this.humidityValue = humidityValue;
      this.humidityType = humidityType;
      this.autoState = auto;

      if (!TextUtils.isEmpty(this.humidityType)) {
        updateNoneVisibility(this.humidityType);
      }

      updateModeCheckBoxes (humidityType);

      if (!this.humidityType.equals("2")) {
        updateAutoState(auto);
      }

      // Only the displayed text is padded: "5" becomes "05 %" while the field keeps "5". A
      // non-numeric value goes to the catch, and the level label keeps its old text.
      if (Integer.parseInt(humidityValue) < 10) {
        humidityValue = "0" + humidityValue;
      }

      mTvHumiSetLevel.setText(humidityValue + " %");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Any non-null type other than "0" or "1" checks the none box.
   */
  public final void updateModeCheckBoxes(String humidityType) {
    if (humidityType.equals("0")) {
      mCbHumiHumidifier.setChecked(true);
      mCbHumiDehumidifier.setChecked(false);
      mCbHumiNone.setChecked(false);
    } else if (humidityType.equals("1")) {
      mCbHumiHumidifier.setChecked(false);
      mCbHumiDehumidifier.setChecked(true);
      mCbHumiNone.setChecked(false);
    } else {
      mCbHumiDehumidifier.setChecked(false);
      mCbHumiHumidifier.setChecked(false);
      mCbHumiNone.setChecked(true);
    }
  }
}
