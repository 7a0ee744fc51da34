/*
 * Mutable pair of a string id and a boolean state; state is false until it is set.
 */
package id.go.evrazo.smartcity.jaki.account.model.rest;

public class ConfigValue {

    private String id;

    private boolean state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
