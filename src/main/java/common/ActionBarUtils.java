package common;

import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * Helpers for the support action bar of an activity.
 */
public final class ActionBarUtils {

    private ActionBarUtils() {
    }

    /**
     * Paints the action bar, when the activity has one, with a colour resource.
     */
    public static void setColor(AppCompatActivity activity, int colorRes) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, colorRes)));
        }
    }
}
