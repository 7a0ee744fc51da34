package stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the server stand-in: price information (infopangan_url = /prices/info-pangan/api/v1/), as
 * priceinfo.PriceInfoServiceImpl calls it through market.api.MarketApi.
 *
 * <p>Data (data/prices.json): "markets" (market_id, market_name, address, phone, postal code, city,
 * latitude, longitude), "commodities" (commodity_id, names, unit) and "prices" (a commodity's price
 * and previous price at a market, with their dates). A place ("poi" = "lat,lng", else the city's
 * centre) orders the markets by distance, and the commodity list gives each commodity's price at
 * the nearest market that sells it. The status of a price follows its change: rise, fall or
 * stable. An unknown market or commodity is answered 404.
 */
final class PriceInfoEndpoints {

    private static final String BASE = "/prices/info-pangan/api/v1/";
    private static final double[] CITY_CENTRE = {-6.175392, 106.827153};

    private PriceInfoEndpoints() {
    }

    static void register(StubServer server) {
        server.route("GET", BASE + "market", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> market : byDistance(server, place(request))) {
                Map<String, Object> item = copy(market, "market_id", "market_name", "market_address", "market_phone",
                        "market_postal_code", "market_city_id", "market_city_name");
                putDistance(item, (Double) market.get("distance"));
                list.add(item);
            }
            return list(list);
        });
        server.route("GET", BASE + "market/commodity/([^/]+)", request -> {
            if (TaxEndpoints.find(server, "markets", "market_id", request.param(1)) == null) {
                return notFound("Pasar tidak ditemukan");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> price : TaxEndpoints.records(server, "prices")) {
                if (request.param(1).equals(price.get("market_id"))) {
                    Map<String, Object> item = copy(commodity(server, price), "commodity_id", "commodity_name");
                    putPrice(item, price);
                    list.add(item);
                }
            }
            return list(list);
        });
        server.route("GET", BASE + "market/([^/]+)", request -> {
            Map<String, Object> market = TaxEndpoints.find(server, "markets", "market_id", request.param(1));
            if (market == null) {
                return notFound("Pasar tidak ditemukan");
            }
            Map<String, Object> detail = copy(market, "market_id", "market_name", "market_address", "market_phone", "market_postal_code");
            detail.put("market_location", Map.of("latitude", market.get("latitude"), "longitude", market.get("longitude")));
            return data(detail);
        });
        server.route("GET", BASE + "commodity", request -> {
            List<Map<String, Object>> markets = byDistance(server, place(request));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> commodity : TaxEndpoints.records(server, "commodities")) {
                for (Map<String, Object> market : markets) {
                    Map<String, Object> price = price(server, market.get("market_id"), commodity.get("commodity_id"));
                    if (price != null) {
                        Map<String, Object> item = copy(commodity, "commodity_id", "commodity_name", "commodity_short_name", "commodity_unit");
                        putPrice(item, price);
                        item.put("market_id", market.get("market_id"));
                        item.put("market_name", market.get("market_name"));
                        putDistance(item, (Double) market.get("distance"));
                        list.add(item);
                        break;
                    }
                }
            }
            return list(list);
        });
        server.route("GET", BASE + "commodity/summary/([^/]+)", request -> {
            Map<String, Object> commodity = TaxEndpoints.find(server, "commodities", "commodity_id", request.param(1));
            List<Map<String, Object>> prices = pricesOf(server, request.param(1));
            if (commodity == null || prices.isEmpty()) {
                return notFound("Komoditas tidak ditemukan");
            }
            Comparator<Map<String, Object>> byPrice = Comparator.comparingLong(p -> ((Number) p.get("price")).longValue());
            Map<String, Object> lowest = prices.stream().min(byPrice).get();
            Map<String, Object> highest = prices.stream().max(byPrice).get();
            double average = prices.stream().mapToLong(p -> ((Number) p.get("price")).longValue()).average().getAsDouble();
            Map<String, Object> detail = copy(commodity, "commodity_id", "commodity_name", "commodity_unit");
            detail.put("price_date", lowest.get("price_date"));
            detail.put("commodity_price_lowest", marketPrice(server, lowest));
            detail.put("commodity_price_average", Map.of("price", average));
            detail.put("commodity_price_highest", marketPrice(server, highest));
            return data(detail);
        });
        server.route("GET", BASE + "commodity/([^/]+)", request -> {
            Map<String, Object> commodity = TaxEndpoints.find(server, "commodities", "commodity_id", request.param(1));
            if (commodity == null) {
                return notFound("Komoditas tidak ditemukan");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> price : pricesOf(server, request.param(1))) {
                Map<String, Object> item = copy(commodity, "commodity_id", "commodity_name", "commodity_unit");
                putPrice(item, price);
                // This list carries its price and change as text.
                item.put("price", String.valueOf(item.get("price")));
                item.put("changed", String.valueOf(item.get("changed")));
                item.put("market_id", price.get("market_id"));
                item.put("market_name", TaxEndpoints.find(server, "markets", "market_id", price.get("market_id")).get("market_name"));
                list.add(item);
            }
            return list(list);
        });
    }

    /** The place asked for ("lat,lng"), else the city's centre. */
    private static double[] place(StubServer.Request request) {
        String poi = request.query.get("poi");
        if (poi == null || !poi.contains(",")) {
            return CITY_CENTRE;
        }
        String[] parts = poi.split(",");
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    /** The markets, nearest first, each with its "distance" in km from the place. */
    private static List<Map<String, Object>> byDistance(StubServer server, double[] place) {
        List<Map<String, Object>> markets = new ArrayList<>();
        for (Map<String, Object> market : TaxEndpoints.records(server, "markets")) {
            Map<String, Object> copy = new LinkedHashMap<>(market);
            copy.put("distance", TransportEndpoints.km(place[0], place[1],
                    ((Number) market.get("latitude")).doubleValue(), ((Number) market.get("longitude")).doubleValue()));
            markets.add(copy);
        }
        markets.sort(Comparator.comparingDouble(m -> (Double) m.get("distance")));
        return markets;
    }

    private static void putDistance(Map<String, Object> item, double km) {
        item.put("distance", km);
        item.put("distance_km", Math.round(km * 10) / 10.0);
        item.put("distance_meter", (int) Math.round(km * 1000));
        item.put("distance_unit", km >= 1 ? 1 : 0);
    }

    private static void putPrice(Map<String, Object> item, Map<String, Object> price) {
        long now = ((Number) price.get("price")).longValue();
        long before = ((Number) price.get("prev_price")).longValue();
        item.put("price_date", price.get("price_date"));
        item.put("prev_date", price.get("prev_date"));
        item.put("price", now);
        item.put("prev_price", before);
        item.put("changed", Math.abs(now - before));
        item.put("status", now > before ? "rise" : now < before ? "fall" : "stable");
        item.put("consumed_at", price.get("price_date"));
    }

    private static Map<String, Object> marketPrice(StubServer server, Map<String, Object> price) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("market_name", TaxEndpoints.find(server, "markets", "market_id", price.get("market_id")).get("market_name"));
        item.put("price", price.get("price"));
        item.put("consumed_at", price.get("price_date"));
        return item;
    }

    private static Map<String, Object> commodity(StubServer server, Map<String, Object> price) {
        return TaxEndpoints.find(server, "commodities", "commodity_id", price.get("commodity_id"));
    }

    private static Map<String, Object> price(StubServer server, Object marketId, Object commodityId) {
        for (Map<String, Object> price : TaxEndpoints.records(server, "prices")) {
            if (marketId.equals(price.get("market_id")) && commodityId.equals(price.get("commodity_id"))) {
                return price;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> pricesOf(StubServer server, String commodityId) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> price : TaxEndpoints.records(server, "prices")) {
            if (commodityId.equals(price.get("commodity_id"))) {
                found.add(price);
            }
        }
        return found;
    }

    private static Map<String, Object> copy(Map<String, Object> from, String... fields) {
        Map<String, Object> to = new LinkedHashMap<>();
        for (String field : fields) {
            to.put(field, from.get(field));
        }
        return to;
    }

    private static StubServer.Response list(List<Map<String, Object>> list) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("data", list);
        body.put("meta", Map.of("total", list.size()));
        return StubServer.Response.json(body);
    }

    private static StubServer.Response data(Map<String, Object> data) {
        return StubServer.Response.json(Map.of("data", data));
    }

    static StubServer.Response notFound(String message) {
        return StubServer.Response.status(404, Map.of("message", message));
    }
}
