/*
 * Asynchronous source of Kaj lists and details: each method is void and reports either a result or
 * an error message through its Callback.
 */
package kaj.repository;

import app.service.Callback;

import id.go.evrazo.smartcity.jaki.calviza.kaj.model.Kaj;
import id.go.evrazo.smartcity.jaki.calviza.kaj.model.KajItem;

import resource.KajListData;

public interface KajRepository {
  void fetchKaj(Callback<KajListData> callback);
  void fetchKajDetail(KajItem item, Callback<Kaj> callback);
  void fetchFilteredKaj(String nik, String name, String address, Callback<KajListData> callback);
  void submitKaj(KajItem item, String submissionDate, String submittedBy, String notes, Callback<Kaj> callback);
}
