package app.ui.keyboard;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import app.ui.ids.ConfirmDialog;

public final class ShowKeyboardTask implements Runnable {
  public final ConfirmDialog host;

  public final ConfirmDialog.ConfirmDialogBuilder holder;

  public ShowKeyboardTask(ConfirmDialog host, ConfirmDialog.ConfirmDialogBuilder holder) {
    this.host = host;
    this.holder = holder;
  }

  @Override
  public void run() {
    // Focus has to come first, because the input method shows itself for the focused view.
    host.inputView.requestFocus();
    // getSystemService may return null, which is why the next line checks imm before using it.
    InputMethodManager imm = (InputMethodManager) this.holder.context.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) imm.showSoftInput(host.inputView, InputMethodManager.SHOW_IMPLICIT); // 显示软键盘
  }
}
