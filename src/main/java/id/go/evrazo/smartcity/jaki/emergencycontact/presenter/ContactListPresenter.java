/*
 * Actions the contact view triggers: initial display, reloading from the source, and name
 * filtering over the loaded list.
 */
package id.go.evrazo.smartcity.jaki.emergencycontact.presenter;

public interface ContactListPresenter {
    void start();

    void refreshContact();

    void filter(String keyword);

    void clearFilter();
}
