/*
 * Coordinates the contact screen: it asks the interactor for contacts, keeps the last successful
 * list, and pushes that list, a filtered subset of it or an error message to the view. A loading
 * flag blocks overlapping refreshes and drives the progress indicator. Filtering runs locally over
 * the cached list, so it does nothing until one load has succeeded.
 */
package id.go.evrazo.smartcity.jaki.emergencycontact.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;
import id.go.evrazo.smartcity.jaki.emergencycontact.interactor.ContactListInteractor;
import id.go.evrazo.smartcity.jaki.emergencycontact.model.ContactItem;
import id.go.evrazo.smartcity.jaki.emergencycontact.view.ContactListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ContactListPresenterImpl implements ContactListPresenter {
    private final static Logger logger = LoggerFactory.getLogger(ContactListPresenterImpl.class);

    private Application application;
    private ContactListView view;
    private ContactListInteractor interactor;
    /**
     * True between a refresh request and its success or error callback.
     */
    private boolean loading;
    /**
     * The last list the interactor delivered; it stays null until the first success and is kept
     * unchanged when a later load fails.
     */
    private List<ContactItem> lastList;

    public ContactListPresenterImpl(Application application, ContactListView view,
                                    ContactListInteractor interactor) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void start() {
        // Only syncs the indicator with the current flag; loading itself is started by
        // refreshContact.
        view.showProgress(loading);
    }

    @Override
    public void refreshContact() {
        // A refresh is ignored while one is in flight, for example a pull-to-refresh during the
        // initial load.
        if (loading) {
            return;
        }

        updateProgress(true);
        interactor.getContactList(new ListInteractorListener<ContactItem>() {
            @Override
            public void onSuccess(List<ContactItem> list, String serverMessage) {
                view.showContact(list);
                // Cached after it is shown, so later filter and clearFilter calls work from the
                // full list.
                lastList = list;
                updateProgress(false);
            }

            @Override
            public void onError(String message) {
                view.showError(message);
                updateProgress(false);
            }
        });
    }

    @Override
    public void filter(String keyword) {
        // Before the first successful load there is nothing to filter.
        if (lastList == null) {
            return;
        }

        // An empty or null query restores the full list.
        if (keyword == null || keyword.length() == 0) {
            clearFilter();
            return;
        }

        List<ContactItem> filteredList = new ArrayList<>();
        // Both sides are lowercased with a fixed locale so matching does not depend on the device
        // language; for example, the keyword "POL" matches the name "Polisi". Items with a null
        // name never match.
        String keywordLowerCase = keyword.toLowerCase(Locale.ENGLISH);
        for (ContactItem item : lastList) {
            String name = item.getName();
            if (name != null && name.toLowerCase(Locale.ENGLISH).contains(keywordLowerCase)) {
                filteredList.add(item);
            }
        }

        view.showContact(filteredList);
    }

    @Override
    public synchronized void clearFilter () {
        if (lastList != null) {
            view.showContact(lastList);
        }
    }

    private void updateProgress(boolean loading) {
        this.loading = loading;
        view.showProgress(loading);
    }
}
