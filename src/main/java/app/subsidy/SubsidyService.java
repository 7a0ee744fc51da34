/*
 * Contract for loading the subsidy list and one item's account detail, both reporting through the
 * app's callback type.
 */
package app.subsidy;

import app.service.Callback;

import id.go.evrazo.smartcity.jaki.calviza.galranor.model.GalraNorItem;

import profile.state.GalraNorResponse;
import profile.state.UserAccount;

public interface SubsidyService {

    void loadSubsidies(Callback<GalraNorResponse> callback);

    void loadSubsidyDetail(GalraNorItem item, Callback<UserAccount> callback);
}
