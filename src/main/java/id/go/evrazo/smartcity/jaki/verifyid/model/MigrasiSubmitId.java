/*
 * Wraps a single String id set by the constructor; the no-argument constructor leaves it null.
 */
package id.go.evrazo.smartcity.jaki.verifyid.model;

import java.io.Serializable;

public class MigrasiSubmitId implements Serializable {
    private String id;

    public MigrasiSubmitId(String id) {
        this.id = id;
    }

    public MigrasiSubmitId() {
    }
}
