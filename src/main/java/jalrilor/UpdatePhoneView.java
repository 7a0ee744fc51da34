/*
 * Contract for changing a phone number: updatePhone takes a PIN, confirmPhone an OTP, and results
 * arrive as UpdatePhoneViewState.
 */
package jalrilor;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.obnelor.model.UpdatePhoneViewState;

public interface UpdatePhoneView {
    void updatePhone(String phone, String pin, String type);
    
    void confirmPhone(String phone, String otp, String type);

    LiveData<UpdatePhoneViewState> getViewState();
    
    void showMessage(String message);
}
