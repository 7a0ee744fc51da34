/*
 * Produces ten fake contacts without any network access and hands them to onSuccess before
 * getContactList returns. Ids and names are numbered 1 to 10, so the first item has id "1" and
 * name "Kontak #1", and each item gets a numbered image URL.
 */
package id.go.evrazo.smartcity.jaki.emergencycontact.interactor;

import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;
import id.go.evrazo.smartcity.jaki.emergencycontact.model.ContactItem;

import java.util.ArrayList;
import java.util.List;

public class DummyContactListInteractor implements ContactListInteractor {
    @Override
    public void getContactList(final ListInteractorListener<ContactItem> listener) {
        List<ContactItem> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ContactItem item = new ContactItem();
            item.setId(String.valueOf(i + 1));
            item.setName("Kontak #" + (i + 1));
            item.setPhone("0811223344");
            item.setIconUrl("http://lorempixel.com/200/200/business/" + (i + 1) + "/");

            list.add(item);
        }

        listener.onSuccess(list, null);
    }
}
