/*
 * Firmware update screen: shows the device's saved firmware version and compares it with the
 * version in the shared SystemBean, enabling the update button only when they differ. Pressing
 * update sends a device version query through NetRequest. A success, or an error code of 200,
 * posts DEVICE_UPDATE on the event bus and closes the screen. The info icon fetches a contact
 * record and shows it in an UpdateInfoPopup. The activity registers with the event bus in onCreate
 * and unregisters in onDestroy.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import api.NetRequest;
import api.callback.ResultHandler;

import app.popup.UpdateInfoPopup;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.bean.SystemBean;
import com.bosch.tt.us.bcc100.bean.bean_database.DeviceEntry;
import com.bosch.tt.us.bcc100.util.EventBusUtils;
import com.bosch.tt.us.bcc100.util.LogUtil;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import com.bosch.tt.us.bcc100.util.Constant;

/**
 * 版本升级界面~
 */
public class SystemUpdateActivity extends BaseActivity implements View.OnClickListener {
  /**
   * Static, so it is shared across instances; each onCreate reassigns it.
   */
  public static DeviceEntry databaseEntry;
  public SystemBean systemBean;
  public ImageView ivHeadLeft;
  public AutoResizeTextView tvHeadDesc;
  public ImageView ivSystemupPic;
  public TextView tvSystemupMode;
  public TextView tvSystemupVersion;
  public TextView tvSystemupNewversion;
  public Button btnSystemupUpdate;
  public UpdateInfoPopup factoryPopup;
  /**
   * A second, separate inflation of the same layout, used only as the anchor passed to
   * showAnchored.
   */
  public View contentView;
  public ImageView ivUpdateInfo;

  /**
   * Static entry point used by the network callbacks to refresh and close the given instance.
   */
  public static void finishUpdate(SystemUpdateActivity that) {
    that.postRefreshAndFinish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_systemupdate);
    contentView = View.inflate(SystemUpdateActivity.this, R.layout.activity_systemupdate, null);

    EventBusUtils.register(this);

    ivHeadLeft = (ImageView) findViewById(R.id.iv_head_left);
    tvHeadDesc = (AutoResizeTextView) findViewById(R.id.tv_head_desc);
    ImageView ivHeadRight = (ImageView) findViewById(R.id.iv_head_right);

    tvHeadDesc.setText(R.string.system_update);
    ivUpdateInfo = (ImageView) findViewById(R.id.iv_update_info);

