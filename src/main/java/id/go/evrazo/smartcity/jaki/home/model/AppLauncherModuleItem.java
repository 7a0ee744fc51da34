/*
 * Module item that starts another app. It stores a package name and a store URL and hands both to
 * AppUtil.mayLaunch when the module is started. Subclasses fix these values and may add work after
 * calling super.
 */
package id.go.evrazo.smartcity.jaki.home.model;

import android.app.Activity;

import id.go.evrazo.smartcity.jaki.utils.AppUtil;

public class AppLauncherModuleItem extends ModuleItem {

    private final String appPackage;
    private final String playUrl;

    public AppLauncherModuleItem(int order, String appPackage, String playUrl, int labelRes, int iconRes) {
        super(order, labelRes, iconRes);
        this.appPackage = appPackage;
        this.playUrl = playUrl;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getGooglePlayUrl() {
        return playUrl;
    }

    @Override
    public void startModule(Activity activity) {
        // Goes through the getters rather than the fields, so the launch always uses the values
        // given to the constructor.
        AppUtil.mayLaunch(activity, getAppPackage(), getGooglePlayUrl());
    }

}
