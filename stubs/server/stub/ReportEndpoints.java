package stub;

/**
 * Part of the server stand-in: the endpoints of citizen reports.
 */
final class ReportEndpoints {

    private ReportEndpoints() {
    }

    static void register(StubServer server) {
    }
}
