/*
 * Tracks whether every watched text field is non-empty and reports the result to one optional
 * listener on each text change. attach reports false and registers the watcher on all fields,
 * while detach reports true and unregisters it.
 */
package app.ui.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.common.callback.Consumer;

public class FilledFieldsWatcher implements TextWatcher {

    private final TextView[] fields;
    private boolean allFilled;
    private Consumer<Boolean> listener;

    public FilledFieldsWatcher(TextView... views) {
        fields = views;
    }

    private void notifyListener(boolean allFilled) {
        if (listener != null) listener.accept(allFilled);
    }

    /**
     * Recomputes from scratch: the flag starts true and any zero-length field turns it false, so
     * with no fields it stays true. The result goes to the listener, if set, even when unchanged.
     */
    public void validate() {
        allFilled = true;

        for (TextView editText : fields) {
            boolean filled = editText.getText().length() != 0;
            allFilled = allFilled && filled;
        }

        notifyListener(allFilled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // nothing to implement
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        validate();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // nothing to implement
    }

    public void setListener(Consumer<Boolean> listener) {
        this.listener = listener;
    }

    /**
     * Reports false instead of running validate, so fields that already hold text still read as
     * unfilled until the next edit.
     */
    public void attach() {
        notifyListener(false);
        for (TextView editText : fields) {
            editText.addTextChangedListener(this);
        }
    }

    public void detach() {
        notifyListener(true);
        for (TextView editText : fields) {
            editText.removeTextChangedListener(this);
        }
    }

}
