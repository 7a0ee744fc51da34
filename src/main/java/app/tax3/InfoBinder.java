/*
 * Feeds an AuthCodeResult to a DetailView: the loading flag always, then the data on success and
 * the message on error, each checked on its own.
 */
package app.tax3;

import app.data.AuthCodeResult;

public final class InfoBinder {

    public static void bind(DetailView view, AuthCodeResult taxState) {
        view.setLoading(taxState.isLoading());

        if (taxState.isSuccess()) {
            view.showDetail(taxState.getData());

        }

        if (taxState.isError()) {
            view.showMessage(taxState.getErrorMessage());
        }
    }
}
