package stub;

/**
 * Part of the server stand-in: the endpoints of home, menus and common screens.
 */
final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(StubServer server) {
    }
}
