package app.ui.listener;

import app.ui.ids.b_2;
import app.ui.ids.g_2;

import com.bosch.tt.us.bcc100.activity.dev919.ListCallback;

/**
 * Dialog handler that only dismisses the confirm dialog; the list argument is ignored.
 */
public class ListDismissCallback implements g_2.j_2 {

    public ListDismissCallback(ListCallback list){
    }

    @Override
    public void a(g_2 confirmDialog, b_2 dialogView) {
        confirmDialog.dismiss();
    }
}
