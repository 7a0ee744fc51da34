/*
 * Serializable read-only carrier for a message, title, url and version; nothing in the class
 * assigns them, so values arrive from outside, and the getters return null until then.
 */
package id.go.evrazo.smartcity.jaki.common.model;

import java.io.Serializable;

public class PriorityUpdate implements Serializable{
    private String message;
    private String title;
    private String url;
    private String version;

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }
}
