package app.account.ui;

import viewstate.CheckPhoneState;
import viewstate.PhoneLookupResult;

/**
 * Delete-account screen driven by DeleteAccountDispatcher for each state.
 */
public interface SessionView {
    void showLoading(boolean show);

    void showError(String message);

    void renderState(CheckPhoneState state);

    void onDeleted(PhoneLookupResult result);
}
