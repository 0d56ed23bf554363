/*
 * Login-or-register choice screen: the login option opens LoginActivity and the register option
 * opens TermsActivity. Either way this screen finishes first and the switch uses a fade
 * transition. ButterKnife.bind wires the click routing through the generated binding class.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;

/**
 * 选择登陆
 */
public class SelectLoginActivity extends BaseActivity {



  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_login);
    // Must follow setContentView so that the bound ids exist in the view hierarchy.
    ButterKnife.bind(this);
  }

  @OnClick({R.id.tv_select_login, R.id.tv_select_register})
  public void onViewClicked(View view) {
    Intent intent;
    switch (view.getId()) {
      case R.id.tv_select_login:
        intent = new Intent(this, LoginActivity.class);
        // Finishing first removes this screen from the back stack, so pressing back on the next
        // screen does not come here.
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
        break;
      case R.id.tv_select_register:
        finish();
        startActivity(new Intent(this, TermsActivity.class));
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
        break;
    }
  }
}
