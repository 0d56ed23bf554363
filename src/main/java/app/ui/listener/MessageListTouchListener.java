package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.MessageList_Activity;

public class MessageListTouchListener implements View.OnTouchListener {
    public final MessageList_Activity activity;

    public MessageListTouchListener(MessageList_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Closes any slid row on every touch event. Returning false still lets the list handle
        // the touch.
        activity.listView.closeSlidedItem();
        return false;
    }
}
