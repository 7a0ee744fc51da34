/*
 * Serializable id-and-name pair with read-only getters; this class gives no way to set either
 * value.
 */
package id.go.evrazo.smartcity.jaki.laporan.detailreport.model.rest;

import java.io.Serializable;

public class DataImprovementResponse implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
