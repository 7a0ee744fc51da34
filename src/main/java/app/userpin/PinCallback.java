/*
 * Result listener for a PIN check: a valid PIN, an attempt limit reached with a countdown, or
 * error text.
 */
package app.userpin;

import id.go.evrazo.smartcity.jaki.userpin.model.CheckPin;
import id.go.evrazo.smartcity.jaki.userpin.model.CheckPinMaxAttempt;

public interface PinCallback {

    void onPinChecked(CheckPin pin);

    void onMaxAttemptReached(CheckPinMaxAttempt pin);

    void onError(String errorMessage);
}
