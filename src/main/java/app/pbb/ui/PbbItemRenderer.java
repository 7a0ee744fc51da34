/*
 * Forwards the loading flag of a PbbDetailResult every time, then shows the detail and the error
 * independently, so both can fire for one state.
 */
package app.pbb.ui;

import app.pbb.result.PbbDetailResult;

public final class PbbItemRenderer {

    public static void render(PbbDetailView view, PbbDetailResult state) {
        view.showLoading(state.isLoading());

        if (state.hasDetail()) {
            view.showDetail(state.getDetail());
        }
        if (state.hasError()) {
            view.showError(state.getErrorMessage());
        }
    }

}
