/*
 * Home grid entry for another external app. It passes its own fixed package name and store URL to
 * AppLauncherModuleItem.
 */
package id.go.evrazo.smartcity.jaki.home.model;

import android.app.Activity;

import id.go.evrazo.smartcity.jaki.JakiApplication;
import id.go.evrazo.smartcity.jaki.R;

public class AppJejakModuleItem extends AppLauncherModuleItem {

    private static final String PACKAGE = "id.co.cartenz.jktqrenduser.androprod2";
    private static final String URL = "https://play.google.com/store/apps/details?id=id.co.cartenz.jktqrenduser.androprod2";

    public AppJejakModuleItem(int order) {
        super(order, PACKAGE, URL, R.string.label_home_jejak, R.drawable.ic_module_jejak);
    }

    @Override
    public void startModule(Activity activity) {
        // The launch comes first and tracking second, so the action is logged each time the module
        // is started, whatever the launch did.
        super.startModule(activity);
        JakiApplication.getAnalyticsInstance()
                .trackAction(R.string.analytics_category_home, R.string.analytics_action_home_nav_jejak);
    }
}
