/*
 * Holds a url and a urlOption string for a web target. The three URL_OPTION constants are the
 * expected option values, but neither the constructor nor setUrlOption checks the value, so
 * urlOption may hold any string or null. An object from the no-argument constructor has both
 * fields null.
 */
package id.go.evrazo.smartcity.jaki.beranda.common.model;

import java.io.Serializable;

/**
 * A model for representing web data.
 */
public class Web implements Serializable {

    public static final String URL_OPTION_CUSTOM_CHROME_TAB = "customtabs";
    public static final String URL_OPTION_WEBVIEW = "webview";
    public static final String URL_OPTION_ANY = "any";

    private String url;
    private String urlOption;

    public Web() {
    }

    public Web(String url, String urlOption) {
        this.url = url;
        this.urlOption = urlOption;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlOption() {
        return urlOption;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlOption(String urlOption) {
        this.urlOption = urlOption;
    }
}
