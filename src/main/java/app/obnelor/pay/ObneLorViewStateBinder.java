/*
 * Applies an AccountHistoryState to a SelleTorHomeView: the refresh indicator follows progress,
 * and balance and message are drawn only when the state carries them.
 */
package app.obnelor.pay;

import obnelor.payment.AccountHistoryState;

public final class ObneLorViewStateBinder {
    public static void render(
            SelleTorHomeView view,
            AccountHistoryState state
    ) {
        view.setRefreshing(state.isProgress());

        if (state.hasData()) {
            view.renderBalance(state.getData());
        }

        if (state.hasMessage()) {
            view.showDetailsDialog(state.getMessage());
        }
    }
}
