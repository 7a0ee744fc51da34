/*
 * Shows a message for Snackbar.LENGTH_SHORT in a Material snackbar, which finds its parent by
 * walking up from the given anchor view.
 */
package id.go.evrazo.smartcity.jaki.utils;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarUtil {

    public static void showError(Context context, View anchor, String message) {
        Snackbar snackbar = Snackbar.make(anchor, message, Snackbar.LENGTH_SHORT);
        snackbar.show();
    }
}
