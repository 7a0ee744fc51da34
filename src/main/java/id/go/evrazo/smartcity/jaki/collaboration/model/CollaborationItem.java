package id.go.evrazo.smartcity.jaki.collaboration.model;

import id.go.evrazo.smartcity.jaki.utils.AppUtil;

/**
 * One collaboration of the bundled list: its name, its small and large icons, and the package and
 * web address that AppUtil opens it by.
 */
public class CollaborationItem implements AppUtil.AppItem {
    private String label;
    private String iconUrl;
    private String largeIconUrl;
    private String appPackage;
    private String appUrl;

    public String getLabel() {
        return label;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLargeIconUrl() {
        return largeIconUrl;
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
        return "CollaborationItem{label='" + label + "', appPackage='" + appPackage + "', appUrl='" + appUrl + "'}";
    }
}
