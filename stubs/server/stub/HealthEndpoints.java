package stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the server stand-in: the endpoints of health and social services that the app calls
 * through its base_url setting. The aid, ambulance, vaccine and identity services of these jobs are
 * fixed addresses in the code, which stay as they are.
 */
final class HealthEndpoints {

    private HealthEndpoints() {
    }

    static void register(StubServer server) {
        // The emergency contacts (ContactApiService): the kept contacts, in the list answer's shape
        // { data: [ { id, name, phone, icon_url } ], meta }.
        server.route("GET", "/emergency-contacts", request -> {
            List<Object> contacts;
            synchronized (server.collection("emergency_contacts")) {
                contacts = new ArrayList<>(server.collection("emergency_contacts"));
            }
            Map<String, Object> meta = new LinkedHashMap<>();
            meta.put("total", contacts.size());
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("data", contacts);
            body.put("meta", meta);
            return StubServer.Response.json(body);
        });
    }
}
