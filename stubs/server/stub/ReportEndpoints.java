package stub;

/**
 * Part of the server stand-in: the endpoints of citizen reports. It has none: the report screens
 * (list, detail, comments, flags, feedback, new report and its photo upload, my reports, statistic,
 * bookmarks) call the fixed outside addresses of their clients (app.report3.ServiceFactory and
 * network.ServiceFactory), which stay as they are, so no call of theirs comes here.
 */
final class ReportEndpoints {

    private ReportEndpoints() {
    }

    static void register(StubServer server) {
    }
}
