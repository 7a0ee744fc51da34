/*
 * Screen contract for transit search: it takes a whole state, or the loading flag, routes and
 * message separately.
 */
package app.transport;

import app.transit.menu.TransitSearchResult;
import app.transit.menu.SearchState;

public interface TransportView {

    void renderState(SearchState state);

    void showRoutes(TransitSearchResult routes);

    void showLoading(boolean loading);

    void showTjSearch(String message);
}
