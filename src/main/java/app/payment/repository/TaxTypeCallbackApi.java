/*
 * Callback contract for fetching two separate lists of tax types, each delivered to a
 * ListCallback.
 */
package app.payment.repository;

import id.go.evrazo.smartcity.jaki.pajak.regional.model.TaxType;

import app.service.ListCallback;

public interface TaxTypeCallbackApi {

    void fetchTaxTypes(ListCallback<TaxType> callback);
    void fetchTaxTypesAlt(ListCallback<TaxType> callback);

}
