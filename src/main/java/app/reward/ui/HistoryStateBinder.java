package app.reward.ui;

import app.reward.state.PointHistoryResult;

/**
 * The history state binder for the ui
 */
public final class HistoryStateBinder {

    /**
     * Packs the state and apply it to the view.
     *
     * @param view Interface
     * @param state State
     */
    public static void bindState(HistoryView view, PointHistoryResult state) {
        // Loading, data and message are applied independently; hasNext is passed only with data.
        view.setRefreshing(state.isProgress());

        if (state.hasData()) {
            view.showHistory(state.getData(), state.getHasNext());
        }

        if (state.hasError()) {
            view.showInfoDialog(state.getErrorMessage());
        }
    }
}
