/*
 * Applies a ProfileState to a PinSettingsView: loading first, then the profile if present, then
 * any message. One state can trigger both.
 */
package app.pin;

import app.userpin.state.ProfileState;

public final class PinSettingsRenderer {
    public static void render(PinSettingsView view, ProfileState state) {
        view.setLoading(state.isProgress());
        if (state.hasProfile()) {
            view.renderProfile(state.getProfile());
        }

        if (state.hasMessage()) {
            view.showInfo(state.getMessage());
        }
    }
}
