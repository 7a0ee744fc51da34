/*
 * Serializable report source with an id, a name and an icon URL, but only the name has a getter.
 */
package id.go.evrazo.smartcity.jaki.laporan.detailreport.model;

import java.io.Serializable;

public class ReportSource implements Serializable {

    private String id;
    private String name;
    private String iconUrl;

    public String getName() {
        return name;
    }
}
