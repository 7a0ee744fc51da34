/*
 * Static helpers for EditText fields: emptiness checks (with or without error messages), null for
 * blank text, and a per-field listener that toggles a target view.
 */
package id.go.evrazo.smartcity.jaki.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Utility methods used to interact with EditText.
 */
public final class EditTextUtil {

    /**
     * Trims first, so whitespace-only input counts as empty. Every empty field gets the error
     * message, not just the first. The result is true when at least one field was empty, and false
     * for no fields.
     */
    public static final boolean checkEmpty(int stringId, EditText... editTexts) {
        boolean hasError = false;
        for (EditText editText : editTexts) {
            String text = editText.getText().toString().trim();
            if (text.length() == 0) {
                editText.setError(editText.getContext().getString(stringId));
                hasError = true;
            }
        }
        return hasError;
    }

    /**
     * Same trimmed check, but no error message is set on any field.
     */
    public static final boolean checkEmpty(EditText... editTexts) {
        boolean hasError = false;
        for (EditText editText : editTexts) {
            String text = editText.getText().toString().trim();
            if (text.length() == 0) {
                hasError = true;
            }
        }
        return hasError;
    }

    public static final String getTextOrNull(EditText editText) {
        String text = editText.getText().toString();
        // No trimming here: a field holding only spaces is returned as is, and only zero length
        // gives null.
        return (text.length() == 0) ? null : text;
    }

    /**
     * Each field gets its own watcher that sets the target from that field alone. The target
     * therefore follows whichever field changed last, not whether all fields are filled.
     */
    public static void addButtonEnableListener(final View target, final EditText... editTexts) {
        for (final EditText editText : editTexts) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable text) {
                }

                @Override
                public void onTextChanged(CharSequence text, int start, int before, int count) {
                    target.setEnabled(editText.getText().length() != 0);
                }
            });
        }
    }
}
