/*
 * Shows the emergency contact list and lets the user call a contact by tapping it. The fragment
 * builds its presenter with a network interactor and then acts as the presenter's view. It shows
 * progress on the swipe-refresh indicator, swaps in a new recycler adapter for each list, and
 * shows errors in a dialog, queuing them until the fragment is resumed. The search action in the
 * options menu feeds every query change into the presenter's filter, and the view fields are
 * assigned by the ContactListFragment_ subclass that newInstance creates.
 */
package id.go.evrazo.smartcity.jaki.emergencycontact.view;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.adapter.AdapterListener;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.view.CriticalMessageDialogFragment;
import id.go.evrazo.smartcity.jaki.emergencycontact.adapter.ContactListAdapter;
import id.go.evrazo.smartcity.jaki.emergencycontact.interactor.ContactListInteractorImpl;
import id.go.evrazo.smartcity.jaki.emergencycontact.model.ContactItem;
import id.go.evrazo.smartcity.jaki.emergencycontact.presenter.ContactListPresenter;
import id.go.evrazo.smartcity.jaki.emergencycontact.presenter.ContactListPresenterImpl;
import id.go.evrazo.smartcity.jaki.utils.RunnableQueue;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ContactListFragment extends Fragment
        implements ContactListView, AdapterListener<ContactItem> {
    private static final Logger logger = LoggerFactory.getLogger(ContactListFragment.class);

    /**
     * Both view fields are assigned from the layout by ContactListFragment_ after the view is
     * created, and set back to null when it is destroyed.
     */
    protected RecyclerView recyclerView;

    protected SwipeRefreshLayout swipeRefreshView;

    private Analytics analytics;
    /**
     * Holds dialog actions that wait for the fragment to be resumed; onResume runs them.
     */
    private RunnableQueue pendingFragment;
    private ContactListPresenter presenter;

    public static ContactListFragment newInstance() {
        Bundle bundle = new Bundle();
        // Creates the subclass rather than this class, because the subclass inflates the layout
        // and binds recyclerView and swipeRefreshView; a plain instance would leave them null.
        ContactListFragment fragment = new ContactListFragment_();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this call onCreateOptionsMenu would not run, so the search action would not be
        // installed.
        setHasOptionsMenu(true);
        pendingFragment = new RunnableQueue();
        presenter = createPresenter();
    }

    private ContactListPresenter createPresenter() {
        Application application = getActivity().getApplication();
        ContactListInteractorImpl interactor = new ContactListInteractorImpl(application);
        return new ContactListPresenterImpl(application, this, interactor);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // By this callback the view exists, so the bound view fields can be used.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshView.setOnRefreshListener(() -> presenter.refreshContact());

        presenter.start();
        // start syncs the indicator first, then the first load begins; this happens each time this
        // callback runs.
        presenter.refreshContact();

        analytics = Analytics.newInstance(getActivity());
        analytics.trackShowFeature(R.string.analytics_feature_contact);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows error dialogs that were queued while the fragment was not resumed, since showing a
        // dialog fragment after state is saved can fail.
        pendingFragment.executeAll();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_emergency_contact, menu);

        // The search action is found by this id in the inflated menu, and its action view must be
        // an appcompat SearchView for the cast below to hold.
        final MenuItem searchItem = menu.findItem(R.id.health_icon_view_id);
        SearchView searchView = (SearchView) searchItem.getActionView();

        searchView.setQueryHint(getString(R.string.label_search));

        searchView.setOnCloseListener(() -> {
            presenter.clearFilter();
            // Returning true tells the SearchView the close is handled, so its default clearing
            // and dismissing are skipped; the full list is restored instead.
            return true;
        });

        final SearchView.OnQueryTextListener listener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search(query);
                // Returning false keeps the SearchView's default submit action after filtering.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                search(query);
                // Filtering runs on every change, so the list narrows as the user types; returning
                // true marks the change as handled.
                return true;
            }
        };

        searchView.setOnQueryTextListener(listener);
    }

    private void search(String query) {
        presenter.filter(query);
    }

    @Override
    public void showProgress(boolean show) {
        swipeRefreshView.setRefreshing(show);
    }

    @Override
    public void showError(final String message) {
        // A dialog is shown at once only while the fragment is resumed; otherwise it waits in the
        // queue for onResume.
        if (isResumed()) {
            showCriticalDialog(message);
        } else {
            // The lambda captures the message, so the deferred dialog shows the same text.
            pendingFragment.queue(() -> showCriticalDialog(message));
        }
    }

    private void showCriticalDialog(String message) {
        FragmentManager fragmentManager = getFragmentManager();
        CriticalMessageDialogFragment
                .newInstance(message)
                .show(fragmentManager, "contact_info");
    }

    @Override
    public void showContact(List<ContactItem> list) {
        // Each call creates a new adapter that replaces the old one, so switching between filtered
        // results and the full list needs no diffing.
        ContactListAdapter adapter = new ContactListAdapter(list, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(ContactItem item, int position) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // ACTION_VIEW with a tel: URI asks a dialer app to show the number instead of placing the
        // call directly.
        intent.setData(Uri.parse("tel:" + item.getPhone()));

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), R.string.message_no_suitable_app, Toast.LENGTH_SHORT)
                    .show();
        }

        // The tap is tracked after either outcome, including when no dialer was found; analytics
        // is set in onActivityCreated, before any row can be tapped.
        analytics.trackAction(R.string.analytics_category_contact,
                R.string.analytics_action_contact_select);
    }
}
