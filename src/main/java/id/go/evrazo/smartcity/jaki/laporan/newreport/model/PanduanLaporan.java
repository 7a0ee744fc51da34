/*
 * A serializable pair of title and description strings, stored and returned unchanged.
 */
package id.go.evrazo.smartcity.jaki.laporan.newreport.model;

import java.io.Serializable;

public class PanduanLaporan implements Serializable {
    private String title;
    private String desc;

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
