/*
 * Routes one KajDetailResource to a KajDetailView: the progress flag always goes to showLoading,
 * then data and error are each shown when present, so a state holding both triggers both calls.
 */
package app.calviza.ui;

import resource.KajDetailResource;

public final class KajDetailDispatcher {

    public static void dispatch(KajDetailView view, KajDetailResource state) {
        view.showLoading(state.isProgress());

        if (state.hasData()) {
            view.showKaj(state.getData());
        }

        if (state.hasError()) {
            view.showError(state.getErrorMessage());
        }
    }
}
