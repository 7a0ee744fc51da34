package stub;

/**
 * Part of the server stand-in: the endpoints of events, news and information.
 */
final class EventEndpoints {

    private EventEndpoints() {
    }

    static void register(StubServer server) {
    }
}
