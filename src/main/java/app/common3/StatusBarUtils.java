/*
 * Sets an activity window's status bar colour, either from a packed ARGB int or from a colour
 * resource. A resource is first resolved by ContextCompat and then passed to the int form.
 */
package app.common3;

import android.app.Activity;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

public final class StatusBarUtils
{
    @SuppressWarnings("unused")
    public static void setStatusBarColor2(final Activity activity,
                                          final @ColorInt int color)
    {
        // Window.setStatusBarColor needs API 21 or later.
        activity.getWindow().setStatusBarColor(color);
    }

    @SuppressWarnings("unused")
    public static void setStatusBarColorRes(final Activity activity,
                                            final @ColorRes int colorRes)
    {
        setStatusBarColor2(activity, ContextCompat.getColor(activity, colorRes));
    }
}
