/*
 * A Serializable record of one history entry. Credit, debit, commission and charge are kept as
 * strings, not numbers.
 */
package id.go.evrazo.smartcity.jaki.obnelor.model;

import java.io.Serializable;

/**
 * Only five of the nine fields have getters. name, commission, charge and noRefference have none
 * in this class.
 */
public class ListRiwayat implements Serializable {
    private String transactionDate;
    private String transactionType;
    private String name;
    private String credit;
    private String debit;
    private String commission;
    private String description;
    private String charge;
    private String noRefference;

    public String getCredit() {
        return credit;
    }

    public String getDebit() {
        return debit;
    }

    public String getDescription() {
        return description;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionType() {
        return transactionType;
    }
}
