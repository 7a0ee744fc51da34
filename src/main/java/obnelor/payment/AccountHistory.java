/*
 * Mutable pair of account details and a list of ListRiwayat entries, used as the success payload
 * of AccountHistoryState. Both stay null until their setters run.
 */
package obnelor.payment;

import id.go.evrazo.smartcity.jaki.obnelor.model.ListRiwayat;

import java.util.List;

public class AccountHistory {
    private AccountInfo account;
    private List<ListRiwayat> details;

    public AccountInfo getAccount() {
        return account;
    }

    public List<ListRiwayat> getDetails() {
        return details;
    }

    public void setAccount(AccountInfo account) {
        this.account = account;
    }

    public void setDetails(List<ListRiwayat> details) {
        this.details = details;
    }
}
