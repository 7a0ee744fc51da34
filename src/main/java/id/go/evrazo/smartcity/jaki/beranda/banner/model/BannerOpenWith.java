/*
 * Pairs two per-platform strings, one for iOS and one for Android. After construction only the
 * Android value can be read or replaced.
 */
package id.go.evrazo.smartcity.jaki.beranda.banner.model;

import java.io.Serializable;

public class BannerOpenWith implements Serializable {

    private String ios;
    private String android;

    public BannerOpenWith(String ios, String android) {
        this.ios = ios;
        this.android = android;
    }

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

}
