/*
 * Request for account history with MSISDN, date range, password and username; only msisdn,
 * password and username have setters here.
 */
package obnelor.payment;

public class HistoryRequest {
    private String msisdn;
    private String dateFrom;
    private String dateTo;
    private String password;
    private String username;

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
