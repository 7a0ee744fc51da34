package app.tax.payment;

import app.regional.SetmaBungaState;

public final class StateDispatcher {

    /**
     * Forwards the loading flag, the bunga and the error of a SetmaBungaState to the view.
     */
    public static void dispatch(SetmaView view, SetmaBungaState state) {
        // Loading
        view.setLoading(state.isLoading());

        // Success
        if (state.hasData()) {
            view.onBungaReceived(state.getData());
        }

        // Error
        if (state.hasMessage()) {
            view.showError(state.getMessage());
        }
    }
}
