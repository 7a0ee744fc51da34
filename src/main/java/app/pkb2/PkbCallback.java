/*
 * Extends the PkbDetail callback with onEmpty for lookups that find nothing.
 */
package app.pkb2;

import app.service.Callback;

import id.go.evrazo.smartcity.jaki.pajak.pkb.model.PkbDetail;

public interface PkbCallback extends Callback<PkbDetail> {

    void onEmpty();
}
