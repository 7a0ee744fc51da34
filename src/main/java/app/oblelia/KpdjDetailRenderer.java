/*
 * Maps a detail result onto the view. The loading flag is always applied, then data and error are
 * checked independently, so a result holding both leads to both calls.
 */
package app.oblelia;

import app.oblelia.result.KpdjResult;

public final class KpdjDetailRenderer {

    public static void render(final KpdjDetailView view, final KpdjResult result){
        view.showLoading(result.isProgress());

        if (result.hasData()) {
            view.showDetail(result.getData());
        }

        if (result.hasError()) {
            view.showError(result.getErrorMessage());
        }
    }
}
