package model

import id.go.evrazo.smartcity.jaki.emergencycontact.model.ContactItem

/**
 * What the contact list shows: loading, the contacts, or an error message.
 */
data class ContactListViewState(
    val isLoading: Boolean = false,
    val items: List<ContactItem>? = null,
    val error: String? = null
) {
    val errorMessage: String?
        get() = error

    fun getContactItems(): List<ContactItem>? = items
}
