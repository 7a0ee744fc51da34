/*
 * Launcher entry with its own fixed package name and store URL. Starting it runs the inherited
 * launch and then tracks a home navigation action.
 */
package id.go.evrazo.smartcity.jaki.home.model;

import android.app.Activity;

import id.go.evrazo.smartcity.jaki.JakiApplication;
import id.go.evrazo.smartcity.jaki.R;

public class AppSekolahmuModuleItem extends AppLauncherModuleItem {

    private static final String PACKAGE = "mu.sekolah.android";
    private static final String URL = "https://play.google.com/store/apps/details?id=mu.sekolah.android";

    public AppSekolahmuModuleItem(int order) {
        super(order, PACKAGE, URL,
                R.string.label_home_sekolahmu, R.drawable.ic_module_app_sekolahmu);
    }

    @Override
    public void startModule(Activity activity) {
        // The inherited launch runs first; the analytics call after it uses this module's own
        // action string resource.
        super.startModule(activity);
        JakiApplication.getAnalyticsInstance()
                .trackAction(R.string.analytics_category_home, R.string.analytics_action_home_nav_sekolahmu);
    }
}
