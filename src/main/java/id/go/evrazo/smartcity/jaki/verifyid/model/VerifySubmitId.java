/*
 * Wraps a single String id set by the constructor; the no-argument constructor leaves it null.
 */
package id.go.evrazo.smartcity.jaki.verifyid.model;

import java.io.Serializable;

public class VerifySubmitId implements Serializable {

    private String id;

    public VerifySubmitId(String id) {
        this.id = id;
    }

    public VerifySubmitId() {
    }
}
