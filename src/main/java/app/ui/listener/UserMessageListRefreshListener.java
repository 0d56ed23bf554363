/*
 * Pull-to-refresh listener on the user message list that routes each refresh gesture to the static
 * UserMessageList_Activity.reloadMessageList, passing the activity held since construction.
 */
package app.ui.listener;

import com.andview.refreshview.XRefreshView;
import com.bosch.tt.us.bcc100.activity.deviceBase.UserMessageList_Activity;

public class UserMessageListRefreshListener extends XRefreshView.SimpleXRefreshListener {
    public final UserMessageList_Activity activity;

    public UserMessageListRefreshListener(UserMessageList_Activity activity) {
        this.activity = activity;
    }

    /**
     * Delegates to reloadMessageList. The boolean callback below does nothing.
     */
    @Override
    public void onRefresh() {
        UserMessageList_Activity.reloadMessageList(activity);
    }

    /**
     * Empty override, so load-more gestures trigger no fetch from this listener.
     */
    @Override
    public void onLoadMore(boolean isSilent) {
    }
}
