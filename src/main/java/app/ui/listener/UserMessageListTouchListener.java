/*
 * On any touch of the message list, closes whichever item is currently slid open, then returns
 * false so the list still receives and handles the touch itself.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.bosch.tt.us.bcc100.activity.deviceBase.UserMessageList_Activity;

public class UserMessageListTouchListener implements View.OnTouchListener {
    public final UserMessageList_Activity activity;

    public UserMessageListTouchListener(UserMessageList_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.messageListView.closeSlidedItem();
        return false;
    }
}
