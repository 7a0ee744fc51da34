/*
 * Declares the four page callbacks; renderState is the entry point, and the binder calls the other
 * three from it.
 */
package app.obnelor.pay;

import obnelor.payment.AccountHistory;
import obnelor.payment.AccountHistoryState;

/**
 * Callbacks that ObneLorViewStateBinder drives. SelleTorHomeFragment implements them.
 */
public interface SelleTorHomeView {
    void setRefreshing(boolean refreshing);

    void showDetailsDialog(String message);

    void renderState(AccountHistoryState state);

    void renderBalance(AccountHistory data);
}
