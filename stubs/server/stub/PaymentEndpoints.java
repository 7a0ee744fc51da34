package stub;

/**
 * Part of the server stand-in: the endpoints of payments. None: the e-wallet's calls (ObneLorApi,
 * AccountOtherApi) go to the fixed outside address that app.obnelor.ServiceFactory writes in the
 * code, which stays as it is, so the e-wallet screens show their error path; no URL setting of the
 * payment screens points here.
 */
final class PaymentEndpoints {

    private PaymentEndpoints() {
    }

    static void register(StubServer server) {
    }
}
