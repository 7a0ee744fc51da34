package stub;

/**
 * Part of the server stand-in: the endpoints of health and social services.
 */
final class HealthEndpoints {

    private HealthEndpoints() {
    }

    static void register(StubServer server) {
    }
}
