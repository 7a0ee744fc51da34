/*
 * Contract for a profile-editing presenter: a start hook plus one call per editable field,
 * including adding a password.
 */
package id.go.evrazo.smartcity.jaki.account.presenter;

public interface ProfileComponentPresenter {

    void start();

    void changeName(String newName);

    void changePhone(String newPhone);

    void changePassword(String oldPassword, String newPassword);

    void addPassword(String newPassword);
}
