/*
 * Contract the detail screen implements: render takes a whole result, and the other methods each
 * update one part.
 */
package klj;

import id.go.evrazo.smartcity.jaki.calviza.klj.model.Klj;

import app.klj.KljResult;

public interface KljDetailView {
    void render(KljResult result);
    void showKlj(Klj klj);
    void showLoading(boolean loading);
    void showError(String errorMessage);
}
