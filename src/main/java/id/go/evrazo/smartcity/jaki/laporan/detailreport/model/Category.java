/*
 * Holds a report category whose only getter returns the name, and nothing in this class assigns
 * the fields.
 */
package id.go.evrazo.smartcity.jaki.laporan.detailreport.model;

import java.io.Serializable;

public class Category implements Serializable {
    private String id;
    private String iconUrl;
    private String name;

    public String getName() {
        return name;
    }
}
