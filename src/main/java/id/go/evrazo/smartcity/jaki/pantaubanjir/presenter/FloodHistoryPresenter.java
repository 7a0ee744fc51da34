/*
 * Declares starting, refreshing, and pushing a HistoryFloodResponse straight to display.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.presenter;

import id.go.evrazo.smartcity.jaki.pantaubanjir.model.HistoryFloodResponse;

public interface FloodHistoryPresenter {
    void start();

    void refresh();

    void updateFloodGates(HistoryFloodResponse history);
}
