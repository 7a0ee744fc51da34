/*
 * Applies one PointDetailResult to a PointDetailView. The loading flag is always pushed first.
 * Data and error are then checked separately, so a result carrying both calls both showDetail and
 * showInfoDialog.
 */
package app.reward.ui;

import app.reward.state.PointDetailResult;

public final class PointDetailDispatcher {
    public static void dispatchState(PointDetailView detailActivity, PointDetailResult result) {
        // Show or hide loading
        detailActivity.showLoading(result.isProgress());

        // Show data
        if (result.hasData()) {
            detailActivity.showDetail(result.getData());
        }

        // Show error
        if (result.hasError()) {
            detailActivity.showInfoDialog(result.getErrorMessage());
        }
    }
}
