package app.calviza.health;

import result.ResultState;

public final class HealthAidDetailDispatcher {
    /**
     * Sets refreshing first, then shows data before the error, unlike the profile dispatchers.
     */
    public static void dispatchHealthDetailState(HealthAidMonthView view, ResultState state) {
        view.setRefreshing(state.isProgress());
        if (state.hasData()) {
            view.showDetails(state.getData());
        }
        if (state.hasError()) {
            view.showError(state.getErrorMessage());
        }
    }
}
