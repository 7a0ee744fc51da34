/*
 * Holds a reason id and a description through plain getters and setters. The setters store values
 * as given, including null, with no checks.
 */
package id.go.evrazo.smartcity.jaki.laporan.detailreport.model;

import java.io.Serializable;

public class LaporkanLaporanRequest implements Serializable {

    private String reasonId;
    private String description;

    public String getDescription() {
        return description;
    }

    public String getReasonId() {
        return reasonId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }
}
