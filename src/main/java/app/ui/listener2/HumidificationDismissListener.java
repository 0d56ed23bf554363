package app.ui.listener2;

import app.ui.ids.ConfirmDialog;
import app.ui.ids.DialogView;
import com.bosch.tt.us.bcc100.activity.deviceBase.Humidification_Activity;

/**
 * Humidification dialog button that only closes the dialog and keeps no state.
 */
public class HumidificationDismissListener implements ConfirmDialog.DialogButtonListener {
    public HumidificationDismissListener(Humidification_Activity activity) {

    }

    @Override
    public void onButtonClick(ConfirmDialog dialog, DialogView which) {
        dialog.dismiss();
    }
}
