/*
 * Shows the user's notifications in a paged, pull-to-refresh list and turns taps, a multi-select
 * delete mode and menu actions into presenter calls. The presenter is made once in onCreate and
 * kept with the retained instance, and it calls back through the NotifListView methods to draw
 * items, progress and messages. The view fields are not bound here. They come from the
 * NotifListFragment_ subclass, which newInstance returns, and are bound before onActivityCreated
 * wires them up. A local broadcast receiver forwards read-state changes to the presenter, and
 * dialogs requested while the fragment is not resumed wait in a queue that onResume runs.
 */
package id.go.evrazo.smartcity.jaki.notiflist.view;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.adapter.InfiniteScrollListener;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.view.ConfirmDialogFragment;
import id.go.evrazo.smartcity.jaki.common.view.MessageDialogFragment;
import id.go.evrazo.smartcity.jaki.event.EventDetailActivity;
import id.go.evrazo.smartcity.jaki.home.HomeActivity;
import id.go.evrazo.smartcity.jaki.notiflist.adapter.NotifListAdapter;
import id.go.evrazo.smartcity.jaki.notiflist.adapter.NotifListAdapterListener;
import id.go.evrazo.smartcity.jaki.notiflist.interactor.NotifListInteractorImpl;
import id.go.evrazo.smartcity.jaki.notiflist.model.NotifItem;
import id.go.evrazo.smartcity.jaki.notiflist.model.NotifItemTarget;
import id.go.evrazo.smartcity.jaki.notiflist.presenter.NotifBadgeRefreshBroadcaster;
import id.go.evrazo.smartcity.jaki.notiflist.presenter.NotifListPresenter;
import id.go.evrazo.smartcity.jaki.notiflist.presenter.NotifListPresenterImpl;
import id.go.evrazo.smartcity.jaki.notiflist.presenter.NotificationMarkReadTask;
import id.go.evrazo.smartcity.jaki.report.NotifFeedbackDetailActivity;
import id.go.evrazo.smartcity.jaki.report.ReportDetailActivity;
import id.go.evrazo.smartcity.jaki.utils.RunnableQueue;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotifListFragment extends Fragment implements NotifListView, NotifListAdapterListener,
        ConfirmDialogFragment.Listener {
    private static final Logger logger = LoggerFactory.getLogger(NotifListFragment.class);

    protected SwipeRefreshLayout swipeRefreshLayout;

    protected RecyclerView recycleView;

    protected View noDataView;

    private NotifListAdapter adapter;

    private NotifListPresenter presenter;
    private SessionHandler sessionHandler;
    /**
     * Set by SelectorCallback when the delete selection mode starts and cleared when it ends, so
     * it is non-null only while that mode is on.
     */
    private ActionMode selectionMode;
    /**
     * Holds UI actions that must wait until the fragment is resumed; showMessage queues dialogs
     * here and onResume runs them.
     */
    private RunnableQueue pendingFragment;
    private LocalBroadcastManager broadcastManager;
    private NotifBadgeRefreshBroadcaster badgeRefreshBroadcaster;
    private Analytics analytics;
    /**
     * Receives ACTION_UPDATE_DATA broadcasts from onStart until onDestroy, including while the
     * fragment is stopped.
     */
    private BroadcastReceiver modifyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleModifyProperty(intent);
        }
    };

    public NotifListFragment() {
        // Required empty public constructor
    }

    /**
     * Returns the NotifListFragment_ subclass because that class inflates the layout and binds the
     * view fields; a plain NotifListFragment would leave them null.
     */
    public static NotifListFragment newInstance() {
        Bundle bundle = new Bundle();

        NotifListFragment fragment = new NotifListFragment_();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps the presenter, queue and receiver across configuration
        // changes and only the view is rebuilt, which is why onDestroyView drops the adapter.
        setRetainInstance(true);
        setHasOptionsMenu(true);

        pendingFragment = new RunnableQueue();
        presenter = providePresenter();

        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        badgeRefreshBroadcaster = new NotifBadgeRefreshBroadcaster(getActivity());
        analytics = Analytics.newInstance(getActivity());
    }

    /**
     * Called once from onCreate, so getActivity() must be non-null by then; subclasses may
     * override it to supply a different presenter.
     */
    protected NotifListPresenter providePresenter() {
        Application application = getActivity().getApplication();
        return new NotifListPresenterImpl(application, this, new NotifListInteractorImpl(application));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs the dialogs that showMessage deferred while the fragment was paused or stopped.
        pendingFragment.executeAll();
    }

    @Override
    public void onStart() {
        super.onStart();

        IntentFilter filter = new IntentFilter("id.go.evrazo.smartcity.jaki.ACTION_UPDATE_DATA");
        // Removed first so a restart does not add it twice; it stays registered while stopped.
        broadcastManager.unregisterReceiver(modifyReceiver);
        broadcastManager.registerReceiver(modifyReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here rather than in onStop, so read-state broadcasts still reach the
        // presenter while the screen is in the background.
        broadcastManager.unregisterReceiver(modifyReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is tied to the old RecyclerView; clearing it makes the next showList build a
        // new adapter for the new view.
        adapter = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after the subclass has bound the views, and again each time the retained fragment
        // gets a new view, so presenter.start() runs once per view.
        super.onActivityCreated(savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(layoutManager);

        // The listener calls presenter.loadMore() to fetch the next page; InfiniteScrollListener
        // decides when it fires.
        recycleView.addOnScrollListener(new InfiniteScrollListener(layoutManager, () -> presenter.loadMore()));

        sessionHandler = SessionHandler.getInstance(getActivity());

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // A pull-to-refresh ends any selection first, so selected positions do not carry over
            // onto reloaded data.
            if (selectionMode != null) {
                selectionMode.finish();
            }

            presenter.refresh();
        });

        presenter.start();

        analytics.trackShowFeature(R.string.analytics_feature_notif_list);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items already placed in the menu, leaving only this fragment's
        // notification menu.
        menu.clear();
        inflater.inflate(R.menu.fragment_notif_list, menu);
    }

    @Override
    public void showList(List<NotifItem> list, boolean hasMore) {
        boolean isEmpty = list.size() == 0;
        noDataView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);

        // The adapter keeps the list it was built with and later calls only notify it, so updates
        // appear only if that same list object was changed.
        if (adapter == null) {
            adapter = new NotifListAdapter(getActivity(), list, this);
            recycleView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // The loading footer shows only when another page exists and something is already listed;
        // an empty list with hasMore true shows the no-data view and no footer.
        adapter.setLoadingViewShown(hasMore && !isEmpty);

        // Each display clears the stored notification tag and asks for the badge count to be
        // refreshed.
        sessionHandler.deleteNotifTag();

        badgeRefreshBroadcaster.requestRefresh();
    }

    @Override
    public void onSelectionModeStart() {
        ((AppCompatActivity) getActivity()).startSupportActionMode(new SelectorCallback());

        adapter.startSelectionMode();
    }

    @Override
    public void onSelectionItemChanges() {
        // The title is filled with the selected count; for example, 3 selected items put 3 into
        // the label.
        selectionMode.setTitle(getString(R.string.label_delete_notif_item, adapter.getSelectedItemCount()));
    }

    /**
     * Called from the subclass when the mark-all-as-read menu item is chosen.
     */
    protected void markAllAsRead() {
        presenter.markAllItemAsRead();
    }

    @Override
    public void onPositiveAnswer(ConfirmDialogFragment fragment) {

        // The dialog's tag tells which confirmation was answered; the two tags are checked
        // independently.
        String tag = fragment.getTag();

        if (tag.equals("confirm_delete")) {

            // confirmDeleteSelectedItem copied these ids into the dialog's arguments when it
            // showed the dialog, so they match what was selected at that moment.
            String[] ids = fragment.getArguments().getStringArray("ids");
            presenter.deleteItem(Arrays.asList(ids));

            // Finishing the action mode also ends the adapter's selection, through
            // onDestroyActionMode.
            if (selectionMode != null) {
                selectionMode.finish();
            }

            analytics.trackAction(R.string.analytics_category_notif_list, R.string.analytics_action_notif_list_delete_item);
        }

        if (tag.equals("confirm_delete_all")) {
            presenter.deleteAllItem();

            analytics.trackAction(R.string.analytics_category_notif_list, R.string.analytics_action_notif_list_delete_all);
        }
    }

    @Override
    public void onNegativeAnswer(ConfirmDialogFragment fragment) {

    }

    private boolean checkHasUnread(List<NotifItem> items) {
        for (NotifItem item : items) {
            if (!item.isRead()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onItemClick(NotifItem item, int position) {
        onItemClick(item);
    }

    private void onItemClick(NotifItem item) {
        // While the presenter is loading, a tap only shows a wait notice, so no detail screen
        // opens and nothing is marked read.
        if (presenter.isLoading()) {
            showToast(getString(R.string.label_wait));
            return ;
        }

        analytics.trackAction(R.string.analytics_category_notif_list, R.string.analytics_action_notif_list_detail);

        NotifItemTarget target = item.getTarget();

        // Report and report-comment targets open the report detail, report-complete opens the
        // feedback detail, and event opens the event detail; any other type opens nothing but is
        // still marked read below.
        switch (target.getType()) {
            case "report":
            case "report-comment":
                startActivity(ReportDetailActivity.newIntent(getActivity(), target.getReportId()));
                break;
            case "report-complete":
                startActivity(NotifFeedbackDetailActivity.newIntent(getActivity(), target.getReportId()));
                break;
            case "event":
                startActivity(EventDetailActivity.newIntent(getActivity(), target.getEventId()));
                break;
        }

        // Only unread items start a mark-read task, so tapping an item that is already read sends
        // no further request.
        if (item.isRead()) {
            logger.debug("Notif item already read");
            return ;
        }

        NotificationMarkReadTask task = new NotificationMarkReadTask(getActivity().getApplication(), item);
        // The pool executor lets this task run alongside other AsyncTasks instead of waiting in
        // the default serial queue.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void showProgress(boolean show) {
        swipeRefreshLayout.setRefreshing(show);
    }

    @Override
    public void showMessage(String message) {
        // Dialogs are shown only while resumed, because a fragment transaction after the state is
        // saved would fail; otherwise the call is queued and replayed in onResume.
        if (isResumed()) {
            showDialog(message);
        } else {
            pendingFragment.queue(() -> {
                showDialog(message);
            });
        }
    }

    private void showDialog(String message) {
        MessageDialogFragment dialog = MessageDialogFragment.newInstance(message);
        dialog.show(getFragmentManager(), "notif_info");
    }

    @Override
    public void showToast(String message) {
        // Anchored to the swipe layout, so it needs a live view; the subclass drops this call when
        // the view is gone.
        Snackbar.make(swipeRefreshLayout, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onAuthRequired(String message) {
        // The message is shown first, then the session is ended and the home screen is opened.
        showToast(message);

        SessionHandler.getInstance(getActivity()).logout();

        startActivity(HomeActivity.newGoToHomeIntent(getActivity()));
    }

    public void scrollToTop() {
        // recycleView is null while no view exists, for example after the subclass's
        // onDestroyView.
        if (recycleView != null) {
            recycleView.scrollToPosition(0);
        }
    }

    private void handleModifyProperty(Intent intent) {
        // Broadcasts carry a target name and a serialized value; only the notif target is handled
        // and other targets are ignored.
        String target = intent.getStringExtra("target");

        if (target == null) {
            logger.debug("NotifItem id or target is null");
            return ;
        }

        switch (target) {
            case "notif":
                // For the notif target the value is cast to NotifItem; a value of another type
                // would throw ClassCastException here.
                NotifItem notif = (NotifItem) intent.getSerializableExtra("value");
                logger.debug("Modif notify: {}", intent);
                presenter.updateReadChanges(notif);
                break;
        }
    }

    /**
     * Action mode callbacks for multi-select delete; the lifetime of the mode decides when
     * selectionMode is non-null.
     */
    private class SelectorCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            getActivity().getMenuInflater().inflate(R.menu.fragment_notif_selection, menu);

            selectionMode = actionMode;

            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            // Returning false reports that the menu was not changed, because the inflated delete
            // item stays the same.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                // Delete only opens a confirmation; the actual deletion happens in
                // onPositiveAnswer.
                case R.id.delete_action:
                    confirmDeleteSelectedItem();
                    break;
            }

            return false;
        }

        private void confirmDeleteSelectedItem() {
            // A null adapter means the view is gone, so there is no selection to delete.
            if (adapter == null) {
                return ;
            }

            // Copies the selected ids into an array, so the dialog arguments keep them even if the
            // selection changes later.
            String[] ids = adapter.getSelectedItems().toArray(new String[0]);

            ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(getString(R.string.message_confirm_delete_notif));
            fragment.getArguments().putStringArray("ids", ids);
            // The target fragment lets the dialog report its answer to onPositiveAnswer, which
            // matches on the confirm_delete tag.
            fragment.setTargetFragment(NotifListFragment.this, 0);
            fragment.show(getFragmentManager(), "confirm_delete");
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            // Called however the mode ends, whether by the back button, a finish() call or a
            // refresh; the adapter may already be null if the view was destroyed.
            if (adapter != null) {
                adapter.endSelectionMode();
            }

            selectionMode = null;
        }
    }
}
