/*
 * Shows a paged list of notifications whose state comes from a view model as LiveData;
 * NotifListStateRouter turns each state into calls on this fragment's NotifListView methods.
 * Reaching the end of the list loads more, swipe-to-refresh reloads, and a local broadcast with
 * target "notif" pushes one changed item into the view model. Selection runs in an action mode
 * whose delete goes through a ConfirmDialog and is answered in onPositive. The view model is
 * obtained in onViewCreated and started in onViewStateRestored, and info dialogs requested while
 * not resumed are replayed in onResume.
 */
package notiflist.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.common3.PermissionUtils;
import app.common3.RunnableQueue;
import app.feature.FeatureProviders;
import app.image.options.CommonViewIds;
import app.image.options.StyleIds;
import app.notif.NotifTarget;
import app.notif2.NotifListActions;
import app.notif2.NotifListViewModel;
import app.notification.NotifBadgeReceiver;
import app.notification.NotifMarkReadTask;
import app.notification.NotifMoveChecker;
import app.picker.EndlessScrollListener;
import app.pkb.dialog.ConfirmDialog;
import app.pkb.dialog.InfoDialog;
import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import account.storage.AppPreferences;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.event.EventDetailActivity;
import id.go.evrazo.smartcity.jaki.notiflist.model.NotifItem;
import id.go.evrazo.smartcity.jaki.notiflist.model.NotifListViewState;
import id.go.evrazo.smartcity.jaki.verifyid.VerifikasiNotificationHandlerActivity;

import java.util.Arrays;
import java.util.List;

import notiflist.ui2.NotifAdapter;
import notiflist.ui2.NotifListener;

public class NotifListFragment extends Fragment implements NotifListView, NotifListener, ConfirmDialog.ConfirmListener {
    private static final Logger logger = LoggerFactory.getLogger(NotifListFragment.class);

