package app.profile5;

import id.go.evrazo.smartcity.jaki.account.model.Profile;

import app.service.Callback;

import app.ambulance.AmbulanceRequest;
import app.ambulance.AmbulanceRequestDraft;
import app.ambulance.PhoneContact;

/**
 * Contract for the profile feature's two asynchronous operations; each reports its outcome through
 * the given Callback rather than a return value.
 */
public interface ProfileRepository {

    void updateProfile(PhoneContact form, Callback<Profile> callback);

    void fetchPoints(AmbulanceRequestDraft draft, Callback<AmbulanceRequest> callback);
}
