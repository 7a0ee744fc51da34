package stub;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the server stand-in: the endpoints of flood, air quality, wifi and city maps. Their
 * made-up data is stubs/server/data/maps.json. Wifi and places are read with snake_case names
 * (network.GsonProvider), so their records and answers use them.
 *
 * <p>Flood monitoring ({@code pantaubanjir_url} = /pantaubanjir/): the reports of flood gates,
 * observation posts and pump houses are kept as GeoJSON features in the collections
 * "pantaubanjir.flood-gates", "pantaubanjir.observation-posts" and "pantaubanjir.pump-houses"; a
 * report answers the features of the asked date (property "tanggal") read up to the asked hour (the
 * hour of property "jam"). Flood reports of residents are kept in "pantaubanjir.floods" and
 * answered by the date of their "reported_at". A feature of the data file gives its day as
 * "days_ago" (0 is today) instead of a date, so that the start has today's readings; it is answered
 * with that date in "tanggal" (and a report's "reported_at" made of that date and its "jam").
 *
 * <p>Air quality ({@code ispu_url} = /ispu/): the latest station readings are kept in
 * "ispu.readings" and answered under "data".
 *
 * <p>Free wifi ({@code wifi_url} = /wifi/free-wifi/api/v1/): the hotspots ("wifi.hotspots": id, name,
 * notes, created_at, source, area, quantity = access points, lat, lng) of the providers
 * ("wifi.sources"). "hotspots?poi=LAT,LNG,METRES" answers the hotspots within that distance as
 * GeoJSON, nearest first, with the city's counts; "hotspot-sources" the providers with their access points counted;
 * "hotspots/overview" the hotspots and access points counted by area, each with
 * the address of its hotspots ("hotspots?area=AREA").
 *
 * <p>Points of interest ({@code places_url} = /places/api/v1/): categories in groups
 * ("places.categories") and places ("places.points": id, category, name, address, description,
 * phone_number, lat, lng). "points?maps_id=CATEGORY&amp;poi=LAT,LNG,METRES" answers the category's places
 * within that distance (their distance in kilometres); "detail/ID" one place, 404 for an unknown id.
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

        server.route("GET", "/wifi/free-wifi/api/v1/hotspots", request ->
                StubServer.Response.json(hotspots(server, request.query.get("poi"), request.query.get("area"))));
        server.route("GET", "/wifi/free-wifi/api/v1/hotspot-sources", request ->
                StubServer.Response.json(sources(server)));
        server.route("GET", "/wifi/free-wifi/api/v1/hotspots/overview", request ->
                StubServer.Response.json(overview(server)));

        server.route("GET", "/places/api/v1/categories", request -> {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("data", new ArrayList<>(server.<Object>collection("places.categories")));
            return StubServer.Response.json(body);
        });
        server.route("GET", "/places/api/v1/points", request ->
                StubServer.Response.json(points(server, request.query.get("maps_id"), request.query.get("poi"))));
        server.route("GET", "/places/api/v1/detail/([^/]+)", request -> {
            Map<String, Object> place = EventEndpoints.find(server, "places.points", request.param(1));
            if (place == null) {
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("message", "Lokasi tidak ditemukan");
                return StubServer.Response.status(404, body);
            }
            Map<String, Object> location = new LinkedHashMap<>();
            location.put("latitude", place.get("lat"));
            location.put("longitude", place.get("lng"));
            Map<String, Object> data = new LinkedHashMap<>(place);
            data.put("location", location);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("data", data);
            return StubServer.Response.json(body);
        });
    }

    /** The date of a feature: its "tanggal", else today less its "days_ago" (null when it has neither). */
    private static String dateOf(Map<String, Object> feature) {
        Map<?, ?> properties = (Map<?, ?>) feature.get("properties");
        if (properties != null && properties.get("tanggal") != null) {
            return String.valueOf(properties.get("tanggal"));
        }
        Object daysAgo = feature.get("days_ago");
        return daysAgo == null ? null : LocalDate.now().minusDays(((Number) daysAgo).longValue()).toString();
    }

    /** The feature as answered: a copy whose properties hold its date. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> dated(Map<String, Object> feature, String date) {
        Map<String, Object> copy = new LinkedHashMap<>(feature);
        Map<String, Object> properties = new LinkedHashMap<>((Map<String, Object>) feature.get("properties"));
        properties.put("tanggal", date);
        copy.put("properties", properties);
        return copy;
    }

    /** The reports of that date made up to that hour ("jam" of the form "HH:mm"; the hour is asked without a leading zero). */
    private static Map<String, Object> featureCollection(List<Map<String, Object>> features, String date, String hour) {
        List<Object> out = new ArrayList<>();
        synchronized (features) {
            for (Map<String, Object> feature : features) {
                Map<?, ?> properties = (Map<?, ?>) feature.get("properties");
                Object jam = properties == null ? null : properties.get("jam");
                if (properties == null || !date.equals(dateOf(feature))) {
                    continue;
                }
                if (hour != null && (jam == null || Integer.parseInt(String.valueOf(jam).split("[:.]")[0]) > Integer.parseInt(hour))) {
                    continue;
                }
                out.add(dated(feature, date));
            }
        }
        return collection(out);
    }

    /** The flood reports made on that date (all of them when no date is asked). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> floods(List<Map<String, Object>> features, String date) {
        List<Object> out = new ArrayList<>();
        synchronized (features) {
            for (Map<String, Object> feature : features) {
                Map<?, ?> properties = (Map<?, ?>) feature.get("properties");
                Object reportedAt = properties == null ? null : properties.get("reported_at");
                String day = reportedAt != null ? String.valueOf(reportedAt).substring(0, 10) : dateOf(feature);
                if (properties != null && day != null && (date == null || date.equals(day))) {
                    Map<String, Object> answered = dated(feature, day);
                    Map<String, Object> answeredProperties = (Map<String, Object>) answered.get("properties");
                    if (reportedAt == null && properties.get("jam") != null) {
                        answeredProperties.put("reported_at", day + "T" + properties.get("jam") + "+0700");
                    }
                    out.add(answered);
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

    /** "LAT,LNG,METRES" as three numbers. */
    private static double[] position(String poi) {
        String[] parts = poi.split(",");
        return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1]), Double.parseDouble(parts[2])};
    }

    /** The distance in metres between two points. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        return TransportEndpoints.km(lat1, lng1, lat2, lng2) * 1000;
    }

    private static double number(Object value) {
        return ((Number) value).doubleValue();
    }

    private static Map<String, Object> point(double lat, double lng, Map<String, Object> properties) {
        Map<String, Object> geometry = new LinkedHashMap<>();
        geometry.put("type", "Point");
        geometry.put("coordinates", new double[]{lng, lat});
        Map<String, Object> feature = new LinkedHashMap<>();
        feature.put("type", "Feature");
        feature.put("geometry", geometry);
        feature.put("properties", properties);
        return feature;
    }

    /**
     * The hotspots within the asked distance of the asked place, nearest first, or those of the
     * asked area (the data link of an area), with the city's counts.
     */
    private static Map<String, Object> hotspots(StubServer server, String poi, String area) {
        double[] at = poi == null ? new double[]{0, 0, Double.MAX_VALUE} : position(poi);
        List<Map<String, Object>> near = new ArrayList<>();
        List<Map<String, Object>> all = server.collection("wifi.hotspots");
        synchronized (all) {
            for (Map<String, Object> hotspot : all) {
                double distance = poi == null ? 0 : metres(at[0], at[1], number(hotspot.get("lat")), number(hotspot.get("lng")));
                if (distance <= at[2] && (area == null || area.equals(hotspot.get("area")))) {
                    Map<String, Object> properties = new LinkedHashMap<>();
                    properties.put("id", hotspot.get("id"));
                    properties.put("name", hotspot.get("name"));
                    properties.put("notes", hotspot.get("notes"));
                    properties.put("created_at", hotspot.get("created_at"));
                    properties.put("distance", Math.round(distance));
                    properties.put("quantity", hotspot.get("quantity"));
                    properties.put("source", EventEndpoints.find(server, "wifi.sources", String.valueOf(hotspot.get("source"))));
                    near.add(point(number(hotspot.get("lat")), number(hotspot.get("lng")), properties));
                }
            }
        }
        near.sort(Comparator.comparingLong(feature -> (Long) ((Map<?, ?>) feature.get("properties")).get("distance")));
        // The totals are the whole city's, as the list's "total access points in the city" link reads them.
        Map<String, Object> body = collection(new ArrayList<>(near));
        Map<?, ?> city = (Map<?, ?>) overview(server).get("meta");
        body.put("total", city.get("total"));
        body.put("total_point", city.get("total_point"));
        return body;
    }

    /** The providers, each with the access points of its hotspots. */
    private static Map<String, Object> sources(StubServer server) {
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> source : server.<Map<String, Object>>collection("wifi.sources")) {
            long points = 0;
            for (Map<String, Object> hotspot : server.<Map<String, Object>>collection("wifi.hotspots")) {
                if (String.valueOf(source.get("id")).equals(String.valueOf(hotspot.get("source")))) {
                    points += Math.round(number(hotspot.get("quantity")));
                }
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("title", source.get("name"));
            item.put("info", source.get("info"));
            item.put("type", source.get("id"));
            item.put("total_point", points);
            item.put("attachment", source.get("attachment"));
            data.add(item);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("data", data);
        return body;
    }

    /** The hotspots and access points of each area, and of the whole city. */
    private static Map<String, Object> overview(StubServer server) {
        Map<String, long[]> areas = new LinkedHashMap<>();
        long hotspots = 0;
        long points = 0;
        for (Map<String, Object> hotspot : server.<Map<String, Object>>collection("wifi.hotspots")) {
            long[] counts = areas.computeIfAbsent(String.valueOf(hotspot.get("area")), key -> new long[2]);
            long quantity = Math.round(number(hotspot.get("quantity")));
            counts[0]++;
            counts[1] += quantity;
            hotspots++;
            points += quantity;
        }
        List<Object> data = new ArrayList<>();
        areas.forEach((label, counts) -> {
            Map<String, Object> area = new LinkedHashMap<>();
            area.put("label", label);
            area.put("total", counts[0]);
            area.put("total_point", counts[1]);
            Map<String, Object> attachment = new LinkedHashMap<>();
            attachment.put("label", label);
            attachment.put("url", "http://127.0.0.1:" + StubServer.PORT + "/wifi/free-wifi/api/v1/hotspots?area="
                    + java.net.URLEncoder.encode(label, java.nio.charset.StandardCharsets.UTF_8));
            area.put("attachment", attachment);
            data.add(area);
        });
        Map<String, Object> meta = new LinkedHashMap<>();
        meta.put("total", hotspots);
        meta.put("total_point", points);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("data", data);
        body.put("meta", meta);
        return body;
    }

    /** The places of a category within the asked distance, nearest first; their distance in kilometres. */
    private static Map<String, Object> points(StubServer server, String category, String poi) {
        double[] at = position(poi);
        List<Map<String, Object>> near = new ArrayList<>();
        List<Map<String, Object>> all = server.collection("places.points");
        synchronized (all) {
            for (Map<String, Object> place : all) {
                double distance = metres(at[0], at[1], number(place.get("lat")), number(place.get("lng")));
                if (String.valueOf(place.get("category")).equals(category) && distance <= at[2]) {
                    Map<String, Object> properties = new LinkedHashMap<>();
                    properties.put("id", place.get("id"));
                    properties.put("name", place.get("name"));
                    properties.put("address", place.get("address"));
                    properties.put("distance", Math.round(distance) / 1000d);
                    near.add(point(number(place.get("lat")), number(place.get("lng")), properties));
                }
            }
        }
        near.sort(Comparator.comparingDouble(feature -> (Double) ((Map<?, ?>) feature.get("properties")).get("distance")));
        Map<String, Object> body = collection(new ArrayList<>(near));
        body.put("notes", String.format(Locale.ROOT, "%d lokasi dalam %.1f km", near.size(), at[2] / 1000));
        return body;
    }
}
