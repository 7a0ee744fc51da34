/*
 * Callbacks of a Kaj detail screen; KajDetailDispatcher turns the state given to renderState into
 * the other three.
 */
package app.calviza.ui;

import id.go.evrazo.smartcity.jaki.calviza.kaj.model.Kaj;
import resource.KajDetailResource;

public interface KajDetailView {
    void showKaj(Kaj data);
    void renderState(KajDetailResource state);
    void showLoading(boolean visible);
    void showError(String message);
}
