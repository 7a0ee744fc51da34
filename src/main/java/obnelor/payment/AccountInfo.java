/*
 * Account details with a balance getter and a toString that prints all six fields.
 */
package obnelor.payment;

public class AccountInfo {
    private String accountNumber;
    /**
     * The balance is kept as a String, so any arithmetic needs the caller to parse it.
     */
    private String availableBalance;
    private String username;
    private String firstName;
    private String lastName;
    private String msisdn;

    /**
     * This is the only getter; the other five fields are read only by toString.
     */
    public String getAvailableBalance() {
        return availableBalance;
    }

    @Override
    public String toString() {
        // The output is labelled "AccountObnelor", not with the class name.
        return "AccountObnelor{" +
                "accountNumber='" + accountNumber + '\'' +
                ", availableBalance='" + availableBalance + '\'' +
                ", username='" + username + '\'' +
                ", fistName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", msisdn='" + msisdn + '\'' +
                '}';
    }
}
