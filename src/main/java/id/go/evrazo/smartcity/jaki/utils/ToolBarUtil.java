/*
 * Tints toolbar and menu icons with one colour using a SRC_ATOP filter, which paints the colour
 * over each icon's opaque pixels. It also switches the status bar's light-mode flag.
 * applyToolBarColorRes only resolves a colour resource before applying it. The status bar methods
 * read the decor view's current flags and change one bit, so other system UI flags are kept; below
 * API 23 they do nothing.
 */
package id.go.evrazo.smartcity.jaki.utils;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

public final class ToolBarUtil {

    public static void applyToolBarColorRes(Activity activity, Toolbar toolbar, int resId) {
        int color = ContextCompat.getColor(activity, resId);
        applyToolBarColor(activity, toolbar, color);
    }

    public static void applyToolBarColor(Activity activity, Toolbar toolbar, int color) {

        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color,
            PorterDuff.Mode.SRC_ATOP);

        // The navigation icon must be set beforehand, because a null one throws here; a missing
        // overflow icon is simply skipped.
        Drawable backIcon = toolbar.getNavigationIcon();
        backIcon.setColorFilter(colorFilter);

        Drawable moreIcon = toolbar.getOverflowIcon();
        if (moreIcon != null) {
            moreIcon.setColorFilter(colorFilter);
        }
        toolbar.setTitleTextColor(color);
    }

    public static void applyToolBarIconColor(Activity activity, Menu menu, int color) {

        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color,
            PorterDuff.Mode.SRC_ATOP);

        int count = menu.size();
        for (int i = 0; i < count; i++) {
            MenuItem item = menu.getItem(i);

            Drawable icon = item.getIcon();
            if (icon != null) {
                // mutate() gives this item its own drawable state, so the filter does not tint
                // other users of the same icon resource.
                icon.mutate().setColorFilter(colorFilter);
            }
        }
    }

    public static void clearLightStatusBar(View decorView) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = decorView.getSystemUiVisibility();
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(flags);
        }
    }

    public static void setLightStatusBar(View decorView) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = decorView.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(flags);
        }
    }
}
