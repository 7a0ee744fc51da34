/*
 * Tracking contract for content selection, sign-up and login events, all with string parameters.
 */
package analytics;

public interface Analytics {
    void logSelectContent(String itemId, String contentType, String itemScreen);

    void logSignUp(String method);

    void logLogin(String method);
}
