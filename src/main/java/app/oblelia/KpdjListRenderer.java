/*
 * Maps a list result onto the view in the same way as the detail renderer. The loading flag is
 * always applied, and data and error are handled independently.
 */
package app.oblelia;

import app.oblelia.result.KpdjItemsResult;

public final class KpdjListRenderer {

    public static void render(final KpdjListView view, final KpdjItemsResult result) {
        view.showLoading(result.isProgress());

        if (result.hasData()) {
            view.showList(result.getData());
        }

        if (result.hasError()) {
            view.showError(result.getErrorMessage());
        }
    }
}
