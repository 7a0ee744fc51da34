/*
 * Contract for finishing an incomplete registration. It keeps an IncompleteRegistrationInfo
 * through a getter and setter, accepts email, username and password, offers loginWith for a
 * LoginType, and exposes view state as LiveData.
 */
package account.viewmodel;

import androidx.lifecycle.LiveData;
import id.go.evrazo.smartcity.jaki.account.LoginType;
import id.go.evrazo.smartcity.jaki.account.model.IncompleteRegistrationInfo;
import id.go.evrazo.smartcity.jaki.account.model.IncompleteRegistrationViewState;

public interface IncompleteRegistrationContract {

    IncompleteRegistrationInfo getRegistrationInfo();

    void setRegistrationInfo(IncompleteRegistrationInfo info);

    LiveData<IncompleteRegistrationViewState> getState();

    void submitCredentials(String email, String username, String password);

    void loginWith(LoginType loginType);
}
