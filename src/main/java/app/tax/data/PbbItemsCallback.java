/*
 * Adds a separate signal to the list callback for a result that has no items.
 */
package app.tax.data;

import id.go.evrazo.smartcity.jaki.pajak.pbb.model.PbbItem;

import java.util.List;

import app.service.Callback;

public interface PbbItemsCallback extends Callback<List<PbbItem>> {

    void onEmpty();

}
