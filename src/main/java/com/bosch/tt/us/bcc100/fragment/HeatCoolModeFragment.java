/*
 * Shows and changes the operating mode (off, cool, heat, auto, em) of the device row returned by
 * Utils.getDatabaseEntry(). onCreateView draws the stored power and mode. A tap ticks one checkbox
 * right away and calls sendPowerRequest. When the stored power is "4", that first sends a power
 * request whose PowerCallback then sends the mode request. ModeCallback saves the mode the server
 * returns, or puts the stored mode back on failure. All methods share the static currentEntry and
 * the mode and offFlag fields, and both callbacks reload currentEntry from the database after
 * saving.
 */
package com.bosch.tt.us.bcc100.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import api.NetRequest;
import api.callback.ResultHandler;

import org.json.JSONObject;

public class HeatCoolModeFragment extends Fragment {

    /**
     * Cached device row that every draw and request reads; it is static, so all instances and both
     * callbacks share it, and it is replaced after each successful save so it matches the
     * database.
     */
    public static DeviceEntry currentEntry;
    @BindView(R.id.iv_modeset_off)
    public ImageView mIvModesetOff;
    @BindView(R.id.iv_modeset_em)
    public ImageView mIvModesetEm;
    @BindView(R.id.tv_modeset_em)
    public TextView mTvModesetEm;
    @BindView(R.id.ll_modeset_em)
    public RelativeLayout mLlModesetEm;
    @BindView(R.id.iv_modeset_auto)
    public ImageView mIvModesetAuto;
    @BindView(R.id.tv_modeset_auto)
    public TextView mTvModesetAuto;

    /**
     * Mode code sent to the server and used to pick the tick: 0 off, 1 cool, 2 heat, 3 auto, 4 em,
     * as set in onClick and applyMode.
     */
    public int mode = 0;
    /**
     * Shown by ModeCallback.handleData once the server confirms a mode change.
     */
    public CopySuccessDialog successDialog;
    /**
     * Captured in onCreateView; sendPowerRequest, sendModeRequest and both callback constructors
     * use it, so they must only run after the view is created.
     */
    public Context context;
    /**
     * Held so onDestroyView can release the bound views.
     */
    public Unbinder unbinder;
    @BindView(R.id.tv_modeset_onoff)
    public TextView mTvModesetOnoff;
    @BindView(R.id.iv_modeset_modeheat)
    public ImageView mIvModesetModeheat;
    @BindView(R.id.tv_modeset_heat)
    public TextView mTvModesetHeat;
    @BindView(R.id.iv_modeset_modecool)
    public ImageView mIvModesetModecool;
    @BindView(R.id.tv_modeset_cool)
    public TextView mTvModesetCool;
    @BindView(R.id.iv_modeset_modeauto)
    public ImageView mIvModesetModeauto;
    @BindView(R.id.iv_modeset_modeem)
    public ImageView mIvModesetModeem;
    @BindView(R.id.iv_modeset_heat)
    public ImageView mIvModesetHeat;
    @BindView(R.id.iv_modeset_cool)
    public ImageView mIvModesetCool;
    @BindView(R.id.ll_modeset_heat)
    public LinearLayout mLlModesetHeat;
    @BindView(R.id.ll_modeset_cool)
    public LinearLayout mLlModesetCool;
    @BindView(R.id.ll_modeset_auto)
    public LinearLayout mLlModesetAuto;

