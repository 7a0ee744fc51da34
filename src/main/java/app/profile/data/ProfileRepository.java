/*
 * Contract for loading a taxpayer profile and a session summary, both delivered through callbacks.
 */
package app.profile.data;

import app.data.TaxpayerProfile;
import app.data.UserProfile2;
import app.service.Callback;

public interface ProfileRepository {

    void loadProfile(Callback<TaxpayerProfile> callback);

    void loadSession(Callback<UserProfile2> callback);
}
