/*
 * Callbacks a search results screen exposes so BusStopStateDispatcher can render each SearchState.
 */
package app.transport.ui;

import quaratra.SearchParams;
import quaratra.SearchState;

public interface BusStopView {
    void setRefreshing(boolean visible);

    void showInfoDialog(String message);

    void showStopDetail(SearchParams data);

    void onState(SearchState state);
}
