/*
 * Declares asynchronous lookups for one object's detail in a given year and for its list of yearly
 * items.
 */
package app.tax.data;

import id.go.evrazo.smartcity.jaki.pajak.pbb.model.PbbDetail;

import app.service.Callback;

public interface PbbRepository {

    void getPbbDetail(String nop, String year, Callback<PbbDetail> callback);

    void getPbbItems(String nop, PbbItemsCallback callback);

}
