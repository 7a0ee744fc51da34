/*
 * Each route handler reads its rows through TaxEndpoints, builds the reply as ordered maps and
 * wraps it under "data" with data(). A train's times all come from stops(): line() reverses the
 * station list for a "down" train, each station then gets the train's start plus its position
 * times the mode's minutes between stations, and rute() and stopAt() build on those same station
 * lists.
 */
package stub;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the server stand-in: transport (transport_url = /transport/transport/api/v1/), as
 * app.transport.api.ApiClient's services call it: MRT and LRT stations, schedules and journeys,
 * TransJakarta ("tj") and QuaraTra ("mik") bus stops, routes, arrivals and journeys, the search
 * over all of them and each mode's information ("meta").
 *
 * <p>Data (data/transport.json): "transport_meta" (one record per mode, with the minutes between
 * stations or stops), "mrt_stations" and "lrt_stations" in travel order of the "up" direction,
 * "trains" (mode, train_id, up_down, start time at the first station), "bus_stops" and "bus_routes"
 * (mode, stops in travel order, minutes between buses). A train's time at a station is its start
 * plus the minutes between stations; a bus's arrival at a stop follows its route's buses from
 * 05:00 at the first stop, counted from the clock. Searches match names without regard to case;
 * nearby stops are those within 3 km of the place asked, nearest first. An unknown station, train,
 * stop or route is answered 404.
 */
final class TransportEndpoints {

    private static final String BASE = "/transport/transport/api/v1/";
    private static final double NEARBY_KM = 3;

    private TransportEndpoints() {
    }

