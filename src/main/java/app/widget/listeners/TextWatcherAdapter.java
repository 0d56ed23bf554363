package app.widget.listeners;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Empty implementations of the TextWatcher callbacks, so subclasses only override the ones they need.
 */
abstract public class TextWatcherAdapter implements TextWatcher {
    /**
     * onTextChanged is left abstract, so every subclass must still implement that one.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //empty impl
    }

    @Override
    public void afterTextChanged(Editable s) {
        //empty impl
    }
}
