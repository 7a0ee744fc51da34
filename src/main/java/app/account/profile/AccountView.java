/*
 * Callbacks that AccountStateDispatcher drives to render account profile state.
 */
package app.account.profile;

import id.go.evrazo.smartcity.jaki.account.model.Profile;

public interface AccountView {

    void setRefreshing(boolean refreshing);

    void showProfile(Profile profile);

    void showMessage(String message);

}
