/*
 * Asynchronous KPDJ lookups: each method returns nothing and reports its result or an error
 * message through the given Callback.
 */
package kpdj;

import app.oblelia.result.KpdjItemList;
import app.service.Callback;

import id.go.evrazo.smartcity.jaki.calviza.kpdj.model.Kpdj;
import id.go.evrazo.smartcity.jaki.calviza.kpdj.model.KpdjItem;

public interface KpdjRepository {

    void searchList(String nik, String periode, String rw, Callback<KpdjItemList> callback);

    void submitKpdj(KpdjItem item, String nik, String periode, String rw, Callback<Kpdj> callback);

    void fetchDetail(KpdjItem item, Callback<Kpdj> callback);

    void fetchList(Callback<KpdjItemList> callback);
}
