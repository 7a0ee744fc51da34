package stub;

/**
 * Part of the server stand-in: the endpoints of transport. It has none: every transport request
 * (MRT, LRT, TransJakarta, QuaraTra and the transport search) goes to the address written in
 * app.transport.api.ApiClient, which is not this server, so those screens show their connection
 * error.
 */
final class TransportEndpoints {

    private TransportEndpoints() {
    }

    static void register(StubServer server) {
    }
}
