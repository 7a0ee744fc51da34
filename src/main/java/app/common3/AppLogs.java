package app.common3;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import a10.d_2;
import a10.f_2;

public final class AppLogs
{
    public static final d_2 LOG = f_2.k(AppLogs.class);

    /**
     * Uses the focused view. With nothing focused, the call only logs.
     */
    public static void hideKeyboard(final Activity activity)
    {
        hideKeyboard(activity, activity.getCurrentFocus());
    }

    public static void hideKeyboard(final Activity activity, final View view)
    {
        if (view == null)
        {
            LOG.h("View is null");
            return;
        }
        LOG.k("View has focus: {}", view.hasFocus());
        view.clearFocus();
        final InputMethodManager imm = (InputMethodManager)
            activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
        {
            // The window token picks the window whose keyboard is hidden. Flags 0 asks for no
            // special hide behaviour.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        else
        {
            LOG.h("InputMethodManager is null");
        }
    }
}
