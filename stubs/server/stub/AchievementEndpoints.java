package stub;

/**
 * Part of the server stand-in: the endpoints of achievements and notifications.
 */
final class AchievementEndpoints {

    private AchievementEndpoints() {
    }

    static void register(StubServer server) {
    }
}
