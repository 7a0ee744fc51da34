/*
 * Opens the category group screen for a menu category the user picked. openCategory matches the
 * category id against thirteen known ids and starts MenuCategoryGroupActivity with that same id
 * and the caller's source. Any other id is ignored, and nothing starts.
 */
package app.menu.category;

import android.app.Activity;

import id.go.evrazo.smartcity.jaki.beranda.category.MenuCategoryGroupActivity;
import id.go.evrazo.smartcity.jaki.beranda.category.model.MenuCategory;

public final class MenuCategoryNavigator {

    /**
     * Used both as the context for building each intent and as the launcher. It is held for the
     * navigator's lifetime.
     */
    private final Activity activity;

    public MenuCategoryNavigator(Activity activity) {
        this.activity = activity;
    }

    /**
     * The source is passed unchanged to every intent. The id must not be null, because a Java
     * switch on a null String throws NullPointerException.
     */
    public void openCategory(String source, MenuCategory category) {
        switch (category.getId()) {
            // Each case passes a literal equal to the id it matched; for example, "kesehatan"
            // opens the group "kesehatan". A new category needs a case whose label and literal
            // match.
            case "pendidikan":
                activity.startActivity(MenuCategoryGroupActivity.createIntent(activity, source, "pendidikan"));
                break;
            case "kependudukan":
                activity.startActivity(MenuCategoryGroupActivity.createIntent(activity, source, "kependudukan"));
                break;
            case "kesehatan":
                activity.startActivity(MenuCategoryGroupActivity.createIntent(activity, source, "kesehatan"));
                break;
            case "olahraga":
                activity.startActivity(MenuCategoryGroupActivity.createIntent(activity, source, "olahraga"));
                break;
            case "rekreasi":
                activity.startActivity(MenuCategoryGroupActivity.createIntent(activity, source, "rekreasi"));
                break;
            case "transportasi":
                activity.startActivity(MenuCategoryGroupActivity.createIntent(activity, source, "transportasi"));
                break;
            case "manajemen-pemerintahan":
                activity.startActivity(MenuCategoryGroupActivity.createIntent(activity, source, "manajemen-pemerintahan"));
                break;
            case "kemitraan":
                activity.startActivity(MenuCategoryGroupActivity.createIntent(activity, source, "kemitraan"));
                break;
            case "karir-dan-usaha":
                activity.startActivity(MenuCategoryGroupActivity.createIntent(activity, source, "karir-dan-usaha"));
                break;
            case "lingkungan":
                activity.startActivity(MenuCategoryGroupActivity.createIntent(activity, source, "lingkungan"));
                break;
            case "laporan-dan-kedaruratan":
                activity.startActivity(MenuCategoryGroupActivity.createIntent(activity, source, "laporan-dan-kedaruratan"));
                break;
            case "informasi-publik":
                activity.startActivity(MenuCategoryGroupActivity.createIntent(activity, source, "informasi-publik"));
                break;
            case "sosial-dan-ekonomi":
                activity.startActivity(MenuCategoryGroupActivity.createIntent(activity, source, "sosial-dan-ekonomi"));
                break;
            // Unknown ids open nothing. The string switch is case-sensitive, so "Pendidikan" also
            // lands here.
            default:
                break;
        }
    }
}
