package app.dorrabex.remote;

/**
 * Asks the server for the user's ID verification status.
 */
public interface ConfigRepository {

    void checkVerification(VerificationCallback callback);
}
