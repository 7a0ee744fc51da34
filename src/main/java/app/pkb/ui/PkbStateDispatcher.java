/*
 * Turns one PkbDetailResource into PkbView calls: setLoading first, then showDetail, showError and
 * showNotFound each checked on its own, so one resource can trigger several.
 */
package app.pkb.ui;

import app.pkb.detail.PkbDetailResource;

public final class PkbStateDispatcher {
    public static void dispatchState(PkbView view, PkbDetailResource resource) {
        view.setLoading(resource.isLoading());
        if (resource.hasData()) {
            view.showDetail(resource.getData());
        }
        if (resource.hasError()) {
            view.showError(resource.getErrorMessage());
        }
        if(resource.isDetailNotFound()){
            view.showNotFound();
        }
    }
}
