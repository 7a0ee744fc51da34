/*
 * Contract for fetching a Pkb detail by nopol and noUrut and observing its result.
 */
package app.pkb;

import androidx.lifecycle.LiveData;

import app.pkb.detail.PkbDetailResource;

public interface PkbDataSource {

    LiveData<PkbDetailResource> getResult();

    void fetchDetail(String nopol, String noUrut);
}
