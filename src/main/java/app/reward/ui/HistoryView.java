package app.reward.ui;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.PointHistoryItem;

import java.util.List;

import app.reward.state.PointHistoryResult;

/**
 * View side of the point history screen. HistoryStateBinder drives it with each state, and
 * PointHistoryFragment implements it.
 */
public interface HistoryView {

    /**
     * Update state
     *
     * @param state State
     */
    void onStateChanged(PointHistoryResult state);

    /**
     * Updates loading state on the view
     *
     * @param refreshing flag
     */
    void setRefreshing(boolean refreshing);

    /**
     * Shows an informative dialog
     *
     * @param message Message
     */
    void showInfoDialog(String message);

    /**
     * Shows the history view
     *
     * @param items Items
     * @param hasNext Flag
     */
    void showHistory(List<PointHistoryItem> items, boolean hasNext);
}
