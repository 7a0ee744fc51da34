package common;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import res.ViewIds;

/**
 * Makes the layout's toolbar the activity's action bar and gives it the title.
 */
public final class ToolbarHelper {

    public static void setup(AppCompatActivity activity, int titleRes) {
        Toolbar toolbar = activity.findViewById(ViewIds.toolbar);
        if (toolbar != null) {
            activity.setSupportActionBar(toolbar);
        }
        activity.setTitle(titleRes);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(titleRes);
        }
    }
}
