package id.go.evrazo.smartcity.jaki.beranda.common.model;

import java.io.Serializable;

import app.common3.ExternalAppLauncher;

/**
 * A model for representing Android app data.
 */
public class App implements ExternalAppLauncher.LaunchTarget, Serializable {

    private String appPackage;
    private String storeUrl;

    public App() {
    }


    public App(String appPackage, String storeUrl) {
        this.appPackage = appPackage;
        this.storeUrl = storeUrl;
    }

    /**
     * This target carries only a package name and a store URL. getUrl and getClassName always
     * return null, and getFallbackUrl returns storeUrl.
     */
    @Override
    public String getUrl() {
        return null;
    }

    @Override
    public String getPackageName() {
        return appPackage;
    }

    @Override
    public String getFallbackUrl() {
        return storeUrl;
    }

    @Override
    public String getClassName() {
        return null;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }


}
