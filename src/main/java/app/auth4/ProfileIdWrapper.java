package app.auth4;

import id.go.evrazo.smartcity.jaki.account.model.rest.OneSignalId;

/**
 * Envelope whose data parses as a OneSignalId; the class has no accessor for it.
 */
public class ProfileIdWrapper {

    private OneSignalId data;

}
