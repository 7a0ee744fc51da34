/*
 * Callbacks that PinSettingsRenderer drives, plus renderState, which receives each ProfileState.
 */
package app.pin;

import id.go.evrazo.smartcity.jaki.account.model.Profile;

import app.userpin.state.ProfileState;

public interface PinSettingsView {
    void setLoading(boolean loading);
    void showInfo(String message);
    void renderState(ProfileState state);
    void renderProfile(Profile profile);
}
