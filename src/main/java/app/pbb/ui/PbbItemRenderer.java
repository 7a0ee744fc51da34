package app.pbb.ui;

import app.pbb.result.PbbDetailResult;

public final class PbbItemRenderer {

    /**
     * Loading is always updated. Detail and message are each shown only when present.
     */
    public static void render(PbbDetailView view, PbbDetailResult state) {
        view.showLoading(state.isProgress());

        if (state.hasDetail()) {
            view.showDetail(state.getDetail());
        }
        if (state.hasMessage()) {
            view.showError(state.getMessage());
        }
    }

}
