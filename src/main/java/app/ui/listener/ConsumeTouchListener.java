/*
 * Touch listener whose onTouch returns true for every event, so each touch is consumed and the
 * view's own onTouchEvent never sees it.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.bosch.tt.us.bcc100.activity.dev919.Fragment_Edit;

public class ConsumeTouchListener implements View.OnTouchListener {

    public ConsumeTouchListener(Fragment_Edit fragment){

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
