package stub;

import java.util.Map;

/**
 * Part of the server stand-in: the endpoints of taxes. The tax screens call their servers at
 * addresses written in the code (outside addresses, which stay as they are); what points here are
 * the pages that the tax screens open by their settings: the e-retribution web app
 * (dradavik_web_app_url) and the help and info pages (p6_info_url, p6_pbb_portal_url,
 * p6_reward_help_url, p6_help_url). Each answers the page kept in the "pages" collection under
 * its path (a map with "path" and "content"), or 404 when none is kept.
 */
final class TaxEndpoints {

    private TaxEndpoints() {
    }

    static void register(StubServer server) {
        server.route("GET", "/pages/([^/]+)", request -> page(server, request.path));
        server.route("GET", "/dradavik/.*", request -> page(server, request.path));
    }

    private static StubServer.Response page(StubServer server, String path) {
        synchronized (server.collection("pages")) {
            for (Object item : server.collection("pages")) {
                Map<?, ?> page = (Map<?, ?>) item;
                if (path.equals(page.get("path"))) {
                    return StubServer.Response.text(String.valueOf(page.get("content")));
                }
            }
        }
        return StubServer.Response.status(404, null);
    }
}
