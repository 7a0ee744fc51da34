/*
 * Asynchronous source of item lists, single-item details and family lookups; every result or error
 * goes to the Callback instead of being returned.
 */
package data.klj;

import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;
import id.go.evrazo.smartcity.jaki.calviza.klj.model.Klj;
import id.go.evrazo.smartcity.jaki.calviza.klj.model.KljItem;

import app.service.Callback;

import app.klj.KljListData;

public interface KljRepository {

    void fetchAllKaj(Callback<KljListData> callback);
    void fetchKljDetail(KljItem item, Callback<Klj> callback);
    /**
     * The item supplies the period and the family info supplies the identity fields of the
     * request.
     */
    void submitKlj(FamilyInfo nik, KljItem item, Callback<Klj> callback);
    void fetchKajByFamily(FamilyInfo familyIdentity, Callback<KljListData> callback);

}
