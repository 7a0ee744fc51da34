/*
 * Display operations the presenter drives: toggle the loading indicator, report an error message
 * and show a list of contacts.
 */
package id.go.evrazo.smartcity.jaki.emergencycontact.view;

import id.go.evrazo.smartcity.jaki.emergencycontact.model.ContactItem;

import java.util.List;

public interface ContactListView {
    void showProgress(boolean loading);

    void showError(String message);

    void showContact(List<ContactItem> list);
}
