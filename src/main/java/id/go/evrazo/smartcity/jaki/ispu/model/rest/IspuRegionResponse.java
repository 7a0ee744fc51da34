/*
 * Wraps a list of region items in a single data field, read and written through its getter and
 * setter.
 */
package id.go.evrazo.smartcity.jaki.ispu.model.rest;

import app.ispu.model.IspuRegion;

import java.util.List;

public class IspuRegionResponse {
    private List<IspuRegion> data;

    public List<IspuRegion> getData() {
        return data;
    }

    public void setData(List<IspuRegion> data) {
        this.data = data;
    }
}
