package app.priority;

import id.go.evrazo.smartcity.jaki.common.model.PriorityUpdate;

/**
 * Outcome of PriorityUpdateChecker.check: whether the check could be made, and the update that
 * applies to this install (null when none does).
 */
public class PriorityUpdateStatus {

    private final boolean success;

    private final PriorityUpdate priorityUpdate;

    public PriorityUpdateStatus(boolean success, PriorityUpdate priorityUpdate) {
        this.success = success;
        this.priorityUpdate = priorityUpdate;
    }

    public boolean isSuccess() {
        return success;
    }

    public PriorityUpdate getPriorityUpdate() {
        return priorityUpdate;
    }
}
