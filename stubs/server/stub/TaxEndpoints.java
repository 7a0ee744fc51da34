package stub;

/**
 * Part of the server stand-in: the endpoints of taxes.
 */
final class TaxEndpoints {

    private TaxEndpoints() {
    }

    static void register(StubServer server) {
    }
}
