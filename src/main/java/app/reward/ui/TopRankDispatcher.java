/*
 * Applies a top-rank state snapshot: the refresh indicator always follows the progress flag, ranks
 * are shown only with data, a dialog only with an error.
 */
package app.reward.ui;

import app.reward.state.TopRankListResult;

public final class TopRankDispatcher {

    public static void dispatch(TopRankView view, TopRankListResult state) {

        // apply state to UI components!
        view.setRefreshing(state.isProgress());

        if (state.hasData()) {
            view.showTopRanks(state.getData());
        }

        if (state.hasError()) {
            view.showInfoDialog(state.getErrorMessage());
        }
    }

}
