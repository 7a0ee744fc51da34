/*
 * Login options contract: a LiveData view state, reset, a Google token request option, and
 * username/password login.
 */
package account.viewmodel;

import androidx.lifecycle.LiveData;
import app.auth4.GoogleTokenRequest;
import id.go.evrazo.smartcity.jaki.account.model.LoginOptionViewState;

public interface LoginOptionContract {
    LiveData<LoginOptionViewState> getState();

    void reset();

    void selectOption(GoogleTokenRequest googleTokenRequest);

    void login(String username, String password);
}
