package id.go.evrazo.smartcity.jaki.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Used to enabled or disabled a button based on text value on EditText.
 */
public class EditTextButtonEnabler implements TextWatcher {
    private View target;
    private EditText[] editTextList;
    private boolean shouldEnabled;

    /**
     * Creates listener.
     *
     * @param target Target view to enable or disabled
     * @param editTextList Target edit text to listen the change
     */
    public EditTextButtonEnabler(View target, EditText... editTextList) {
        // The varargs array is stored as given. With no fields, onTextChanged never fires and the
        // target stays disabled after startListen.
        this.target = target;
        this.editTextList = editTextList;
    }

    public void startListen() {
        // Starts disabled until the first text change evaluates the fields.
        target.setEnabled(false);
        for (EditText e : editTextList) {
            e.addTextChangedListener(this);
        }
    }

    public void stopListen() {
        // Re-enables the target unconditionally, whatever the fields contain.
        target.setEnabled(true);
        for (EditText e : editTextList) {
            e.removeTextChangedListener(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable text) {}

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Enabled only when every field has at least one character. Whitespace counts as content
        // here, unlike checkEmpty, which trims.
        shouldEnabled = true;
        for (EditText e : editTextList) {
            boolean empty = e.getText().length() == 0;
            shouldEnabled = shouldEnabled && !empty;
        }
        target.setEnabled(shouldEnabled);
    }
}
