/*
 * Pull-to-refresh listener for the message list that forwards refresh gestures to the static
 * MessageList_Activity.refreshMessages with the activity held since construction.
 */
package app.ui.listener;

import com.andview.refreshview.XRefreshView;
import com.bosch.tt.us.bcc100.activity.deviceBase.MessageList_Activity;

/**
 * Only the no-argument callback reloads messages. The boolean callback is left empty.
 */
public class MessageListRefreshListener extends XRefreshView.SimpleXRefreshListener {
    public final MessageList_Activity activity;

    public MessageListRefreshListener(MessageList_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        MessageList_Activity.refreshMessages(this.activity);
    }

    /**
     * Load-more gestures therefore fetch nothing further.
     */
    @Override
    public void onLoadMore(boolean isSilent) {
    }
}
