/*
 * Contract for paying by reference and password, exposing AccountHistoryState and a reset.
 */
package jalrilor;

import androidx.lifecycle.LiveData;

import obnelor.payment.AccountHistoryState;

public interface PaymentView {
    void pay(String reference, String password);
    
    LiveData<AccountHistoryState> getViewState();
    
    void reset();
}
