package stub;

/**
 * Part of the server stand-in: the endpoints of transport.
 */
final class TransportEndpoints {

    private TransportEndpoints() {
    }

    static void register(StubServer server) {
    }
}
