/*
 * Fetches contacts and returns them through the listener rather than as a return value, so
 * implementations may answer asynchronously.
 */
package id.go.evrazo.smartcity.jaki.emergencycontact.interactor;

import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;
import id.go.evrazo.smartcity.jaki.emergencycontact.model.ContactItem;

public interface ContactListInteractor {
    void getContactList(ListInteractorListener<ContactItem> listener);
}
