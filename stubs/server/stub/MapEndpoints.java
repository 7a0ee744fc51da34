package stub;

/**
 * Part of the server stand-in: the endpoints of flood, air quality, wifi and city maps.
 */
final class MapEndpoints {

    private MapEndpoints() {
    }

    static void register(StubServer server) {
    }
}
