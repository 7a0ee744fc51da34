/*
 * Asynchronous lookups whose outcomes arrive through Callback: the user's profile, and house info
 * keyed by nik and kdProp.
 */
package app.profile;

import id.go.evrazo.smartcity.jaki.account.model.Profile;

import app.oblelia.state.PasswordResult;
import app.service.Callback;

public interface ProfileService {

    void getProfile(Callback<Profile> callback);

    void getHouseInfo(String nik, String kdProp, Callback<PasswordResult> callback);

}
