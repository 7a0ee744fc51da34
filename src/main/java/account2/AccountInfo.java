/*
 * Holds an account's number, available balance, first and last name, MSISDN and username as
 * strings; balance, MSISDN and username have getters, and all six appear in the string form.
 */
package account2;

public class AccountInfo {
    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getUsername() {
        return username;
    }

    private String accountNumber;
    private String availableBalance;
    private String firstName;
    private String lastName;
    private String msisdn;
    private String username;

    public AccountInfo() {
    }

    /**
     * Each value is wrapped in single quotes, and a null field prints as null.
     */
    @Override
    public String toString() {
        return "AccountSelleTor{" +
                "accountNumber='" + accountNumber + '\'' +
                ", availableBalance='" + availableBalance + '\'' +
                ", username='" + username + '\'' +
                ", fistName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", msisdn='" + msisdn + '\'' +
                '}';
    }
}
