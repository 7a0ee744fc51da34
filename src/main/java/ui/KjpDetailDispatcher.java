/*
 * Routes one KjpResource to a KjpDetailView: the loading flag is always set, and detail and error
 * are each shown independently, so both can appear.
 */
package ui;

import app.kjp2.KjpResource;

public final class KjpDetailDispatcher {

    public static void dispatch(
            KjpDetailView view,
            KjpResource resource
    ) {
        view.setLoading(resource.isProgress());

        if (resource.hasData())
            view.showDetail(resource.getData());

        if (resource.hasError())
            view.showError(resource.getErrorMessage());
    }
}
