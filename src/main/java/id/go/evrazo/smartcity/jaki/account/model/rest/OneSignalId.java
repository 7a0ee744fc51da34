/*
 * Mutable holder for one string id, which is null until set.
 */
package id.go.evrazo.smartcity.jaki.account.model.rest;

public class OneSignalId {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
