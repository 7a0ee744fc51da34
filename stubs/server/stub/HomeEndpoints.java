package stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the server stand-in: the home's published content. The published menu (jaki_category_url =
 * /jaki/management-category/v1/), the home's moment (citymenu_category_url =
 * /citymenu/management-category/v1/) and its banners (citizen_app_category_url =
 * /citizen-app/management-category/v1/), each asked for by the name in the path.
 *
 * <p>Data (data/home.json): "published_menus" (one record per name: version, menu, category),
 * "banners" and "moments" (each record names the "lang" it is published under). The moment is the
 * latest published one of its name.
 */
final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(StubServer server) {
        server.route("GET", "/jaki/management-category/v1/published/GetAll/([^/]+)", request -> {
            Map<String, Object> menu = null;
            for (Map<String, Object> record : published(server, "published_menus", request.param(1))) {
                menu = record;
            }
            if (menu == null) {
                return StubServer.Response.status(404, Map.of("message", "Menu tidak ditemukan"));
            }
            return StubServer.Response.json(menu);
        });
        server.route("GET", "/citizen-app/management-category/v1/published/banner/([^/]+)",
                request -> StubServer.Response.json(Map.of("data", published(server, "banners", request.param(1)))));
        server.route("GET", "/citymenu/management-category/v1/published/moment/([^/]+)", request -> {
            Map<String, Object> latest = null;
            for (Map<String, Object> moment : published(server, "moments", request.param(1))) {
                if (latest == null || String.valueOf(moment.get("publishedAt")).compareTo(String.valueOf(latest.get("publishedAt"))) > 0) {
                    latest = moment;
                }
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("data", latest);
            return StubServer.Response.json(body);
        });
    }

    /** The records of the collection published under that name, in their order. */
    private static List<Map<String, Object>> published(StubServer server, String collection, String lang) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Object item : server.collection(collection)) {
            @SuppressWarnings("unchecked")
            Map<String, Object> record = (Map<String, Object>) item;
            if (lang.equals(record.get("lang"))) {
                found.add(record);
            }
        }
        return found;
    }
}
