/*
 * Holds a report category's id, display name and icon URL. Being Serializable lets it travel
 * inside NewReportParam in intent extras.
 */
package id.go.evrazo.smartcity.jaki.laporan.newreport.model;

import java.io.Serializable;

public class Category implements Serializable {
    private String id;
    private String name;
    private String iconUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