    ivSystemupPic = (ImageView) findViewById(R.id.iv_systemup_pic);
    tvSystemupMode = (TextView) findViewById(R.id.tv_systemup_mode);
    tvSystemupVersion = (TextView) findViewById(R.id.tv_systemup_version);
    tvSystemupNewversion = (TextView) findViewById(R.id.tv_systemup_newversion);
    btnSystemupUpdate = (Button) findViewById(R.id.btn_systemup_update);
    double screenWidth = Utils.getScreenWidth();
    // The popup is 90% of the screen width; for example, a width of 1080 gives 972.
    factoryPopup = new UpdateInfoPopup(SystemUpdateActivity.this, (int) (screenWidth * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);

    databaseEntry = Utils.getDatabaseEntry();
    systemBean = SystemBean.getInstance();

    // A missing or empty firmware value is saved as "1.0" and read back, so the display and the
    // comparison below both use the stored value.
    if (databaseEntry.getFireware() == null || databaseEntry.getFireware().equals("")) {
      databaseEntry.setFireware("1.0");
      databaseEntry.save();
      databaseEntry = Utils.getDatabaseEntry();
    }

    tvSystemupVersion.setText(databaseEntry.getFireware());
    Utils.setOnLineImage(ivSystemupPic, systemBean.getModel(), systemBean.getResource());
    tvSystemupMode.setText(systemBean.getMemo());

    try {
      // Equal non-empty versions disable the button; for example, "1.2" and "1.2" disable it.
      // "1.3" against "1.2", or an empty system version, takes the enabled path and shows the new
      // version.
      if (!TextUtils.isEmpty(systemBean.getSystemVersion()) && systemBean.getSystemVersion().equals(databaseEntry.getFireware())) {
        btnSystemupUpdate.setBackgroundResource(R.drawable.shape_btn_base_back_long_disable);
        btnSystemupUpdate.setEnabled(false);
        tvSystemupNewversion.setVisibility(View.GONE);
      } else {
        btnSystemupUpdate.setBackgroundResource(R.drawable.sele_btn_base_back_long);
        btnSystemupUpdate.setEnabled(true);
        tvSystemupNewversion.setText(formatVersionText(systemBean.getSystemVersion()));
      }
    } catch (Exception e) {
      // Any exception during the comparison falls back to the enabled state.
      btnSystemupUpdate.setBackgroundResource(R.drawable.sele_btn_base_back_long);
      btnSystemupUpdate.setEnabled(true);
      tvSystemupNewversion.setText(formatVersionText(systemBean.getSystemVersion()));
    }

    ivHeadLeft.setOnClickListener(this);
    btnSystemupUpdate.setOnClickListener(this);
    ivUpdateInfo.setOnClickListener(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBusUtils.unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void SystemUpdateBus(String string) {
    LogUtil.i(this, "SystemUpdateBus 收到：" + string);
  }

  /**
   * Puts the version between the brackets of the "now_version" text.
   */
  public final String formatVersionText(String version) {
    String mainText = Utils.getString(R.string.now_version);
    // Replaces the text between the brackets and keeps both brackets; for example, "A[B]C" with
    // "2.0" gives "A[2.0]C". With no '[' the prefix is empty, and with no ']' substring(-1) throws
    // StringIndexOutOfBoundsException.
    return mainText.substring(0, mainText.indexOf("[") + 1) + version + mainText.substring(mainText.indexOf("]"), mainText.length());
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_head_left:
        finish();
        break;
      case R.id.iv_update_info: {
        Utils.showWaitMess(this);
        // The wait message stays up until FactoryInfoCallback.handleData cancels the progress
        // dialog.
        NetRequest.getInstance(SystemUpdateActivity.this).queryRecord(SystemBean.getInstance().getDevice_id(), this, new FactoryInfoCallback(SystemUpdateActivity.this));
        break;
      }
      case R.id.btn_systemup_update: {
        Utils.showWaitMess(SystemUpdateActivity.this);
        // The response body is not read; a successful reply alone triggers the refresh and close
        // in UpdateCallback.
        NetRequest.getInstance(SystemUpdateActivity.this).queryDeviceVersion(SystemBean.getInstance().getDevice_id(), SystemUpdateActivity.this, new UpdateCallback());
        break;
      }
      default:
        break;
    }
  }

  public final void postRefreshAndFinish() {
    // Posted before finishing so that subscribers can refresh their device data.
    EventBusUtils.post(Constant.DEVICE_UPDATE);
    finish();
  }

  public class UpdateCallback extends ResultHandler {

    public UpdateCallback() {
      super(SystemUpdateActivity.this);
    }

    @Override
    public void handleData(JSONObject data) {
      NetProgressBar.cancelProgressDialog();
      finishUpdate(SystemUpdateActivity.this);
    }

    @Override
    public void showErrorCode(int ret, String msg) {
      super.showErrorCode(ret, msg);
      // After the default error handling, code 200 is still treated as success.
      if (ret == 200) {
        finishUpdate(SystemUpdateActivity.this);
      }
    }
  }

  public class FactoryInfoCallback extends ResultHandler {

    public FactoryInfoCallback(Context context) {
      super(context);
    }

    @Override
    public void handleData(JSONObject data) {
      NetProgressBar.cancelProgressDialog();

      String addr;
      String tel2;
      String tel;
      String sale;
      String home;

      LogUtil.i("SystemUpdateActivity", "factoryInfoResult:" + data.toString());
      try {
        addr = data.getString("addr");
        tel2 = data.getString("faq");
        home = data.getString("home");
        tel = data.getString("tel");

        // A "faq" value of "a,b" gives tel2 "a" and sale "b"; anything after a second comma is
        // dropped. With no comma, sale is empty.
        if (tel2.contains(",")) {
          String[] faqs = tel2.split(",");
          tel2 = faqs[0];
          sale = faqs[1];
        } else {
          sale = "";
        }

        factoryPopup.setContactTexts(home, tel2, sale, tel, addr);
        // If any of the four keys is missing, getString throws before this point, so the popup is
        // not shown and only the stack trace is printed.
        factoryPopup.showAnchored(contentView);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    @Override
    public void showNetError(String errorMsg) {
      super.showNetError(errorMsg);
    }

    @Override
    public void showErrorCode(int ret, String msg) {
      super.showErrorCode(ret, msg);
    }
  }
}
