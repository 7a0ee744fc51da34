/*
 * Holds an area entry whose only getter returns the name, so id and code are not readable here.
 */
package id.go.evrazo.smartcity.jaki.laporan.detailreport.model;

import java.io.Serializable;

public class Kelurahan implements Serializable {
    private String id;
    private String code;
    private String name;

    public String getName() {
        return name;
    }
}
