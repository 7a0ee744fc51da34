/*
 * Holds whether an update exists and its details; with no setters or constructor, a plain new
 * instance reports false and null.
 */
package app.model;

public class UpdateCheck {
    private boolean hasUpdate;
    private UpdateInfo update;

    public UpdateInfo getUpdate() {
        return update;
    }

    public boolean getHasUpdate() {
        return hasUpdate;
    }
}
