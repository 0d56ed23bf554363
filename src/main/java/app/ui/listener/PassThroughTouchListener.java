/*
 * Touch listener that returns false for every event and consumes nothing, so the view's own
 * onTouchEvent still handles each touch.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.bosch.tt.us.bcc100.activity.dev919.Fragment_Edit;

public class PassThroughTouchListener implements View.OnTouchListener{

    public PassThroughTouchListener(Fragment_Edit fragment){

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
