/*
 * Callbacks that TjBusStopRenderer drives and that TjBusStopFragment implements to update its
 * screen.
 */
package app.transport.ui2;

import transport.data2.TjStopDetail;
import transport.data2.TjStopDetailState;

public interface TjBusStopView {
    void setRefreshing(boolean flag);

    void renderBusStopState(TjStopDetailState state);

    void showBusStopDetail(TjStopDetail detail);

    void showInfoDialog(String message);
}
