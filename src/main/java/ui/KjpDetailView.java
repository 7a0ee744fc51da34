/*
 * View contract that KjpDetailDispatcher drives to render KJP detail, loading and error states.
 */
package ui;

import app.kjp2.KjpResource;

import id.go.evrazo.smartcity.jaki.calviza.kjp.model.Kjp;

public interface KjpDetailView {

    void showDetail(Kjp detail);

    void renderState(KjpResource resource);

    void setLoading(boolean isLoading);

    void showError(String message);
}
