/*
 * Lets the dispatcher drive this screen without knowing the fragment. The fragment's renderState
 * forwards each state to GalraNorDetailDispatcher, which calls back into the other three methods.
 */
package galranor.ui;

import profile.state.UserAccount;
import profile.state.UserAccountState;

/**
 * Receives the calls that GalraNorDetailDispatcher makes.
 */
public interface GalraNorDetailView {
    void setRefreshing(final boolean refreshing);

    void showInfoDialog(final String message);

    void renderState(final UserAccountState state);

    void showDetail(final UserAccount data);
}
