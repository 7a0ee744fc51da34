/*
 * Pushes one KljResult into a KljDetailView: the loading flag always, then the data and the error
 * each only when present.
 */
package klj;

import app.klj.KljResult;

public final class KljDetailDispatcher {
    public static void dispatch(KljDetailView view, KljResult result) {
        view.showLoading(result.isProgress());

        if (result.hasData()) {
            view.showKlj(result.getData());
        }

        if (result.hasError()) {
            view.showError(result.getErrorMessage());
        }
    }
}
