/*
 * Callback-based contract for loading one registration record, and for loading a list of BDT items
 * that match a query string.
 */
package repository2;

import app.service.Callback;

import id.go.evrazo.smartcity.jaki.bansosinfo.bdt.model.BDTItem;

import java.util.List;

import model.verification.RegistrationRecord;

public interface BdtRepository {
    void fetchDetail(Callback<RegistrationRecord> cb);

    void fetchItems(String query, Callback<List<BDTItem>> cb);
}
