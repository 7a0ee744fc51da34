/*
 * Callbacks CombinedAdapter invokes when a stop row or route row is tapped.
 */
package transport.ui;

import id.go.evrazo.smartcity.transport.tj.model.TjBusStop;
import id.go.evrazo.smartcity.transport.tj.model.TjRoute;

public interface SelectionListener {
    void onStopSelected(TjBusStop busStop);

    void onRouteSelected(TjRoute route);
}
