/*
 * Mutable holder for four account texts: avatar URL, account name, name and account number. Each
 * is null until its setter runs, and nothing checks the values stored.
 */
package profile.state;

public class UserAccount {
    private String avatarUrl;
    private String accountName;
    private String name;
    private String accountNumber;

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getName() {
        return name;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setName(String name) {
        this.name = name;
    }
}
