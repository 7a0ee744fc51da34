/*
 * Applies one report bookmark state to a ReportView in a fixed order: refresh flag, data, message,
 * then an idle reset that drops the current adapter.
 */
package app.bookmark.ui;

import app.bookmark.ReportBookmarkState;

public final class ReportStateDispatcher {
    public static void dispatchState(ReportView view, ReportBookmarkState state) {
        view.setRefreshing(state.isProgress());

        if (state.hasData()) {
            view.showState(state.getData());
        }

        if (state.hasMessage()) {
            view.showMessage(state.getMessage());
        }

        if (state.isIdle()) {
            view.clearAdapter();
        }
    }
}
