/*
 * Contract for a group profile screen: load or reload a profile and its event list by account id,
 * hand the group to a Consumer, and update one Event.
 */
package id.go.evrazo.smartcity.jaki.account.presenter;

import id.go.evrazo.smartcity.jaki.account.model.rest.Group;
import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.utils.function.Consumer;

public interface GroupProfilePresenter {

    void start();

    void getGroup(Consumer<Group> consumer);
    void initProfile(String accountId);
    void initEventList(String accountId);
    void reloadProfile(String accountId);
    void reloadEventList(String accountId);
    void update(Event one);
}
