package adapters;

import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraBusStop;
import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraRoute;

/**
 * Receives the QuaraTra stop or route tapped in a SearchResultAdapter list.
 */
public interface StateListener {
    void openBusStop(QuaraTraBusStop busStop);

    void openRoute(QuaraTraRoute route);
}
