/*
 * Callbacks that StatusDispatcher drives from a member summary state: the loading flag, a received
 * member and an error message.
 */
package app.profile4;

import model.verification.MemberState;
import model.verification.RegistrationRecord;

public interface ProfileStatusView {
    void showProfile(RegistrationRecord profile);
    void onStatus(MemberState state);
    void setLoading(boolean loading);
    void showMessage(String message);
}