    // 1 when the user chose "off", so no mode request follows the power request
    public int offFlag = 0;
    @BindView(R.id.ll_modeset)
    public LinearLayout mLlModeset;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_heat_cool_mode, container, false);
        successDialog = new CopySuccessDialog(getActivity());
        // Binding must come before any view field is touched; the try block below draws into these
        // views.
        unbinder = ButterKnife.bind(this, contentView);
        context = getContext();
        try {
            // Any exception here, such as a missing entry, a non-numeric mode or a heat_type
            // without two dash-separated numbers, is only printed, so the views keep their layout
            // defaults.
            currentEntry = Utils.getDatabaseEntry();
            String power = currentEntry.getPower();
            updatePowerViews(power);
            String stringMode = currentEntry.getMode();
            // When power is "4", updatePowerViews has already ticked off; applying the stored mode
            // would replace that tick, so it runs only when a mode is stored and power is not "4".
            if ((!stringMode.equals("")) && !power.equals("4")) applyMode(Integer.parseInt(stringMode));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view references; refreshState and the ModeCallback error paths check
        // getView() so they do not draw into an unbound fragment.
        unbinder.unbind();
    }

    /**
     * Each branch ticks the chosen box and clears the others before any reply arrives; the
     * callbacks later confirm the choice or redraw from the stored state.
     */
    @OnClick({R.id.iv_modeset_off, R.id.ll_modeset_heat, R.id.ll_modeset_cool, R.id.ll_modeset_auto, R.id.ll_modeset_em})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_modeset_off:
                // offFlag 1 stops PowerCallback from sending a mode request, and makes
                // sendPowerRequest send nothing when power is already "4".
                offFlag = 1;
                mode = 0;
                mIvModesetCool.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetHeat.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetAuto.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetEm.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetOff.setImageResource(R.drawable.copy_cb_check);
                sendPowerRequest();
                break;
            case R.id.ll_modeset_heat:
                offFlag = 0;
                mode = 2;
                mIvModesetCool.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetHeat.setImageResource(R.drawable.copy_cb_check);
                mIvModesetAuto.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetEm.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetOff.setImageResource(R.drawable.copy_cb_discheck);
                sendPowerRequest();
                break;
            case R.id.ll_modeset_cool:
                offFlag = 0;
                mode = 1;
                mIvModesetCool.setImageResource(R.drawable.copy_cb_check);
                mIvModesetHeat.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetAuto.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetEm.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetOff.setImageResource(R.drawable.copy_cb_discheck);
                sendPowerRequest();
                break;
            case R.id.ll_modeset_auto:
                offFlag = 0;
                mode = 3;
                mIvModesetCool.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetHeat.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetAuto.setImageResource(R.drawable.copy_cb_check);
                mIvModesetEm.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetOff.setImageResource(R.drawable.copy_cb_discheck);
                sendPowerRequest();
                break;
            case R.id.ll_modeset_em:
                offFlag = 0;
                mode = 4;
                mIvModesetCool.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetHeat.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetAuto.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetEm.setImageResource(R.drawable.copy_cb_check);
                mIvModesetOff.setImageResource(R.drawable.copy_cb_discheck);
                sendPowerRequest();
                break;
        }
    }

    /**
     * Decides whether a tap needs a power request first. For example, a heat tap while power is
     * "4" sends power "1", and the heat mode request follows only after that reply.
     */
    public void sendPowerRequest() {
        // While power is "4", the unit is first switched on with "1" and PowerCallback then sends
        // the mode request; off chosen while power is "4" sends nothing. Otherwise only the mode
        // request is sent, and choosing off sends mode 0.
        if (currentEntry.getPower().equals("4") && offFlag == 1) return;
        if (currentEntry.getPower().equals("4"))
            NetRequest.getInstance(context).setPower(SystemBean.getInstance().getDevice_id(), "1", getContext(), new PowerCallback());
        else {
            sendModeRequest();
        }
    }

    public final void sendModeRequest() {
        // Shows a wait message before the request; the success paths of both callbacks cancel the
        // progress dialog.
        Utils.showWaitMess(context);

        // The mode travels as a decimal string, for example mode 3 becomes "3", together with the
        // device id and the stored mode_id.
        NetRequest.getInstance(context).setModelModeSimple(
                SystemBean.getInstance().getDevice_id(), currentEntry.getMode_id(), mode + "",this, new ModeCallback()
        );
    }
    /**
     * Static so that callbacks can redraw the fragment. It returns early once the view is
     * destroyed, because the bound fields are then unusable.
     */
    public static void refreshState(HeatCoolModeFragment fragment){
        if (fragment.getView() == null) return;
        fragment.reloadState();
    }
    /**
     * Handles the reply to the power request sent by sendPowerRequest, and chains the mode request
     * when it succeeds.
     */
    public class PowerCallback extends ResultHandler {
        public PowerCallback() {
            super(HeatCoolModeFragment.this.context);
        }

        @Override
        public void showErrorCode(int errorCode, String errorMess) {
            super.showErrorCode(errorCode, errorMess);
            // On failure the optimistic tick is replaced by a redraw from the stored power, which
            // is still the old value.
            refreshState(HeatCoolModeFragment.this);
        }

        @Override
        public void showNetError(String errorCode) {
            super.showNetError(errorCode);
            refreshState(HeatCoolModeFragment.this);
        }

        @Override
        public void handleData(JSONObject jsonObject) {
            NetProgressBar.cancelProgressDialog();
            try {
                LogUtil.i("HeatCoolModeFragment", "power=" + "Result::" + jsonObject.toString());
                // A reply without a "power" key throws JSONException, which is caught, so nothing
                // is saved and no mode request is sent.
                String currentPower=jsonObject.getString("power");
                DeviceEntry entry=Utils.getDatabaseEntry();
                entry.setPower(currentPower);
                entry.save();
                // Reloads the row so currentEntry holds the saved power before the views are
                // redrawn.
                currentEntry=Utils.getDatabaseEntry();
                if (!currentEntry.getMode().equals(""))
                    applyMode(mode);

                updatePowerViews(currentPower);
                // Sends the mode request only after the new power has been saved and drawn;
                // offFlag 1 (off chosen) ends the chain here.
                if (offFlag == 0) sendModeRequest();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Redraws from the stored power only; the mode ticks are not rebuilt from the stored mode.
     */
    public final void reloadState() {
        currentEntry=Utils.getDatabaseEntry();
        String currentPower=currentEntry.getPower();
        updatePowerViews(currentPower);
    }

    /**
     * The parameter shadows the field, so this.mode is needed to store the choice that later
     * requests and updatePowerViews read.
     */
    public final void applyMode(int mode) {
        // An empty stored mode means no mode is known, so the ticks stay as they are, even for a
        // valid argument.
        if (currentEntry.getMode().equals("")) return;
        // Codes outside 0 to 4 match no case, which leaves the field and the ticks unchanged.
        switch (mode) {
            case 0:
                this.mode = 0;
                mIvModesetCool.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetHeat.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetAuto.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetEm.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetOff.setImageResource(R.drawable.copy_cb_check);

                break;
            case 1:
                this.mode = 1;
                mIvModesetCool.setImageResource(R.drawable.copy_cb_check);
                mIvModesetHeat.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetAuto.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetEm.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetOff.setImageResource(R.drawable.copy_cb_discheck);

                break;
            case 2:
                this.mode = 2;
                mIvModesetCool.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetHeat.setImageResource(R.drawable.copy_cb_check);
                mIvModesetAuto.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetEm.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetOff.setImageResource(R.drawable.copy_cb_discheck);

                break;
            case 3:
                this.mode = 3;
                mIvModesetCool.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetHeat.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetAuto.setImageResource(R.drawable.copy_cb_check);
                mIvModesetEm.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetOff.setImageResource(R.drawable.copy_cb_discheck);

                break;
            case 4:
                this.mode = 4;
                mIvModesetCool.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetHeat.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetAuto.setImageResource(R.drawable.copy_cb_discheck);
                mIvModesetEm.setImageResource(R.drawable.copy_cb_check);
                mIvModesetOff.setImageResource(R.drawable.copy_cb_discheck);

                break;
        }
    }

    /**
     * Handles the reply to setModelModeSimple. On success it saves the new mode; on failure it
     * puts the ticks back to the stored mode.
     */
    public class ModeCallback extends ResultHandler {
        public ModeCallback() {
            super(HeatCoolModeFragment.this.context);
        }

        @Override
        public void showErrorCode(int errorCode, String errorMess) {
            super.showErrorCode(errorCode, errorMess);
            // currentEntry still holds the mode from before the failed request, so applying it
            // undoes the optimistic tick from onClick.
            String stringMode = currentEntry.getMode();
            LogUtil.i("HeatCoolModeFragment", "Mode==" + "," + stringMode);
            // Skips the revert when no mode is stored or the view is gone; a non-numeric stored
            // mode would throw NumberFormatException here.
            if (!TextUtils.isEmpty(stringMode) && getView() != null)
                applyMode(Integer.parseInt(stringMode));

        }

        @Override
        public void showNetError(String errorCode) {
            super.showNetError(errorCode);
            String stringMode = currentEntry.getMode();
            LogUtil.i("HeatCoolModeFragment", "Mode==" + "," + stringMode);
            if (!TextUtils.isEmpty(stringMode) && getView() != null)
                applyMode(Integer.parseInt(stringMode));
        }

        @Override
        public void handleData(JSONObject jsonObject) {
            NetProgressBar.cancelProgressDialog();
            try {
                LogUtil.i("HeatCoolModeFragment", "result::" + jsonObject);
                // The server's reply is saved as the mode, not the value that was sent. A missing
                // key throws before anything is saved.
                String newMode=jsonObject.getString("mode");
                DeviceEntry entry=Utils.getDatabaseEntry();
                entry.setMode(newMode);
                entry.save();
                currentEntry=Utils.getDatabaseEntry();
                // Parsed after the save, so a non-numeric reply is already stored when
                // NumberFormatException skips the dialog and the view update.
                mode = Integer.parseInt(jsonObject.getString("mode"));
                successDialog.setText(Utils.getString(R.string.Operation_successfully));
                successDialog.show();
                // Mode 0 greys the heat, cool and auto rows; any other mode gives them their
                // normal colours.
                if (mode == 0) updateModeViews(true);
                else updateModeViews(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Changes only the heat, cool and auto icons and labels; the em row's look is set separately
     * in updatePowerViews.
     */
    public void updateModeViews(boolean off) {
        if (off) {
            mTvModesetHeat.setTextColor(Utils.getColor(R.color.mode_off));
            mIvModesetModeheat.setImageResource(R.drawable.mode_set_off_heat);
            mTvModesetCool.setTextColor(Utils.getColor(R.color.mode_off));
            mIvModesetModecool.setImageResource(R.drawable.mode_set_off_cool);
            mTvModesetAuto.setTextColor(Utils.getColor(R.color.mode_off));
            mIvModesetModeauto.setImageResource(R.drawable.mode_set_auto_off);
        } else {
            mIvModesetModeheat.setImageResource(R.drawable.mode_set_on_heat);
            mTvModesetHeat.setTextColor(getResources().getColor(R.color.text_color));
            mIvModesetModecool.setImageResource(R.drawable.mode_set_on_cool);
            mTvModesetCool.setTextColor(getResources().getColor(R.color.text_color));
            mIvModesetModeauto.setImageResource(R.drawable.mode_set_auto_hc);
            mTvModesetAuto.setTextColor(getResources().getColor(R.color.text_color));
        }
    }

    /**
     * Draws every checkbox and mode row for the given power and the device's heat_type. Power "4"
     * forces the off tick and grey rows; any other power uses normal colours and ticks the box for
     * the field mode.
     */
    public void updatePowerViews(String currentPower) {

        // heat_type must hold at least two dash-separated integers; otherwise the index or
        // parseInt throws, and the caller's try block, if there is one, catches it.
        String heatType[] = currentEntry.getHeat_type().split("-");
        int a = Integer.parseInt(heatType[0]);
        int b = Integer.parseInt(heatType[1]);
        // Power "4" draws the off state whatever the field mode holds: only off is ticked, and the
        // rows are greyed but still enabled so the user can pick a mode.
        if (currentPower.equals("4")) {
            mIvModesetCool.setImageResource(R.drawable.copy_cb_discheck);
            mIvModesetHeat.setImageResource(R.drawable.copy_cb_discheck);
            mIvModesetAuto.setImageResource(R.drawable.copy_cb_discheck);
            mIvModesetEm.setImageResource(R.drawable.copy_cb_discheck);
            mIvModesetOff.setImageResource(R.drawable.copy_cb_check);
            updateModeViews(true);
            mLlModesetHeat.setEnabled(true);
            mLlModesetCool.setEnabled(true);
            mLlModesetAuto.setEnabled(true);
            if (a == 2) {
                // With a equal to 2, this tests whether b is odd. For example, heat_type "2-3"
                // gives 3 % 2 = 1, so the em row is shown and enabled, while "2-2" gives 0 and the
                // em row is shown but disabled.
                if (b % a == 1) {

                    if (currentPower.equals("4")) {
                        mTvModesetEm.setTextColor(Utils.getColor(R.color.mode_off));
                        mIvModesetModeem.setImageResource(R.drawable.emergency_off_01);
                    } else {
                        mTvModesetEm.setTextColor(Utils.getColor(R.color.mode_on));
                        mIvModesetModeem.setImageResource(R.drawable.emergency_off_02);
                    }
                    mLlModesetEm.setEnabled(true);
                    mLlModesetEm.setVisibility(View.VISIBLE);

                    mTvModesetEm.setVisibility(View.VISIBLE);
                } else {
                    mTvModesetEm.setTextColor(Utils.getColor(R.color.mode_off));
                    mIvModesetModeem.setImageResource(R.drawable.emergency_off_01);
                    mLlModesetEm.setEnabled(false);
                    mLlModesetEm.setVisibility(View.VISIBLE);
                    mTvModesetEm.setVisibility(View.VISIBLE);
                }
            } else if (a == 4) {
                if (currentPower.equals("4")) {
                    mTvModesetEm.setTextColor(Utils.getColor(R.color.mode_off));
                    mIvModesetModeem.setImageResource(R.drawable.emergency_off_01);
                } else {
                    mTvModesetEm.setTextColor(Utils.getColor(R.color.mode_on));
                    mIvModesetModeem.setImageResource(R.drawable.emergency_off_02);
                }
                mLlModesetEm.setEnabled(true);
                mLlModesetEm.setVisibility(View.VISIBLE);
                mTvModesetEm.setVisibility(View.VISIBLE);
            } else {
                mLlModesetEm.setVisibility(View.GONE);
                mTvModesetEm.setVisibility(View.GONE);
            }
            // While power is "4" the em checkbox image itself is disabled, whatever branch ran
            // above.
            mIvModesetEm.setEnabled(false);
        } else {
            // Power other than "4" restores the normal colours of the heat, cool and auto rows.
            // The em row follows the same a and b rules as above, but uses the on colour where it
            // is enabled.
            updateModeViews(false);
            mLlModesetHeat.setEnabled(true);
            mLlModesetCool.setEnabled(true);
            mLlModesetAuto.setEnabled(true);
            if (a == 2) {
                if (b % a == 1) {
                    mTvModesetEm.setTextColor(Utils.getColor(R.color.mode_on));
                    mIvModesetModeem.setImageResource(R.drawable.emergency_off_02);
                    mLlModesetEm.setEnabled(true);
                    mLlModesetEm.setVisibility(View.VISIBLE);
                    mTvModesetEm.setVisibility(View.VISIBLE);
                    // Only the enabled em cases make the em checkbox image visible; the disabled
                    // and hidden cases leave its visibility as it was.
                    mIvModesetEm.setVisibility(View.VISIBLE);
                } else {
                    mTvModesetEm.setTextColor(Utils.getColor(R.color.mode_off));
                    mIvModesetModeem.setImageResource(R.drawable.emergency_off_01);
                    mLlModesetEm.setEnabled(false);
                    mLlModesetEm.setVisibility(View.VISIBLE);
                    mTvModesetEm.setVisibility(View.VISIBLE);
                }
            } else if (a == 4) {
                mTvModesetEm.setTextColor(Utils.getColor(R.color.mode_on));
                mIvModesetModeem.setImageResource(R.drawable.emergency_off_02);
                mLlModesetEm.setEnabled(true);
                mLlModesetEm.setVisibility(View.VISIBLE);
                mTvModesetEm.setVisibility(View.VISIBLE);
                mIvModesetEm.setVisibility(View.VISIBLE);
            } else {
                mLlModesetEm.setVisibility(View.GONE);
                mTvModesetEm.setVisibility(View.GONE);
            }

            // The cool, heat and auto checkboxes are made visible each time power is not "4".
            mIvModesetCool.setVisibility(View.VISIBLE);
            mIvModesetHeat.setVisibility(View.VISIBLE);
            mIvModesetAuto.setVisibility(View.VISIBLE);
            // Only the box for the current mode is ticked and the others are not cleared. A single
            // tick therefore depends on onClick or applyMode having cleared them first, which
            // happens in PowerCallback but not in reloadState.
            switch (mode) {
                case 0:
                    mIvModesetOff.setImageResource(R.drawable.copy_cb_check);
                    break;
                case 1:
                    mIvModesetCool.setImageResource(R.drawable.copy_cb_check);

                    break;
                case 2:
                    mIvModesetHeat.setImageResource(R.drawable.copy_cb_check);

                    break;
                case 3:
                    mIvModesetAuto.setImageResource(R.drawable.copy_cb_check);

                    break;
                case 4:
                    mIvModesetEm.setImageResource(R.drawable.copy_cb_check);
                    break;
            }
        }
    }
}
