/*
 * Forgot-password screen contract: submitEmail takes the address, and two LiveData streams expose
 * the view state and the reset state.
 */
package account.viewmodel;

import androidx.lifecycle.LiveData;
import id.go.evrazo.smartcity.jaki.account.model.ForgotPasswordViewState;
import state.ResetState;

public interface ForgotPasswordContract {

    LiveData<ForgotPasswordViewState> getState();

    LiveData<ResetState> getResetState();

    void submitEmail(String email);
}
