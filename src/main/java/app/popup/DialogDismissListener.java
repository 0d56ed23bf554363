package app.popup;

/**
 * owner is not kept; this handler only dismisses the dialog.
 */
public class DialogDismissListener implements e.a.a.g_2.j_2 {

    public DialogDismissListener(DateRangePopup owner) {
    }

    @Override
    public void a(e.a.a.g_2 dialog, e.a.a.b_2 dialogView) {
        dialog.dismiss();
    }
}
