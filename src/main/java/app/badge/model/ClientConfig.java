/*
 * Mutable holder for a client identifier string, filled in through its single setter.
 */
package app.badge.model;

public class ClientConfig {
    private String clientId;

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
