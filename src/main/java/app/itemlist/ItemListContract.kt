/*
 * Declares loading, filtering and full display of an observable list state.
 */
package app.itemlist

import androidx.lifecycle.LiveData
import model.ContactListViewState

interface ItemListContract {
    fun load()
    fun observeState(): LiveData<ContactListViewState>
    fun filter(query: String?)
    fun showAll()
}
