package jalrilor;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.obnelor.model.Reserved;
import id.go.evrazo.smartcity.jaki.obnelor.model.TokenCreateJalriLorViewState;

/**
 * Implemented by CreateJalriLorViewModel. A successful create arrives as a token-create state,
 * not an OTP request.
 */
public interface CreateJalriLorView {

    void createJalriLor(String username, String password, String reference, Reserved reserved);

    LiveData<TokenCreateJalriLorViewState> getViewState();

}
