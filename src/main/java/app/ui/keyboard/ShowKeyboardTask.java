/*
 * Focuses the dialog's input EditText, then asks the InputMethodManager, looked up through the
 * builder's Context, to show the soft keyboard for that field.
 */
package app.ui.keyboard;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.afollestad.materialdialogs.MaterialDialog;

public final class ShowKeyboardTask implements Runnable {
  public final MaterialDialog host;

  public final MaterialDialog.Builder holder;

  public ShowKeyboardTask(MaterialDialog host, MaterialDialog.Builder holder) {
    this.host = host;
    this.holder = holder;
  }

  @Override
  public void run() {
    host.getInputEditText().requestFocus();
    InputMethodManager imm = (InputMethodManager) this.holder.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    // SHOW_IMPLICIT asks rather than forces the keyboard to appear; a null service skips this step
    // while focus is still requested.
    if (imm != null) imm.showSoftInput(host.getInputEditText(), InputMethodManager.SHOW_IMPLICIT); // 显示软键盘
  }
}
