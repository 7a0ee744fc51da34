/*
 * Clears focus from a view and hides the soft keyboard for its window. It defaults to the
 * activity's focused view; when there is no view, it only logs.
 */
package id.go.evrazo.smartcity.jaki.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class KeyboardUtil {
    public static final Logger logger = LoggerFactory.getLogger(KeyboardUtil.class);

    public static void mayHideSoftKeyboard(Activity activity) {
        // getCurrentFocus returns null when nothing is focused, in which case the call below does
        // nothing.
        View currentFocus = activity.getCurrentFocus();
        mayHideSoftKeyboard(activity, currentFocus);
    }

    public static void mayHideSoftKeyboard(Activity activity, View view) {
        if (view == null) {
            logger.debug("View is null");
            return;
        }
        logger.debug("View has focus: {}", view.hasFocus());
        // Focus is cleared before hiding, so the field no longer holds input focus once the
        // keyboard closes.
        view.clearFocus();

        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            IBinder windowToken = view.getWindowToken();
            // The window token identifies which window's input to hide. Flags of 0 hide the
            // keyboard regardless of how it was shown.
            imm.hideSoftInputFromWindow(windowToken, 0);
        } else {
            logger.debug("InputMethodManager is null");
        }
    }
}
