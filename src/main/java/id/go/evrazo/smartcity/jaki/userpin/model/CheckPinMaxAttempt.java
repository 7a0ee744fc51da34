/*
 * Serializable holder for a single nextRetryInSecond int, fixed at construction because no setter
 * exists.
 */
package id.go.evrazo.smartcity.jaki.userpin.model;

import java.io.Serializable;

public class CheckPinMaxAttempt implements Serializable {
    private int nextRetryInSecond;

    public CheckPinMaxAttempt(int nextRetryInSecond) {
        this.nextRetryInSecond = nextRetryInSecond;
    }

    public int getNextRetryInSecond() {
        return nextRetryInSecond;
    }
}
