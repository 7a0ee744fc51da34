/*
 * Contract for a view model that runs a transit search for a query and exposes its state.
 */
package app.route;

import androidx.lifecycle.LiveData;

import app.transit.menu.SearchState;

public interface RouteViewModel {

    void load(String query);

    LiveData<SearchState> getState();
}
