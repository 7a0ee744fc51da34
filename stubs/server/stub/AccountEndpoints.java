package stub;

/**
 * Part of the server stand-in: the endpoints of account, profile and identity.
 */
final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void register(StubServer server) {
    }
}
