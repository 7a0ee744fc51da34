/*
 * Contract between TjHomeFragment and TjHomeRenderer. The render methods receive whole states from
 * the fragment's observers, and the remaining methods are the smaller steps the renderer calls for
 * progress, data and messages.
 */
package app.transport.ui2;

import id.go.evrazo.smartcity.transport.tj.model.TjBusStop;
import id.go.evrazo.smartcity.transport.tj.model.TjInfo;

import java.util.List;

import transport.data2.BusStopListState;
import transport.data2.TextState;
import transport.data2.TjInfoState;

public interface TjHomeView {
    void renderLocationState(TextState state);

    void showAddress(String value);

    void setProgressVisible(boolean flag);

    void renderInfo(TjInfoState state);

    void renderStopList(BusStopListState state);

    void setRefreshing(boolean flag);

    void showInfoDialog(String message);

    void showStops(List<TjBusStop> stopList);

    void showInfo(TjInfo info);

    void setBusy(boolean isBusy);
}
