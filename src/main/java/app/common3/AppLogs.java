/*
 * Holds a public SLF4J logger and hides the soft keyboard. The one-argument form hands the
 * activity's focused view to the two-argument form. That form clears the view's focus and asks the
 * input method service to hide the keyboard for the view's window.
 */
package app.common3;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AppLogs
{
    public static final Logger LOG = LoggerFactory.getLogger(AppLogs.class);

    public static void hideKeyboard(final Activity activity)
    {
        hideKeyboard(activity, activity.getCurrentFocus());
    }

    public static void hideKeyboard(final Activity activity, final View view)
    {
        // With no focused view there is no window token to hide the keyboard for, so only a debug
        // line is written.
        if (view == null)
        {
            LOG.debug("View is null");
            return;
        }
        LOG.debug("View has focus: {}", view.hasFocus());
        view.clearFocus();
        final InputMethodManager imm = (InputMethodManager)
            activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
        {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        else
        {
            LOG.debug("InputMethodManager is null");
        }
    }
}
