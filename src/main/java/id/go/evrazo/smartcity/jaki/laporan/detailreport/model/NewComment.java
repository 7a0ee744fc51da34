/*
 * Holds a comment id and text set through setters, and no getter reads them back.
 */
package id.go.evrazo.smartcity.jaki.laporan.detailreport.model;

import java.io.Serializable;

public class NewComment implements Serializable {
    private String id;
    private String text;

    public void setId(String id) {
        this.id = id;
    }

    public void setText(String desc) {
        this.text = desc;
    }
}
