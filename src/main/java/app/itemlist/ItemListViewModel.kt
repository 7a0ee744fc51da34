/*
 * Loads contact items through a repository, caches them, and publishes loading, list or error
 * states through one LiveData. The first observer triggers the load; filter and showAll only
 * republish from the cache, so they do nothing before a load succeeds.
 */
package app.itemlist

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.service.Callback
import id.go.evrazo.smartcity.jaki.emergencycontact.model.ContactItem
import model.ContactListViewState
import repository.ItemRepository
import repository.ItemRepositoryImpl

class ItemListViewModel(application: Application, private val repository: ItemRepository) :
    AndroidViewModel(application), ItemListContract {

    // Creates the view model with the default repository
    constructor(application: Application) : this(application, ItemRepositoryImpl(application))

    private val uiState = MutableLiveData<ContactListViewState>()
    /**
     * Cached full result of the last successful load; null until then, and the source for filter
     * and showAll.
     */
    private var items: List<ContactItem>? = null

    override fun showAll() {
        if (items != null) {
            uiState.postValue(
                ContactListViewState(items = items!!))
        }
    }

    override fun filter(query: String?) {
        if (items == null) {
            return
        }

        // Return all rows if query is empty or null
        if (query.isNullOrEmpty()) {
            showAll()
            return
        }

        // Filter by name
        val filteredItems = items!!.filter { item ->
            val nameMatch = item.name?.lowercase()?.contains(query.lowercase()) == true
            nameMatch
        }

        uiState.postValue(ContactListViewState(items = filteredItems))
    }

    override fun observeState(): LiveData<ContactListViewState> {
        // A null value means load has never run, so observing triggers it.
        if (uiState.value == null) {
            load()
        }
        return uiState
    }

    override fun load() {
        if (isLoading()) {
            return
        }

        // Set synchronously, unlike the posted results, so isLoading sees it at once and a
        // repeated call returns early.
        uiState.value = ContactListViewState(isLoading = true)

        repository.loadItems(object : Callback<List<ContactItem>> {
            override fun onSuccess(data: List<ContactItem>) {
                items = data
                uiState.postValue(ContactListViewState(items = data))
            }

            override fun onError(message: String) {
                uiState.postValue(ContactListViewState(error = message))
            }
        })
    }

    private fun isLoading(): Boolean {
        return uiState.value != null && uiState.value!!.isLoading
    }
}
