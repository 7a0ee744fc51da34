/*
 * Applies a RiwayatState to a HistoryView: loading is updated on every call, then the list and the
 * error message are each shown when present, so one state can show both.
 */
package app.obnelor.pay;

import obnelor.payment.RiwayatState;

public final class HistoryStateRenderer {
    public static void renderHistoryState(HistoryView view, RiwayatState riwayatState) {
        view.showLoading(riwayatState.isShowProgress());

        if (riwayatState.hasRiwayatList()) {
            view.showRiwayat(riwayatState.getRiwayatList());
        }

        if (riwayatState.hasErrorMessage()) {
            view.showMessage(riwayatState.getErrorMessage());
        }
    }
}
