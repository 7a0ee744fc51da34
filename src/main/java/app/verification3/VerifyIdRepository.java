/*
 * Profile repository contract that adds an asynchronous fetch of the identity-verification profile
 * through a callback.
 */
package app.verification3;

import app.service.Callback;

import auth2.ProfileRepository;

import id.go.evrazo.smartcity.jaki.digitalid.model.VerifyIdProfile;

public interface VerifyIdRepository extends ProfileRepository {
    void fetchProfile(Callback<VerifyIdProfile> callback);
}
