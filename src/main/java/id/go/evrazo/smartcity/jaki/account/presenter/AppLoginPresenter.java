/*
 * Contract for a login screen: start it, then log in with a username and a password.
 */
package id.go.evrazo.smartcity.jaki.account.presenter;

public interface AppLoginPresenter {

    void start();

    void doLoginApps(String username, String password);
}
