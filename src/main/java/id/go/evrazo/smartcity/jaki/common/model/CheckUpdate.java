/*
 * Holds the result of an update check: a flag for whether a newer release exists and, when it
 * does, the update details the view is given.
 */
package id.go.evrazo.smartcity.jaki.common.model;

import app.model.UpdateInfo;

public class CheckUpdate {
    private boolean hasUpdate;
    private UpdateInfo update;

    public boolean hasUpdate() {
        return hasUpdate;
    }

    public void setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    public UpdateInfo getUpdate() {
        return update;
    }

    public void setUpdate(UpdateInfo update) {
        this.update = update;
    }
}
