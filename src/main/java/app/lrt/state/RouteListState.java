package app.lrt.state;

import id.go.evrazo.smartcity.transport.lrt.model.LrtRouteList;

/**
 * State of the LRT route list load. Loading carries only the flag, an error only its message and a success only its data.
 */
public class RouteListState {
    private final LrtRouteList data;
    private final boolean loading;
    private final String message;

    public RouteListState(LrtRouteList data, boolean loading, String message) {
        this.data = data;
        this.loading = loading;
        this.message = message;
    }

    public static RouteListState loading() {
        return new RouteListState(null, true, null);
    }

    public static RouteListState error(String message) {
        return new RouteListState(null, false, message);
    }

    public static RouteListState success(LrtRouteList data) {
        return new RouteListState(data, false, null);
    }

    public LrtRouteList getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean hasData() {
        return data != null;
    }

    public boolean hasError() {
        return message != null;
    }
}
