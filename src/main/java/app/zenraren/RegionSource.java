/*
 * Abstraction over where region lists come from, so RegionCache can wrap RegionRemoteSource behind
 * the same four asynchronous lookups, each answering with a list or an error message.
 */
package app.zenraren;

import id.go.evrazo.smartcity.jaki.zenraren.model.RegionOption;

import java.util.List;

import app.service.Callback;

public interface RegionSource {

    void getRegencies(String regencyId, Callback<List<RegionOption>> callback);

    void getDistricts(String districtId, Callback<List<RegionOption>> callback);

    void getVillages(String villageId, Callback<List<RegionOption>> callback);

    void getProvinces(Callback<List<RegionOption>> callback);

}
