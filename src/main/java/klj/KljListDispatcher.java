/*
 * Pushes one KljListResult into a KljListView: the loading flag always, then the items and the
 * error each only when present.
 */
package klj;

import app.klj.KljListResult;

public final class KljListDispatcher {
    public static void dispatch(KljListView view, KljListResult result) {
        view.showLoading(result.isProgress());

        if (result.hasData()) {
            view.showItems(result.getData());
        }

        if (result.hasError()) {
            view.showError(result.getErrorMessage());
        }
    }
}
