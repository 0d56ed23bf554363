/*
 * Guards the advanced settings behind an entry code. The user types into a field and presses
 * Enter. Only the exact text 1886 opens AdvancedSettingActivity; any other non-empty entry shows a
 * short invalid-code toast. The header back arrow closes the screen.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.device.advancedSetting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import app.device.advancedsetting.listeners.AdvancedConfirmTextWatcher;
import app.util.TextHelper;

public class AdvancedConfirmActivity extends BaseActivity implements View.OnKeyListener {
    @BindView(R.id.iv_head_left)
    public ImageView mIvHeadLeft;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView mTvHeadDesc;
    @BindView(R.id.iv_head_right)
    public ImageView mIvHeadRight;
    @BindView(R.id.et_set_lock_code)
    public EditText mEtSetLockCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_comfirm);
        // Binding must come after setContentView, since the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        mTvHeadDesc.setText(Utils.getString(R.string.Advanced_Setting));
        mIvHeadLeft.setVisibility(View.VISIBLE);
        mEtSetLockCode.clearFocus();
        mIvHeadLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The activity handles the key itself, and the text watcher is also handed the activity.
        mEtSetLockCode.setOnKeyListener(this);
        mEtSetLockCode.addTextChangedListener(new AdvancedConfirmTextWatcher(this));
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-up of Enter counts, so one press triggers once.
        if (keyCode == KeyEvent.KEYCODE_ENTER && (event.getAction() == KeyEvent.ACTION_UP)) {
            final String editValue = TextHelper.getEditTextValue(mEtSetLockCode);
            if (!TextUtils.isEmpty(editValue)) {
                switch (editValue) {
                    case "1886":
                        // This screen is not finished, so leaving the settings screen returns
                        // here.
                        startActivity(new Intent(this, AdvancedSettingActivity.class));
                        break;

                    default:
                        Toast.makeText(this, Utils.getString(R.string.Invalid_Code), Toast.LENGTH_SHORT).show();
                        break;
                }
                // The event is consumed for every non-empty entry; an empty field returns false
                // and the key goes to default handling.
                return true;
            }
        }
        return false;
    }

}
