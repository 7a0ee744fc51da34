package app.tax.payment;

import app.regional.SetmaDetailState;

/**
 * Loading is applied for every state. Detail and error fire only when present, and one state can
 * trigger both.
 */
public final class SetmaStateDispatcher {

    /**
     * Dispatches UI logic based on the SetmaDetailState.
     */
    public static void dispatch(SetmaDetailView view, SetmaDetailState state) {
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
