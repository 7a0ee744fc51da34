/*
 * Declares starting, refreshing, and pushing a RawGeoJson straight to display.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.presenter;

import id.go.evrazo.smartcity.jaki.common.model.deprecated.RawGeoJson;

public interface FloodGatesPresenter {
    void start();

    void refresh();

    void updateFloodGates(RawGeoJson geoJson);
}