    /**
     * Registered in a field initializer, so the launcher exists before the fragment is created, as
     * the Activity Result API requires; the callback gets whether the user granted the permission.
     */
    private final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onPermissionResult);

    /**
     * Asks for POST_NOTIFICATIONS only when the device runs API 33 or newer and the app targets 33
     * or newer, and only if it is not already held.
     */
    private void requestNotificationPermission() {
        // only for Android 13+
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            logger.debug("Do not need to request notification permission");
            return;
        }

        // if app not targeting Tiramisu (API 33), no need request permission
        int targetSdk = requireActivity().getApplication().getApplicationInfo().targetSdkVersion;
        if (targetSdk < Build.VERSION_CODES.TIRAMISU) {
            logger.debug("Targeting SDK lower than 33");
            return;
        }

        logger.debug("Checking notification permissions");

        if (!PermissionUtils.hasPermission(requireActivity(), Manifest.permission.POST_NOTIFICATIONS)) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        } else {
            logger.debug("Notification permission already granted");
        }

    }

    /**
     * A denial shows a long snackbar on the swipe-refresh layout; a grant is only logged.
     */
    private void onPermissionResult(Boolean isGranted) {
        if (!isGranted) {
            logger.debug("Notification not granted");
            Snackbar.make(swipeRefreshLayout, ColorIds.thirdId, Snackbar.LENGTH_LONG).show();
        } else {
            logger.debug("Notification granted");
        }
    }

    private LocalBroadcastManager broadcastManager;
    private NotifAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private View emptyView;
    /**
     * Set by ActionModeCallback.onCreateActionMode and reset to null in onDestroyActionMode, so it
     * is non-null only while selection mode is open.
     */
    private ActionMode actionMode;
    /**
     * Created in onViewStateRestored and used by showNotifList to clear notification tags.
     */
    private AppPreferences authManager;
    private NotifListActions viewModel;
    /**
     * Asked for a refresh broadcast every time a list is shown.
     */
    private NotifBadgeReceiver notifTracker;
    /**
     * Holds UI actions that need the fragment resumed; onResume drains it.
     */
    private RunnableQueue pendingActions;

    /**
     * Registered in onStart and unregistered in onDestroy.
     */
    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleUpdateBroadcast(intent);
        }
    };

    /**
     * A missing target is logged and dropped, and targets other than "notif" are ignored. For
     * "notif" the "value" extra is cast to NotifItem and handed to the view model, so a sender
     * must put a Serializable NotifItem there; a missing extra reaches updateItem as null.
     */
    private void handleUpdateBroadcast(Intent intent) {
        String target = intent.getStringExtra("target");
        if(target == null) {
            logger.debug("NotifItem id or target is null");
            return;
        }
        if(target.equals("notif")) {
            NotifItem notif = (NotifItem) intent.getSerializableExtra("value");
            logger.debug("Modif notify: {}", intent);
            viewModel.updateItem(notif);
        }
    }

    private void loadMore() {
        viewModel.loadMore();
    }

    /**
     * Finishing the action mode first runs onDestroyActionMode, which clears the adapter's
     * selection before the reload.
     */
    private void refreshList() {
        if (actionMode != null) {
            actionMode.finish();
        }
        viewModel.reload();
    }

    /**
     * The framework needs a public no-argument constructor to recreate the fragment.
     */
    public NotifListFragment() {

    }

    public static NotifListFragment newInstance() {
        Bundle args = new Bundle();

        NotifListFragment fragment = new NotifListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pendingActions = new RunnableQueue();
        broadcastManager = LocalBroadcastManager.getInstance(requireActivity());
        notifTracker = new NotifBadgeReceiver(getActivity());

        FragmentManager fm = getParentFragmentManager();
        // Listens on the same key that confirmDelete sets on the dialog, using the parent manager
        // that also shows it, bound to this fragment's lifecycle.
        fm.setFragmentResultListener("confirm.notif_list.delete", this, ConfirmDialog.createResultListener(this));

        // savedInstanceState is null only on a fresh creation, so recreation after a configuration
        // change does not prompt again.
        if (savedInstanceState == null) {
            requestNotificationPermission();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.firstId, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        broadcastManager.unregisterReceiver(updateReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the adapter makes showNotifList build a new one for the next view, instead of
        // notifying one attached to the destroyed RecyclerView.
        adapter = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // run actions that were queued while the fragment was not resumed
        pendingActions.runAll();
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter("id.go.evrazo.smartcity.jaki.ACTION_UPDATE_DATA");
        // Removed first so a restart does not add it twice; it stays registered while stopped.
        broadcastManager.unregisterReceiver(updateReceiver);
        broadcastManager.registerReceiver(updateReceiver, filter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the fragment, not the view, so the same instance is returned when the view is
        // recreated.
        viewModel = new ViewModelProvider(this).get(NotifListViewModel.class);

        // The fragment's options menu shows while the fragment is shown.
        setHasOptionsMenu(true);

        swipeRefreshLayout = view.findViewById(ViewIds.eleventhId);
        recyclerView = view.findViewById(ViewIds.eighthId);
        emptyView = view.findViewById(CommonViewIds.emptyView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // EndlessScrollListener calls loadMore, which asks the view model for the next page.
        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager, this::loadMore));
        swipeRefreshLayout.setOnRefreshListener(this::refreshList);

        // Observing with the view lifecycle owner stops updates once the view is destroyed, before
        // the adapter and views are dropped.
        viewModel.getState().observe(getViewLifecycleOwner(), this::renderState);
    }

    /**
     * recyclerView is null until onViewCreated has run, hence the check.
     */
    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Set before viewModel.start(), because a state carrying the list reaches showNotifList,
        // which uses authManager.
        authManager = AppPreferences.create(getActivity());

        // Runs on every view creation, not only the first.
        viewModel.start();
    }

    @Override
    public void renderState(NotifListViewState viewState) {
        NotifListStateRouter.dispatchState(this, viewState);
    }

    @Override
    public void showNotifList(List<NotifItem> notifList, boolean hasNext) {
        emptyView.setVisibility(notifList.size() == 0 ? View.VISIBLE : View.GONE);

        // The adapter keeps the list it was built with; later calls pass no list and only notify
        // it.
        if (adapter == null) {
            adapter = new NotifAdapter(getActivity(), notifList, false, this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // The loading footer shows only when more pages exist and the list is non-empty, so
        // hasNext true with 0 items shows no footer.
        adapter.setFooterLoading(hasNext && notifList.size() != 0);

        authManager.clearNotifTags();
        notifTracker.sendRefreshBroadcast();
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        swipeRefreshLayout.setRefreshing(isRefreshing);
    }

    @Override
    public void showNotifInfo(String message) {
        // When not resumed, the dialog is queued and shown on the next onResume rather than
        // dropped.
        if (isResumed()) {
            showNotifInfoDialog(message);
        } else {
            pendingActions.enqueue(() -> showNotifInfoLater(message));
        }
    }

    private void showNotifInfoLater(String message) {
        showNotifInfoDialog(message);
    }

    private void showNotifInfoDialog(String message) {
        InfoDialog dialog = InfoDialog.newInstance(message);
        dialog.show(getParentFragmentManager(), "notif_info");
    }

    @Override
    public void showSnackbar(String message) {
        Snackbar.make(swipeRefreshLayout, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showAuthRequired(String message) {
        // When the fragment is not resumed, nothing happens: no message, the session is kept and
        // no login screen opens.
        if (isResumed()) {
            showSnackbar(message);
            AppPreferences.create(getActivity()).clearSession();

            startActivity(LoginOptionActivity.createIntent(requireActivity()));
        }
    }

    @Override
    public void onItemClick(NotifItem item, int position) {
        openNotif(item);
    }

    private void openNotif(NotifItem item) {
        // While the view model is busy, a click only shows a snackbar, with no navigation and no
        // mark-read.
        if (viewModel.isBusy()) {
            // don't allow click when loading
            showSnackbar(getString(StyleIds.busyMessage));
            return;
        }

        NotifTarget target = item.getTarget();
        item.getContent();

        // All three report types open the report detail. For "verification", NotifMoveChecker
        // picks the feature navigator's verify-ID screen or the handler activity. Any other type
        // opens nothing but still reaches the mark-read step below.
        switch (target.getType()) {
            case "report":
                openReport(target.getReportId());
                break;
            case "report-complete":
                openReport(target.getReportId());
                break;
            case "report-comment":
                openReport(target.getReportId());
                break;
            case "event":
                startActivity(EventDetailActivity.newIntent(getActivity(), target.getEventId()));
                break;
            case "verification":
                if(NotifMoveChecker.isMovedToAccount(item)) {
                    startActivity(FeatureProviders.getFeatureProvider(getActivity().getApplication()).getNavigator().getVerifyIdIntent(getContext()));
                } else {
                    startActivity(VerifikasiNotificationHandlerActivity.createIntent(getActivity(), target.getId()));
                }
                break;
        }

        // Runs after navigation for every type, and starts a mark-read task only for unread items.
        if (item.isRead()) {
            logger.debug("Notif item already read");
        } else {
            new NotifMarkReadTask(getActivity().getApplication(), item).start();
        }
    }

    private void openReport(String id) {
        startActivity(FeatureProviders.getFeatureProvider(requireActivity().getApplication()).getNavigator().getReportDetailIntent(requireActivity(), id));
    }

    @Override
    public void onSelectionStarted() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // actionMode is set by the callback's onCreateActionMode, not from this call's return
        // value.
        activity.startSupportActionMode(new ActionModeCallback());

        // Requires the adapter to exist, which holds only after a list has been shown.
        adapter.enterSelectionMode();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Removes every item already in the menu, including items of other fragments, before
        // inflating.
        menu.clear();
        menuInflater.inflate(DrawableIds.firstId, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Only this item is handled and clears all notifications through the view model; any other
        // item returns false so others can handle it.
        if (itemId == ViewIds.firstId) {
            viewModel.clearAll();
            return true;
        }
        return false;
    }

    @Override
    public void onPositive(Bundle extras) {
        String tag = extras.getString("tag");
        if ("confirm_delete".equals(tag)) {
            String[] ids = extras.getStringArray("ids");
            viewModel.deleteNotifs(Arrays.asList(ids));
            if (actionMode != null) {
                actionMode.finish();
            }
        }

        if ("confirm_delete_all".equals(tag)) {
            viewModel.markAllRead();
        }
    }

    @Override
    public void refreshSelection() {
        // Needs an open action mode and an adapter; the count feeds both the plural choice and the
        // placeholder, e.g. 3 gives the "other" form with 3.
        int nCheckedItems = adapter.getSelectedCount();
        actionMode.setTitle(getResources().getQuantityString(app.resources.PluralIds.notifSelected, nCheckedItems, nCheckedItems));
    }

    @Override
    public void onNegative(Bundle savedInstanceState) {

    }

    /**
     * Inner class, so it reads and writes the fragment's actionMode and adapter directly.
     */
    private class ActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            getActivity().getMenuInflater().inflate(DrawableIds.secondId, menu);
            actionMode = mode;
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // False tells the framework the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
            int itemId = menuItem.getItemId();
            if (itemId == ViewIds.fourthId) {
                confirmDelete();
            }
            // Returns false even after starting a delete; the mode stays open until onPositive
            // finishes it after confirmation.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // The adapter may already be null if the view was destroyed while the mode was open.
            if (adapter != null) {
                adapter.clearSelection();
            }
            actionMode = null;
        }

        private void confirmDelete() {
            if (adapter == null) {
                return;
            }
            // Copied into an array so the ids can travel in the dialog's Bundle.
            String[] ids = adapter.getSelectedIds().toArray(new String[0]);

            ConfirmDialog dialog = ConfirmDialog.createWithMessage(requireActivity(), getString(ColorIds.fifthId));
            Bundle extras = new Bundle();
            extras.putStringArray("ids", ids);
            extras.putString("tag", "confirm_delete");
            // Same result key as the listener registered in onCreate; these extras come back in
            // onPositive.
            dialog.setResultKeyAndExtra("confirm.notif_list.delete", extras);
            dialog.show(getParentFragmentManager(), "confirm_delete");
        }
    }
}
