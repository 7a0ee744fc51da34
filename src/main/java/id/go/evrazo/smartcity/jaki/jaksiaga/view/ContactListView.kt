/*
 * Declares the contact screen's display callbacks. The default apply renders a view state by
 * setting loading, then showing contacts and an error message, each only when it is non-null.
 */
package id.go.evrazo.smartcity.jaki.jaksiaga.view

import id.go.evrazo.smartcity.jaki.emergencycontact.model.ContactItem
import model.ContactListViewState

interface ContactListView {
    fun setLoading(isLoading: Boolean)
    fun showMessage(message: String)
    fun showContacts(contacts: List<ContactItem>)
    fun apply(viewState: ContactListViewState) {
        setLoading(viewState.isLoading)
        viewState.getContactItems()
                ?.let {
                    showContacts(it)
                }
        viewState.errorMessage
                ?.let {
                    showMessage(it)
                }
    }

}
