/*
 * Contract for searching transit data by a text query and reporting the result or an error message
 * through a callback.
 */
package transport.data;

import app.service.Callback;

import app.transit.menu.TransitSearchResult;

public interface TransportDataSource {

    void loadTransportData(String query, Callback<TransitSearchResult> callback);
}
