/*
 * Callbacks for the history screen; HistoryStateRenderer uses the first three, while showResult
 * takes the whole RiwayatState.
 */
package app.obnelor.pay;

import id.go.evrazo.smartcity.jaki.obnelor.model.ListRiwayat;

import java.util.List;

import obnelor.payment.RiwayatState;

public interface HistoryView {

    void showRiwayat(List<ListRiwayat> listRiwayats);

    void showLoading(boolean loading);

    void showMessage(String errorMessage);

    void showResult(RiwayatState riwayatState);
}
