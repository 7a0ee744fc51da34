// Stand-in for maskara's MaskChangedListener (com.santalu:maskara, not served): a TextWatcher that keeps
// the text of its field in the form of a Mask and gives the masked and the typed (unmasked) text.
package com.santalu.maskara;

import android.text.Editable;
import android.text.TextWatcher;

public class MaskChangedListener implements TextWatcher {

    private final Mask mask;
    private String masked = "";
    private String unMasked = "";
    private String before = "";
    private boolean selfChange;

    public MaskChangedListener(Mask mask) {
        this.mask = mask;
    }

    /** The text as shown, literals included. */
    public String getMasked() {
        return masked;
    }

    /** The typed characters alone. */
    public String getUnMasked() {
        return unMasked;
    }

    /** True when every placeholder of the mask is filled. */
    public boolean isDone() {
        return unMasked.length() == mask.getCapacity();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!selfChange) before = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (selfChange) return;
        String input = mask.unmask(s);
        // A deletion that took away only literals takes the typed character before them too.
        if (s.length() < before.length() && input.equals(mask.unmask(before)) && !input.isEmpty()) {
            input = input.substring(0, input.length() - 1);
        }
        unMasked = input;
        masked = mask.apply(input);
        // Replaced even when unchanged, so that the field's other watchers see the new values.
        selfChange = true;
        try {
            s.replace(0, s.length(), masked);
        } finally {
            selfChange = false;
        }
        before = masked;
    }
}
