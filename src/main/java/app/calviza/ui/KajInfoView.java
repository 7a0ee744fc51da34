/*
 * Callbacks of a Kaj list screen; KajInfoDispatcher routes the state given to renderState into the
 * other three.
 */
package app.calviza.ui;

import resource.KajListData;
import resource.KajListResource;

public interface KajInfoView {
    void renderState(KajListResource state);
    void showList(KajListData data);
    void showLoading(boolean visible);
    void showError(String message);
}
