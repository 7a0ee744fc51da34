package stub;

/**
 * Part of the server stand-in: the endpoints of achievements and notifications. None is answered
 * here: the achievements (badges, quests and rewards) come from a fixed outside address written in
 * the code (app.api4.ApiClientFactory), and the notification list calls the notifications API
 * through network.ServiceFactory, whose address is written in the code too. Those addresses stay
 * as they are, so these jobs show their error path.
 */
final class AchievementEndpoints {

    private AchievementEndpoints() {
    }

    static void register(StubServer server) {
    }
}
