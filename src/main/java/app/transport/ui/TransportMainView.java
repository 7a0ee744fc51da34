package app.transport.ui;

import quaratra.BusStopListState;
import quaratra.QuaraTraInfoState;
import quaratra.StringState;

import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraBusStop;
import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraInfo;

import java.util.List;

/**
 * Implemented by the quaratra home screen. Location, nearby-stop and info states each arrive
 * through their own callback and progress flag.
 */
public interface TransportMainView {
    void showLocationText(String text);

    void onLocationState(StringState state);

    void onInfoState(QuaraTraInfoState state);

    void setLocationEnabled(boolean enabled);

    /**
     * Progress from this state drives setRefreshing; location and info progress go to
     * setLocationEnabled and setGpsEnabled instead.
     */
    void onBusStopState(BusStopListState state);

    void setRefreshing(boolean enabled);

    void showInfoDialog(String message);

    void showBusStops(List<QuaraTraBusStop> stopList);

    void setGpsEnabled(boolean enabled);

    void showInfo(QuaraTraInfo info);
}
