/*
 * Wraps a list of value ranges in a single data field, read and written through its getter and
 * setter.
 */
package id.go.evrazo.smartcity.jaki.ispu.model.rest;

import id.go.evrazo.smartcity.jaki.ispu.model.IspuValueRange;

import java.util.List;

public class IspuRangeResponse {
    private List<IspuValueRange> data;

    public List<IspuValueRange> getData() {
        return data;
    }

    public void setData(List<IspuValueRange> data) {
        this.data = data;
    }
}