    static void register(StubServer server) {
        server.route("GET", BASE + "meta/(\\w+)", request -> {
            Map<String, Object> meta = meta(server, request.param(1));
            return meta == null ? notFound() : StubServer.Response.json(meta);
        });
        for (String mode : new String[]{"mrt", "lrt"}) {
            server.route("GET", BASE + mode + "/station", request -> {
                List<Map<String, Object>> stations = matching(records(server, mode + "_stations"), request.query.get("search"), "name", "name_alias");
                if ("down".equals(request.query.get("up_down"))) {
                    Collections.reverse(stations);
                }
                return data(stations);
            });
            server.route("GET", BASE + mode + "/journey", request -> {
                Map<String, Object> train = TaxEndpoints.find(server, "trains", "train_id", request.query.get("train_id"));
                if (train == null || !mode.equals(train.get("mode"))) {
                    return notFound();
                }
                Map<String, Object> journey = new LinkedHashMap<>();
                journey.put("train_id", train.get("train_id"));
                journey.put("date", LocalDate.now().toString());
                journey.put("rute", rute(server, mode, train));
                journey.put("journey_detail", stops(server, mode, train));
                return data(journey);
            });
        }
        server.route("GET", BASE + "mrt/schedule", request -> {
            Map<String, Object> station = TaxEndpoints.find(server, "mrt_stations", "id", request.query.get("station_id"));
            if (station == null) {
                return notFound();
            }
            Map<String, Object> schedule = new LinkedHashMap<>();
            for (String direction : new String[]{"up", "down"}) {
                List<Map<String, Object>> times = new ArrayList<>();
                Map<String, Object> meta = null;
                for (Map<String, Object> train : trains(server, "mrt", direction)) {
                    Map<String, Object> stop = stopAt(server, "mrt", train, "station_code", station.get("code"));
                    Map<String, Object> time = new LinkedHashMap<>();
                    time.put("train_id", train.get("train_id"));
                    time.put("rute_name", rute(server, "mrt", train).get("rute_name"));
                    time.put("arrival_time", stop.get("arrival_time"));
                    time.put("departure_time", stop.get("departure_time"));
                    if (!"false".equals(request.query.get("journey_detail"))) {
                        time.put("journey", Map.of("detail", stops(server, "mrt", train)));
                    }
                    times.add(time);
                    meta = Map.of("train_id", train.get("train_id"), "rute", rute(server, "mrt", train));
                }
                schedule.put(direction, times);
                schedule.put(direction + "_meta", meta);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("station_name", station.get("name_alias"));
            data.put("station_id", station.get("id"));
            data.put("date", LocalDate.now().toString());
            data.put("schedule", schedule);
            return data(data);
        });
        server.route("GET", BASE + "lrt/schedule", request -> {
            Map<String, Object> station = TaxEndpoints.find(server, "lrt_stations", "code_afc", request.query.get("station_code_afc"));
            if (station == null) {
                return notFound();
            }
            List<Map<String, Object>> times = new ArrayList<>();
            Map<String, Object> rute = null;
            for (Map<String, Object> train : trains(server, "lrt", "up")) {
                Map<String, Object> time = new LinkedHashMap<>(stopAt(server, "lrt", train, "station_code_afc", station.get("code_afc")));
                time.put("train_id", train.get("train_id"));
                times.add(time);
                rute = rute(server, "lrt", train);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("date", LocalDate.now().toString());
            data.put("station_name", station.get("name"));
            data.put("station_code_afc", station.get("code_afc"));
            data.put("rute", rute);
            data.put("schedule", times);
            return data(data);
        });
        server.route("GET", BASE + "search", request -> {
            String query = request.query.get("search");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("mrt", matching(records(server, "mrt_stations"), query, "name", "name_alias"));
            data.put("lrt", matching(records(server, "lrt_stations"), query, "name", "name_alias"));
            data.put("trj", busSearch(server, "tj", query));
            data.put("mik", busSearch(server, "mik", query));
            return data(data);
        });
        for (String mode : new String[]{"tj", "mik"}) {
            server.route("GET", BASE + mode + "/search", request -> data(busSearch(server, mode, request.query.get("search"))));
            server.route("GET", BASE + mode + "/halte-nearby", request -> {
                double latitude = Double.parseDouble(request.query.get("latitude"));
                double longitude = Double.parseDouble(request.query.get("longitude"));
                List<Map<String, Object>> near = new ArrayList<>();
                for (Map<String, Object> stop : busRecords(server, "bus_stops", mode)) {
                    double km = km(latitude, longitude, Double.parseDouble((String) stop.get("latitude")), Double.parseDouble((String) stop.get("longitude")));
                    if (km <= NEARBY_KM) {
                        Map<String, Object> item = new LinkedHashMap<>(stop);
                        item.put("distance", Math.round(km * 1000));
                        near.add(item);
                    }
                }
                near.sort(Comparator.comparingLong(stop -> (Long) stop.get("distance")));
                return data(near);
            });
        }
        server.route("GET", BASE + "tj/halte", request -> {
            Map<String, Object> stop = busStop(server, "tj", request.query.get("halte_id"));
            if (stop == null) {
                return notFound();
            }
            List<Map<String, Object>> arrivals = new ArrayList<>();
            for (Map<String, Object> route : routesAt(server, "tj", stop.get("halte_id"))) {
                arrivals.add(arrival(server, route, stop.get("halte_id"), 0));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("halte", Map.of("name", stop.get("halte_name_proper")));
            data.put("operational", meta(server, "tj").get("operational"));
            data.put("route", arrivals);
            return data(data);
        });
        server.route("GET", BASE + "mik/halte", request -> {
            Map<String, Object> stop = busStop(server, "mik", request.query.get("halte_id"));
            if (stop == null) {
                return notFound();
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("halte_id", stop.get("halte_id"));
            data.put("name", stop.get("halte_name_proper"));
            data.put("halte", stop);
            data.put("route", routesAt(server, "mik", stop.get("halte_id")));
            data.put("operational", meta(server, "mik").get("operational"));
            return data(data);
        });
        server.route("GET", BASE + "tj/estimation", request -> {
            Map<String, Object> stop = busStop(server, "tj", request.query.get("halte_id"));
            Map<String, Object> route = TaxEndpoints.find(server, "bus_routes", "rute_name_proper", request.query.get("rute_name"));
            if (stop == null || route == null || !((List<?>) route.get("stops")).contains(stop.get("halte_id"))) {
                return notFound();
            }
            // The next three buses of the route at the stop.
            List<Map<String, Object>> arrivals = new ArrayList<>();
            for (int bus = 0; bus < 3; bus++) {
                arrivals.add(arrival(server, route, stop.get("halte_id"), bus));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("brcode", route.get("rute_code"));
            data.put("name", route.get("rute_name_proper"));
            data.put("route", arrivals);
            return data(data);
        });
        server.route("GET", BASE + "tj/journey", request -> {
            Map<String, Object> route = TaxEndpoints.find(server, "bus_routes", "rute_code", request.query.get("brcode"));
            return route == null || !"tj".equals(route.get("mode")) ? notFound() : journey(server, route, true);
        });
        server.route("GET", BASE + "mik/journey", request -> {
            Map<String, Object> route = TaxEndpoints.find(server, "bus_routes", "rute_trip_id", request.query.get("rute_trip_id"));
            return route == null || !"mik".equals(route.get("mode")) ? notFound() : journey(server, route, false);
        });
    }

    /** The great-circle distance in km between two points. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static Map<String, Object> meta(StubServer server, String mode) {
        return TaxEndpoints.find(server, "transport_meta", "transport_type", mode);
    }

    private static List<Map<String, Object>> records(StubServer server, String collection) {
        return TaxEndpoints.records(server, collection);
    }

    /** The records whose fields contain the query, ignoring case; all of them when there is none. */
    private static List<Map<String, Object>> matching(List<Map<String, Object>> records, String query, String... fields) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> record : records) {
            for (String field : fields) {
                if (query == null || String.valueOf(record.get(field)).toLowerCase(Locale.ROOT).contains(query.trim().toLowerCase(Locale.ROOT))) {
                    found.add(record);
                    break;
                }
            }
        }
        return found;
    }

    private static List<Map<String, Object>> trains(StubServer server, String mode, String direction) {
        List<Map<String, Object>> trains = new ArrayList<>();
        for (Map<String, Object> train : records(server, "trains")) {
            if (mode.equals(train.get("mode")) && direction.equals(train.get("up_down"))) {
                trains.add(train);
            }
        }
        return trains;
    }

    /** The line's stations in the train's direction of travel. */
    private static List<Map<String, Object>> line(StubServer server, String mode, Map<String, Object> train) {
        List<Map<String, Object>> stations = records(server, mode + "_stations");
        if ("down".equals(train.get("up_down"))) {
            Collections.reverse(stations);
        }
        return stations;
    }

    /** The train's stops, each with its arrival and departure time. */
    private static List<Map<String, Object>> stops(StubServer server, String mode, Map<String, Object> train) {
        int gap = ((Number) meta(server, mode).get("minutes_between_stations")).intValue();
        LocalTime start = LocalTime.parse((String) train.get("start"));
        List<Map<String, Object>> stops = new ArrayList<>();
        List<Map<String, Object>> line = line(server, mode, train);
        for (int i = 0; i < line.size(); i++) {
            Map<String, Object> station = line.get(i);
            LocalTime departure = start.plusMinutes((long) i * gap);
            Map<String, Object> stop = new LinkedHashMap<>();
            stop.put("mrt".equals(mode) ? "station_code" : "station_code_afc", "mrt".equals(mode) ? station.get("code") : station.get("code_afc"));
            stop.put("station_name", station.get("name"));
            stop.put("station_name_alias", station.get("name_alias"));
            stop.put("arrival_time", hms(i == 0 ? departure : departure.minusSeconds(30)));
            stop.put("departure_time", hms(departure));
            stops.add(stop);
        }
        return stops;
    }

    private static String hms(LocalTime time) {
        return String.format(Locale.ROOT, "%02d:%02d:%02d", time.getHour(), time.getMinute(), time.getSecond());
    }

    private static Map<String, Object> stopAt(StubServer server, String mode, Map<String, Object> train, String field, Object code) {
        for (Map<String, Object> stop : stops(server, mode, train)) {
            if (code.equals(stop.get(field))) {
                return stop;
            }
        }
        throw new IllegalStateException("no stop " + code);
    }

    /** The train's route: its first and last station, named as "First Station-LAST" by code. */
    private static Map<String, Object> rute(StubServer server, String mode, Map<String, Object> train) {
        List<Map<String, Object>> line = line(server, mode, train);
        Map<String, Object> first = line.get(0);
        Map<String, Object> last = line.get(line.size() - 1);
        String codeField = "mrt".equals(mode) ? "code" : "code_afc";
        Map<String, Object> rute = new LinkedHashMap<>();
        rute.put("start_station_code", first.get(codeField));
        rute.put("start_station", first.get("name"));
        rute.put("dest_station_code", last.get(codeField));
        rute.put("dest_station", last.get("name"));
        rute.put("rute_name", first.get("name") + "-" + last.get("code"));
        return rute;
    }

    private static List<Map<String, Object>> busRecords(StubServer server, String collection, String mode) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> record : records(server, collection)) {
            if (mode.equals(record.get("mode"))) {
                found.add(record);
            }
        }
        return found;
    }

    private static Map<String, Object> busStop(StubServer server, String mode, String halteId) {
        Map<String, Object> stop = TaxEndpoints.find(server, "bus_stops", "halte_id", halteId);
        return stop != null && mode.equals(stop.get("mode")) ? stop : null;
    }

    private static List<Map<String, Object>> routesAt(StubServer server, String mode, Object halteId) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> route : busRecords(server, "bus_routes", mode)) {
            if (((List<?>) route.get("stops")).contains(halteId)) {
                found.add(route);
            }
        }
        return found;
    }

    private static Map<String, Object> busSearch(StubServer server, String mode, String query) {
        Map<String, Object> found = new LinkedHashMap<>();
        found.put("halte", matching(busRecords(server, "bus_stops", mode), query, "halte_name_proper"));
        found.put("route", matching(busRecords(server, "bus_routes", mode), query, "rute_name_proper", "rute_code"));
        return found;
    }

    /**
     * The route's bus number "bus" from now at the stop: the minutes until it comes, counted from
     * buses leaving the first stop every "headway" minutes from 05:00.
     */
    private static Map<String, Object> arrival(StubServer server, Map<String, Object> route, Object halteId, int bus) {
        List<?> stops = (List<?>) route.get("stops");
        int headway = ((Number) route.get("headway")).intValue();
        int gap = ((Number) meta(server, (String) route.get("mode")).get("minutes_between_stops")).intValue();
        LocalTime now = LocalTime.now();
        int sinceFirst = now.getHour() * 60 + now.getMinute() - 5 * 60 - stops.indexOf(halteId) * gap;
        int wait = Math.floorMod(-sinceFirst, headway) + bus * headway;
        Map<String, Object> arrival = new LinkedHashMap<>();
        arrival.put("brcode", route.get("rute_code"));
        arrival.put("bus_number", route.get("bus_number"));
        arrival.put("color_code", route.get("color_code"));
        arrival.put("destination", busStop(server, (String) route.get("mode"), (String) stops.get(stops.size() - 1)).get("halte_name_proper"));
        arrival.put("estimation", wait);
        arrival.put("name", route.get("rute_name_proper"));
        return arrival;
    }

    private static StubServer.Response journey(StubServer server, Map<String, Object> route, boolean withRoute) {
        String mode = (String) route.get("mode");
        List<?> stops = (List<?>) route.get("stops");
        List<Map<String, Object>> journey = new ArrayList<>();
        for (int i = 0; i < stops.size(); i++) {
            Map<String, Object> stop = new LinkedHashMap<>();
            stop.put("id", i + 1);
            stop.put("halte_id", stops.get(i));
            stop.put("halte_next_id", i + 1 < stops.size() ? stops.get(i + 1) : null);
            stop.put("halte_type", i == 0 ? "start" : i + 1 == stops.size() ? "end" : "stop");
            stop.put("name", busStop(server, mode, (String) stops.get(i)).get("halte_name_proper"));
            stop.put("rute_code", route.get("rute_code"));
            stop.put("rute_trip_id", route.get("rute_trip_id"));
            journey.add(stop);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("brcode", route.get("rute_code"));
        data.put("name", route.get("rute_name_proper"));
        data.put("operational", meta(server, mode).get("operational"));
        if (withRoute) {
            data.put("route", route);
        }
        data.put("journey", journey);
        return data(data);
    }

    private static StubServer.Response data(Object data) {
        return StubServer.Response.json(Map.of("data", data));
    }

    private static StubServer.Response notFound() {
        return StubServer.Response.status(404, Map.of("status", 404, "message", "Data tidak ditemukan"));
    }
}
