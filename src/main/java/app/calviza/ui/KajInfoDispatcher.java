/*
 * Routes a KajListResource to a KajInfoView: progress flag first, then showList when data exists
 * and showError when an error exists.
 */
package app.calviza.ui;

import resource.KajListResource;

public final class KajInfoDispatcher {

    public static void dispatch(KajInfoView view, KajListResource state) {
        view.showLoading(state.isProgress());

        if (state.hasData()) {
            view.showList(state.getData());
        }

        if (state.hasError()) {
            view.showError(state.getErrorMessage());
        }
    }
}
