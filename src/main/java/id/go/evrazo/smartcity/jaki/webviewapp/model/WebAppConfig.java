/*
 * Serializable holder of display options for a web page, so it can travel as an Intent extra and
 * be handed whole to WebViewFragment. The activity reads only the layout, to choose its screen;
 * the boolean flags are plain get and set pairs.
 */
package id.go.evrazo.smartcity.jaki.webviewapp.model;

import java.io.Serializable;

/**
 * This a class to store configuration for web fragment.
 *
 */

public class WebAppConfig implements Serializable {
    /**
     * DEFAULT means a toolbar with an up arrow; FLAT means a plain layout with title text and a
     * close button.
     */
    public enum Layout {
        DEFAULT,
        FLAT
    };

    /**
     * Stays DEFAULT unless set, so a fresh config gets the toolbar layout.
     */
    private Layout layout = Layout.DEFAULT;
    /**
     * Every flag starts false, so each feature is off until its setter is called with true.
     */
    private boolean zoomEnabled;
    private boolean multiWindowEnabled;
    private boolean domStorageEnabled;
    private boolean longTapMenuEnabled;
    private boolean cacheEnabled;
    private boolean gpsEnabled;
    private boolean javascriptEnabled;

    public Layout getLayout() {
        return this.layout;
    }

    public boolean isCacheEnabled() {
        return this.cacheEnabled;
    }

    public boolean isDomStorageEnabled() {
        return this.domStorageEnabled;
    }

    public boolean isGpsEnabled() {
        return this.gpsEnabled;
    }

    public boolean isJavascriptEnabled() {
        return this.javascriptEnabled;
    }

    public boolean isLongTapMenuEnabled() {
        return this.longTapMenuEnabled;
    }

    public boolean isMultiWindowEnabled() {
        return this.multiWindowEnabled;
    }

    public boolean isZoomEnabled() {
        return this.zoomEnabled;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public void setDomStorageEnabled(boolean domStorageEnabled) {
        this.domStorageEnabled = domStorageEnabled;
    }

    public void setGpsEnabled(boolean gpsEnabled) {
        this.gpsEnabled = gpsEnabled;
    }

    public void setJavascriptEnabled(boolean javascriptEnabled) {
        this.javascriptEnabled = javascriptEnabled;
    }

    public void setLayout(Layout layout) {
        this.layout = layout;
    }

    public void setLongTapMenuEnabled(boolean longTapMenuEnabled) {
        this.longTapMenuEnabled = longTapMenuEnabled;
    }

    public void setMultiWindowEnabled(boolean multiWindowEnabled) {
        this.multiWindowEnabled = multiWindowEnabled;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }
}
