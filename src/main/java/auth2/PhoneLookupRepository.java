package auth2;

import app.service.Callback;
import viewstate.PhoneLookupResult;

/**
 * Asks the server to delete the signed-in user's account, giving the user's reason.
 */
public interface PhoneLookupRepository {

    void lookUp(String reason, Callback<PhoneLookupResult> callback);
}
