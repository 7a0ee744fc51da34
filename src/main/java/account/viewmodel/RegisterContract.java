/*
 * Registration wizard contract. It holds the current wizard step, a shared RegistrationForm, and
 * LiveData for the email check, code verification, session, registration result, resend countdown
 * and verification email sending. Each action method starts or resets one of those states.
 */
package account.viewmodel;

import androidx.lifecycle.LiveData;
import id.go.evrazo.smartcity.jaki.account.model.RegisterEmailSentViewState;
import id.go.evrazo.smartcity.jaki.account.model.RegisterWizardStep;
import state.CheckState;
import state.CountdownState;
import state.RegisterResult;
import state.RegistrationForm;
import state.SessionState;
import state.VerifyState;

public interface RegisterContract {

    void setWizardStep(RegisterWizardStep registered);

    LiveData<RegisterWizardStep> getWizardStep();

    RegistrationForm getRegistrationForm();

    LiveData<CheckState> getCheckState();

    LiveData<VerifyState> getVerifyState();

    LiveData<SessionState> getSessionState();

    LiveData<RegisterResult> getRegisterState();

    LiveData<CountdownState> getCountdownState();

    LiveData<RegisterEmailSentViewState> getEmailSentState();

    void checkEmail(String email);

    void resetCheck();

    void resetVerify();

    void verifyCode(String code);

    void register(RegistrationForm registrationForm);

    /**
     * RegisterViewModel reads the duration as seconds and restarts any running countdown.
     */
    void startCountdown(int duration);

    void sendEmail(String email);
}
