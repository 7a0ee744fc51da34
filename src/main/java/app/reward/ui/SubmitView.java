package app.reward.ui;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.SubmitResult;

import app.reward.state.SubmitResultState;

/**
 * Primary interface for submission
 */
public interface SubmitView {

    /**
     * Update state
     *
     * @param state State
     */
    void showSubmitState(SubmitResultState state);

    /**
     * Updates loading status.
     *
     * @param refreshing true = showing
     */
    void setRefreshing(boolean refreshing);

    /**
     * Shows an informative dialog.
     *
     * @param message Alert message
     */
    void showInfoDialog(String message);

    /**
     * Shows the submitted result information.
     *
     * @param result Submitted result
     */
    void showSubmitResult(SubmitResult result);

}
