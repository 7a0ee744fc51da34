package id.go.evrazo.smartcity.jaki.jakapps.model;

import id.go.evrazo.smartcity.jaki.utils.AppUtil;

/**
 * One partner app of the bundled list: its name, description and icon, and the package and web
 * address that AppUtil opens it by.
 */
public class AppItem implements AppUtil.AppItem {
    private String label;
    private String description;
    private String iconUrl;
    private String appPackage;
    private String appUrl;

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public String getAppPackage() {
        return appPackage;
    }

    @Override
    public String getAppUrl() {
        return appUrl;
    }

    @Override
    public String toString() {
        return "AppItem{label='" + label + "', appPackage='" + appPackage + "', appUrl='" + appUrl + "'}";
    }
}
