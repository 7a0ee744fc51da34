/*
 * Implements every TextWatcher callback as a no-op, so a subclass can override only the ones it
 * needs.
 */
package app.common3;

import android.text.Editable;
import android.text.TextWatcher;

public class EmptyTextWatcher implements TextWatcher
{
    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count,
                                  final int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public void afterTextChanged(final Editable s)
    {
    }
}
