package stub;

/**
 * Part of the server stand-in: the endpoints of payments.
 */
final class PaymentEndpoints {

    private PaymentEndpoints() {
    }

    static void register(StubServer server) {
    }
}
