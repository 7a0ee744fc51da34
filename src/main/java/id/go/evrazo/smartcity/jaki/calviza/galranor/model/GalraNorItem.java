/*
 * Serializable holder that pairs a year value with a separate displayYear string. Both fields
 * start null and are filled only through the setters.
 */
package id.go.evrazo.smartcity.jaki.calviza.galranor.model;

import java.io.Serializable;

public class GalraNorItem implements Serializable {

    private String displayYear;
    private String year;

    public GalraNorItem() {
    }

    public String getDisplayYear() {
        return displayYear;
    }

    public String getYear() {
        return year;
    }

    public void setDisplayYear(String param) {
        this.displayYear = param;
    }

    public void setYear(String param) {
        this.year = param;
    }
}
