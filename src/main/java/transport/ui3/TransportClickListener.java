/*
 * Callback contract for TransportAdapter's clickable rows: one method per item kind, each
 * receiving the entry from the adapter's provider already cast to its model class. Section
 * headers, group labels and the placeholder have no callback.
 */
package transport.ui3;

import id.go.evrazo.smartcity.transport.lrt.model.LrtStation;
import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraBusStop;
import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraRoute;
import id.go.evrazo.smartcity.transport.mrt.model.MrtStation;
import id.go.evrazo.smartcity.transport.tj.model.TjBusStop;
import id.go.evrazo.smartcity.transport.tj.model.TjRoute;

public interface TransportClickListener {

    void onQuaraTraRouteClick(QuaraTraRoute data);

    void onTjBusStopClick(TjBusStop data);

    void onQuaraTraBusStopClick(QuaraTraBusStop data);

    void onTjRouteClick(TjRoute data);

    void onLrtStationClick(LrtStation data);

    void onMrtStationClick(MrtStation data);

}
