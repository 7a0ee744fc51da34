/*
 * Callbacks through which a presenter drives the group profile screen: profile and list progress,
 * the loaded data, and messages.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import id.go.evrazo.smartcity.jaki.account.model.rest.Group;
import id.go.evrazo.smartcity.jaki.event.model.Event;

import java.util.List;

public interface GroupProfileEventView {

	void showListProgress(boolean visible);

	void showProfileProgress(boolean visible);

	void show(Group group);

	void show(List<Event> eventList);

	void showMessage(String message);

}
