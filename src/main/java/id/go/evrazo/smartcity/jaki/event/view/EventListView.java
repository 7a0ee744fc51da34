/*
 * Calls through which list results, progress, messages and navigation reach an event list screen;
 * EventListFragment_ provides guarded methods with these same signatures.
 */
package id.go.evrazo.smartcity.jaki.event.view;

import id.go.evrazo.smartcity.jaki.event.model.Event;

import java.util.List;

public interface EventListView {

    void updateList(List<Event> events, boolean bookmarkChanged);

    void showProgress(boolean show);

    void showMessage(String message);

    void showToast(String message);

    void goToHome(String newName);

    void close();

    void showMain();
}
