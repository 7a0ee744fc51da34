/*
 * Home grid entry that hands a fixed package name and store URL to the inherited launcher and then
 * records a home navigation analytics action.
 */
package id.go.evrazo.smartcity.jaki.home.model;

import android.app.Activity;

import id.go.evrazo.smartcity.jaki.JakiApplication;
import id.go.evrazo.smartcity.jaki.R;

public class AppJakartaAmanModuleItem extends AppLauncherModuleItem {

    private static final String PACKAGE = "id.buddyguard.OKOsafe";
    private static final String URL = "https://play.google.com/store/apps/details?id=id.buddyguard.OKOsafe";

    public AppJakartaAmanModuleItem(int order) {
        super(order, PACKAGE, URL,
                R.string.label_home_jakarta_aman, R.drawable.ic_module_app_jakaman);
    }

    @Override
    public void startModule(Activity activity) {
        // The inherited AppUtil.mayLaunch call runs first; the analytics action is recorded after
        // it returns, whatever it opened.
        super.startModule(activity);
        JakiApplication.getAnalyticsInstance()
                .trackAction(R.string.analytics_category_home, R.string.analytics_action_home_nav_jakaman);
    }
}
