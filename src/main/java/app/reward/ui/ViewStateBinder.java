package app.reward.ui;

import app.reward.state.SubmitResultState;

/**
 * UI binder to ease the UI interaction between view and view model.
 */
public final class ViewStateBinder {

    /**
     * Binds the view states
     *
     * @param view View interface
     * @param state State to apply
     */
    public static void bindState(SubmitView view, SubmitResultState state) {
        // Loading, data and message are applied independently, so one state can show a result and
        // a dialog.
        view.setRefreshing(state.isProgress());

        if (state.hasData()) {
            view.showSubmitResult(state.getData());
        }

        if (state.hasError()) {
            view.showInfoDialog(state.getErrorMessage());
        }
    }


}
