/*
 * Routes one KjpListResource to a KjpInfoView: the loading flag is always set, and items and error
 * are each shown independently, so both can appear.
 */
package ui;

import app.kjp2.KjpListResource;

public final class KjpInfoDispatcher {

    public static void dispatch(
            KjpInfoView view,
            KjpListResource resource
    ) {
        view.setLoading(resource.isProgress());

        if (resource.hasData())
            view.showItems(resource.getData());

        if (resource.hasError())
            view.showError(resource.getErrorMessage());
    }
}
