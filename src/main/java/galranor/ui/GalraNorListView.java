/*
 * Lets GalraNorListDispatcher update the list screen without depending on the fragment. The
 * fragment's renderState hands each state to the dispatcher, which then calls the other three
 * methods.
 */
package galranor.ui;

import profile.state.GalraNorResponse;
import profile.state.GalraNorState;

/**
 * Receives the calls that GalraNorListDispatcher makes.
 */
public interface GalraNorListView {

    void showSummary(final GalraNorResponse data);

    void renderState(final GalraNorState state);

    void setRefreshing(final boolean refreshing);

    void showInfoDialog(final String message);
}
