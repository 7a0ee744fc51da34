/*
 * Asynchronous contract for kjmu data. Each method returns nothing and reports through the given
 * Callback. Two methods take FamilyInfo to pick a family member, and two work without it.
 */
package kjmu.repository;

import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;
import id.go.evrazo.smartcity.jaki.calviza.kjmu.model.Kjmu;
import id.go.evrazo.smartcity.jaki.calviza.kjmu.model.KjmuItem;

import app.service.Callback;

import kjmu.KjmuItemList;

public interface KjmuRepository {
    void loadKjmuList(FamilyInfo familyInfo, Callback<KjmuItemList> callback);
    void fetchKjmuDetail(FamilyInfo familyInfo, KjmuItem kjmuItem, Callback<Kjmu> callback);
    void loadKjmuSummary(Callback<KjmuItemList> callback);
    void fetchKjmuStatus(KjmuItem kjmuItem, Callback<Kjmu> callback);
}
