package stub;

/**
 * Part of the server stand-in: the endpoints of home, menus and common screens. None: the home's
 * menus come from the app's own assets, and the published menu, moments, banners and the payment
 * balance that the home shows are fetched from addresses written in the code (which stay as they
 * are, so those parts show their error path); the web app pages (clm, petasib, help, feedback) are
 * loaded by a WebView, which fetches nothing under Robolectric.
 */
final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(StubServer server) {
    }
}
