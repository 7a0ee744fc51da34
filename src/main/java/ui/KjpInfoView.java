/*
 * View contract that KjpInfoDispatcher drives for the KJP list, loading and error states.
 */
package ui;

import app.kjp2.KjpList;
import app.kjp2.KjpListResource;

public interface KjpInfoView {

    void showItems(KjpList list);

    void setLoading(boolean isLoading);

    void showError(String message);

    void renderState(KjpListResource resource);
}
