/*
 * Opens the persona story screen for one of five known persona ids, passing the matched id
 * unchanged to MenuStoryPersonaActivity. Any other id opens nothing.
 */
package app.menu.persona;

import android.app.Activity;

import id.go.evrazo.smartcity.jaki.beranda.persona.MenuStoryPersonaActivity;
import id.go.evrazo.smartcity.jaki.beranda.persona.model.MenuPersona;

public final class MenuPersonaNavigator {

    private final Activity activity;

    public MenuPersonaNavigator(Activity activity) {
        this.activity = activity;
    }

    public void openPersona(MenuPersona persona) {
        // Matching is case-sensitive, and a null id throws NullPointerException from the string
        // switch.
        switch (persona.getId()) {
            case "student":
                activity.startActivity(MenuStoryPersonaActivity.createIntent(activity, "student"));
                break;
            case "entrepreneur":
                activity.startActivity(MenuStoryPersonaActivity.createIntent(activity, "entrepreneur"));
                break;
            case "job_seeker":
                activity.startActivity(MenuStoryPersonaActivity.createIntent(activity, "job_seeker"));
                break;
            case "office_worker":
                activity.startActivity(MenuStoryPersonaActivity.createIntent(activity, "office_worker"));
                break;
            case "home_maker":
                activity.startActivity(MenuStoryPersonaActivity.createIntent(activity, "home_maker"));
                break;
            // Ids outside the five cases, or in a different letter case, start no activity.
            default:
                break;
        }
    }
}
