/*
 * A contract for submitting an email and observing its verification state.
 */
package account.viewmodel;

import androidx.lifecycle.LiveData;
import viewstate.EmailVerifierState;

public interface EmailVerifier {

    void submitEmail(String email);

    LiveData<EmailVerifierState> getState();
}
