/*
 * Starts the story screen for a goals menu entry. Each of the four known ids opens
 * MenuStoryGoalsActivity with that same id, and any other id does nothing.
 */
package app.goals2;

import android.app.Activity;

import id.go.evrazo.smartcity.jaki.beranda.goals.MenuStoryGoalsActivity;
import id.go.evrazo.smartcity.jaki.beranda.goals.model.MenuGoals;

public final class MenuGoalsNavigator {
    private final Activity activity;

    public MenuGoalsNavigator(Activity activity) {
        this.activity = activity;
    }

    public void openGoals(MenuGoals menu) {
        // A switch on a String compares with equals, so the case must match exactly. A null id
        // throws NullPointerException before any case is checked.
        switch (menu.getId()) {
            case "pendatang_baru":
                activity.startActivity(MenuStoryGoalsActivity.createIntent(activity, "pendatang_baru"));
                break;
            case "keliling_jakarta":
                activity.startActivity(MenuStoryGoalsActivity.createIntent(activity, "keliling_jakarta"));
                break;
            case "pengguna_baru":
                activity.startActivity(MenuStoryGoalsActivity.createIntent(activity, "pengguna_baru"));
                break;
            case "tetap_bugar":
                activity.startActivity(MenuStoryGoalsActivity.createIntent(activity, "tetap_bugar"));
                break;
            default:
                break;
        }
    }
}
