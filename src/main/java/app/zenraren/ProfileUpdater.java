/*
 * Contract for saving an edited profile and reporting the outcome through a callback.
 */
package app.zenraren;

import id.go.evrazo.smartcity.jaki.zenraren.model.ZenraRenUpdateProfile;

import app.service.Callback;

public interface ProfileUpdater {

    void update(ZenraRenUpdateProfile profile, Callback<ZenraRenUpdateProfile> callback);

}
