/*
 * Shows a refreshable, searchable list of contacts and opens the dialer for a tapped one. The
 * ViewModel obtained in onViewCreated drives the screen. Swipe-to-refresh calls its load, search
 * text calls filter, and closing the search calls showAll. Each state it emits goes to apply from
 * ContactListView, which calls back setLoading, showContacts and showMessage here. The search menu
 * is added through the activity's MenuHost and is bound to the view lifecycle, so it is removed
 * along with the view.
 */
package id.go.evrazo.smartcity.jaki.jaksiaga.view

import org.slf4j.LoggerFactory
import id.go.evrazo.smartcity.jaki.emergencycontact.adapter.ContactListAdapter
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.view.binding.RecyclerSwipeBinding
import app.pkb.dialog.ExitDialog
import app.itemlist.ItemListContract
import app.itemlist.ItemListViewModel
import id.go.evrazo.smartcity.jaki.emergencycontact.model.ContactItem
import app.reportres.ReportDrawableResIds
import app.reportres.ReportViewResIds
import app.image.options.StyleIds

/**
 * Fragmen kontak JakSiaga
 */
class ContactListFragment : Fragment(), ContactListView, MenuProvider {
    private lateinit var binding: RecyclerSwipeBinding
    /**
     * Assigned in onViewCreated; the query listener and the search close handler use it, and their
     * menu is only added after this assignment.
     */
    private lateinit var viewModel: ItemListContract

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RecyclerSwipeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping to this fragment keeps the same ViewModel instance across configuration changes.
        viewModel = ViewModelProvider(this).get(ItemListViewModel::class.java)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.swipeRefresh.setOnRefreshListener(viewModel::load)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so apply
        // does not run against a dead view.
        viewModel.observeState()
                .observe(viewLifecycleOwner, this::apply)

        val menuHost: MenuHost = requireActivity()
        menuHost.addMenuProvider(this, viewLifecycleOwner)
    }

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(ReportDrawableResIds.reportDrawable, menu)
        // If the item has no action view, the search hint and listeners are never set up.
        menu.findItem(ReportViewResIds.iconViewId)
                .actionView
                ?.let {
                    it as SearchView
                    it.setQueryHint(getString(StyleIds.searchHint))
                    it.setOnCloseListener(this::onSearchClosed)
                    it.setOnQueryTextListener(queryListener)

        }
    }

    /**
     * Returning false leaves every menu item click unhandled by this fragment.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return false
    }

    override fun setLoading(isLoading: Boolean) {
        binding.swipeRefresh.isRefreshing = isLoading
    }

    override fun showMessage(message: String) {
        ExitDialog.newInstance(message)
                .show(parentFragmentManager, TAG_CONTACT_INFO)
    }

    override fun showContacts(list: List<ContactItem>) {
        // A new adapter is built for each list shown, and the click position is ignored.
        binding.recyclerView.adapter = ContactListAdapter(list) { contact, _ -> onItemClick(contact) }
    }

    private val queryListener = object: SearchView.OnQueryTextListener {
        // Filters on every keystroke; returning true marks the change as handled.
        override fun onQueryTextChange(newText: String): Boolean {
            viewModel.filter(newText)
            return true
        }

        // Returning false lets the SearchView carry out its default submit action after filtering.
        override fun onQueryTextSubmit(query: String): Boolean {
            viewModel.filter(query)
            return false
        }

    }

    /**
     * Resets the filter; returning true stops the SearchView from clearing and collapsing itself
     * by default.
     */
    private fun onSearchClosed(): Boolean {
        viewModel.showAll()
        return true
    }
    private fun onItemClick(contact: ContactItem) {
        // For example, a phone of 112 becomes the URI tel:112, and ACTION_VIEW shows it in a
        // dialer rather than placing the call.
        val callIntent = Intent(Intent.ACTION_VIEW)
        callIntent.data = Uri.parse("tel:${contact.phone}")
        try {
            startActivity(callIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, StyleIds.appNotFound, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(ContactListFragment::class.java)
        private const val TAG_CONTACT_INFO = "contact_info"

        /**
         * Sets an empty arguments bundle, so arguments is non-null on the new fragment.
         */
        fun newInstance(): ContactListFragment {
            val args = Bundle().apply {

            }
            return ContactListFragment().apply {
                arguments = args
            }
        }
    }


}
