package app.ui.listener2;

import com.andview.refreshview.XRefreshView;
import com.bosch.tt.us.bcc100.activity.deviceBase.MessageList_Activity;

/**
 * Only the no-argument callback reloads messages. The boolean callback is left empty.
 */
public class MessageListRefreshListener extends XRefreshView.d_2 {
    public final MessageList_Activity activity;

    public MessageListRefreshListener(MessageList_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        MessageList_Activity.refreshMessages(this.activity);
    }

    @Override
    public void a(boolean isSilent) {
    }
}
