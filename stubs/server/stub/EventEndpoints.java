package stub;

/**
 * Part of the server stand-in: the endpoints of events, news and information. None is answered
 * here: the events screens call the events API through network.ServiceFactory, whose address
 * (https://city-portal.example/api/v1/) is written in the code; the city news, the surveys and
 * the chatbot call other fixed outside addresses; the partner apps and collaborations come from
 * lists bundled with the app. Those addresses stay as they are, so these jobs show their error
 * path.
 */
final class EventEndpoints {

    private EventEndpoints() {
    }

    static void register(StubServer server) {
    }
}
