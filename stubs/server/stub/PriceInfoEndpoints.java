package stub;

/**
 * Part of the server stand-in: the endpoints of price information.
 */
final class PriceInfoEndpoints {

    private PriceInfoEndpoints() {
    }

    static void register(StubServer server) {
    }
}
