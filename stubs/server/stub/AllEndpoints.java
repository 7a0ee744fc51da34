package stub;

/**
 * Part of the server stand-in: registers the endpoints of every part.
 */
final class AllEndpoints {

    private AllEndpoints() {
    }

    static void register(StubServer server) {
        AccountEndpoints.register(server);
        IdentityEndpoints.register(server);
        ReportEndpoints.register(server);
        EventEndpoints.register(server);
        NotificationEndpoints.register(server);
        TaxEndpoints.register(server);
        PaymentEndpoints.register(server);
        RewardEndpoints.register(server);
        WalletEndpoints.register(server);
        PriceInfoEndpoints.register(server);
        MapEndpoints.register(server);
        HealthEndpoints.register(server);
        AidEndpoints.register(server);
        AidProgramEndpoints.register(server);
        AchievementEndpoints.register(server);
        HomeEndpoints.register(server);
        TransportEndpoints.register(server);
    }
}
