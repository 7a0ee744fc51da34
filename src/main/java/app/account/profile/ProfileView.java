/*
 * Callbacks that ProfileStateDispatcher uses to render a KpdjListState.
 */
package app.account.profile;

import app.oblelia.state.PasswordResult;

public interface ProfileView {

    void setRefreshing(boolean refreshing);

    void showData(PasswordResult data);

    void showMessage(String message);

}
