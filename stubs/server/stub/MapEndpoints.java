package stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the server stand-in: the endpoints of flood, air quality, wifi and city maps.
 *
 * <p>Flood monitoring ({@code pantaubanjir_url} = /pantaubanjir/): the reports of flood gates,
 * observation posts and pump houses are kept as GeoJSON features in the collections
 * "pantaubanjir.flood-gates", "pantaubanjir.observation-posts" and "pantaubanjir.pump-houses"; a
 * report answers the features of the asked date (property "tanggal") read up to the asked hour (the
 * hour of property "jam"). Flood reports of residents are kept in "pantaubanjir.floods" and answered by the date of
 * their "reported_at".
 *
 * <p>Air quality ({@code ispu_url} = /ispu/): the latest station readings are kept in
 * "ispu.readings" and answered under "data".
 *
 * <p>Wifi and places call fixed outside addresses, so they have no endpoints here.
 */
final class MapEndpoints {

    private MapEndpoints() {
    }

    static void register(StubServer server) {
        for (String kind : new String[]{"flood-gates", "observation-posts", "pump-houses"}) {
            server.route("GET", "/pantaubanjir/report/" + kind + "/([^/]+)", request ->
                    StubServer.Response.json(featureCollection(server.collection("pantaubanjir." + kind),
                            request.param(1), request.query.get("hour"))));
        }
        server.route("GET", "/pantaubanjir/floods", request ->
                StubServer.Response.json(floods(server.collection("pantaubanjir.floods"), request.query.get("date"))));
        server.route("GET", "/ispu/evdaria", request -> {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("data", new ArrayList<>(server.<Object>collection("ispu.readings")));
            return StubServer.Response.json(body);
        });
    }

    /** The reports of that date made up to that hour ("jam" of the form "HH:mm"; the hour is asked without a leading zero). */
    private static Map<String, Object> featureCollection(List<Map<String, Object>> features, String date, String hour) {
        List<Object> out = new ArrayList<>();
        synchronized (features) {
            for (Map<String, Object> feature : features) {
                Map<?, ?> properties = (Map<?, ?>) feature.get("properties");
                Object jam = properties == null ? null : properties.get("jam");
                if (properties == null || !date.equals(properties.get("tanggal"))) {
                    continue;
                }
                if (hour != null && (jam == null || Integer.parseInt(String.valueOf(jam).split("[:.]")[0]) > Integer.parseInt(hour))) {
                    continue;
                }
                out.add(feature);
            }
        }
        return collection(out);
    }

    /** The flood reports made on that date (all of them when no date is asked). */
    private static Map<String, Object> floods(List<Map<String, Object>> features, String date) {
        List<Object> out = new ArrayList<>();
        synchronized (features) {
            for (Map<String, Object> feature : features) {
                Map<?, ?> properties = (Map<?, ?>) feature.get("properties");
                Object reportedAt = properties == null ? null : properties.get("reported_at");
                if (date == null || (reportedAt != null && String.valueOf(reportedAt).startsWith(date))) {
                    out.add(feature);
                }
            }
        }
        return collection(out);
    }

    private static Map<String, Object> collection(List<Object> features) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("type", "FeatureCollection");
        body.put("features", features);
        return body;
    }
}
