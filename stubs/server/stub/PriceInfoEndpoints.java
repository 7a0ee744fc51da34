package stub;

/**
 * Part of the server stand-in: the endpoints of price information. None: the price screens call
 * MarketApi at the fixed outside address written in priceinfo.PriceInfoServiceImpl, which stays as
 * it is, so their lists show the error path; the older interactor that read the infopangan_url
 * setting is not built (another version of the same screens).
 */
final class PriceInfoEndpoints {

    private PriceInfoEndpoints() {
    }

    static void register(StubServer server) {
    }
}
