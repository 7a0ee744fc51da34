package app.digitalid.ui;

import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdResource;

public final class VerifyStateDispatcher {

    /**
     * Loading is always applied. Profile and message are each shown only when present, with the
     * profile first.
     */
    public static void dispatch(DigitalIdView view, VerifyIdResource state) {
        view.setLoading(state.isLoading());
        if (state.hasProfile()) {
            view.showProfile(state.getProfile());
        }
        if (state.hasMessage()) {
            view.showMessage(state.getMessage());
        }
    }

}
