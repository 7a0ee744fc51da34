package jalrilor;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.obnelor.model.Reserved;
import id.go.evrazo.smartcity.jaki.obnelor.model.TokenValidateJalriLorViewState;

/**
 * Implemented by ValidateJalriLorViewModel. A successful createJalriLor leads to an OTP request,
 * and the OTP is then checked by validateJalriLor.
 */
public interface ValidateJalriLorView {
    
    void validateJalriLor(String otpToken, String username, String password, String reference, Reserved reserved);

    void createJalriLor(String username, String password, String reference, Reserved reserved);
    
    LiveData<TokenValidateJalriLorViewState> getViewState();

}
