/*
 * Serializable wrapper around a message string that is set once in the constructor.
 */
package id.go.evrazo.smartcity.jaki.account.model;

import java.io.Serializable;

public class TooManyAttempt implements Serializable {
    private String message;

    public TooManyAttempt(String message) {
        this.message = message;
    }
}
