/*
 * Convenience wrappers that show a toast: the overloads taking an id resolve the text with
 * context.getString, and every overload ends in the four-argument method that calls Toast.makeText
 * and show.
 */
package id.go.evrazo.smartcity.jaki.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a plain toast, short unless a duration (Toast.LENGTH_SHORT or LENGTH_LONG) is given.
 */
public final class ToastUtil {

    /**
     * Private constructor, so the class serves only as a holder for static methods.
     */
    private ToastUtil() {
    }

    public static void showToast(Context context, int messageResId) {
        showToast(context, context.getString(messageResId), Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int messageResId, int duration) {
        showToast(context, context.getString(messageResId), duration);
    }

    public static void showToast(Context context, String message) {
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
