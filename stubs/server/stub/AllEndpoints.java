package stub;

/**
 * Part of the server stand-in: registers the endpoints of every part, one line each.
 */
final class AllEndpoints {

    private AllEndpoints() {
    }

    static void register(StubServer server) {
    }
}
