package app.tax.payment;

import app.regional.SkpdDetailState;

/**
 * Loading is applied for every state. Detail and error fire only when present, and one state can
 * trigger both.
 */
public final class SkpdStateDispatcher {

    /**
     * Dispatches UI logic based on the SkpdDetailState.
     */
    public static void dispatch(SkpdView view, SkpdDetailState state) {
        // Loading
        view.setLoading(state.isLoading());

        // Success
        if (state.hasData()) {
            view.showDetail(state.getData());
        }

        // Error
        if (state.hasMessage()) {
            view.showError(state.getMessage());
        }
    }
}
