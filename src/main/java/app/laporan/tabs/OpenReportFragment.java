/*
 * Shows the user's open reports as a swipe-to-refresh list, passing the key "open" to every view
 * model call it makes. onViewCreated sets up the filter, launches login when there is no session,
 * takes the activity-scoped view model, observes all seven state streams and requests the first
 * page, and only then configures the list. Each state is forwarded to MyReportStateDispatcher with
 * this fragment as the view; of the per-list render callbacks only renderUnfeedbackReports draws
 * anything here. Pull-to-refresh, onStart and bookmark action results call refreshBelumFeedback,
 * and scrolling calls loadNextBelumFeedback.
 */
package app.laporan.tabs;

import account.storage.AppPreferences;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;

import app.picker.EndlessScrollListener;

import app.ui.binding4.SwipeListBinding;

import app.resource.Drawables;
import app.resource.ResourceIds;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.Report;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.ReportFilter;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.ReportLayout;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.DetailLaporanActivity;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaBookmarkLaporanViewState;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaListBelumFeedbackViewState;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaListDiskusiViewState;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaListDitandaiViewState;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaListDukunganViewState;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaListPrivateViewState;
import id.go.evrazo.smartcity.jaki.laporan.myreport.model.LaporanSayaListPublicViewState;
import id.go.evrazo.smartcity.jaki.laporan.newreport.LaporanBaruActivity;

import model.response.NewReportResponse;

import java.util.ArrayList;
import java.util.List;

import app.pkb.dialog.ExitDialog;

import app.reports.ui.ReportActionListener;
import app.reports.ui.ReportAdapter;

import laporan.myreport.viewmodel.MyReportListContract;
import laporan.myreport.viewmodel.MyReportListViewModel;

public class OpenReportFragment extends Fragment implements MyReportListView, ReportActionListener {
    private AppPreferences session;
    private MyReportListContract viewModel;
    private ReportFilter initialFilter;
    private ReportFilter filter;
    private SwipeListBinding binding;

    private String objectId;
    private EndlessScrollListener scrollListener;
    private List<Report> reports;
    private ReportAdapter adapter;

    /**
     * Registered in the constructor because AndroidX accepts registerForActivityResult only before
     * the fragment is created; doing it later throws an IllegalStateException.
     */
    private final ActivityResultLauncher<Intent> loginLauncher;

    public OpenReportFragment(){
        this.loginLauncher = this.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onLaunchResult
        );
    }

    private void handleActivityResult(Intent data, int resultCode) {

    }

    /**
     * Needs filter and viewModel to be assigned first: it sets the list layout on filter, and the
     * scroll callback calls the view model. onViewCreated therefore calls it last.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        scrollListener = new EndlessScrollListener(layoutManager, this::onLoadMore);
        binding.recyclerView.addOnScrollListener(scrollListener);
        filter.setLayout(ReportLayout.LIST);
    }

    /**
     * Nothing comes back from this call; the next open page appears only through the state streams
     * observed in onViewCreated.
     */
    private void onLoadMore() {
        viewModel.loadNextBelumFeedback("open");
    }

    private void onLaunchResult(ActivityResult result) {
        handleActivityResult(result.getData(), result.getResultCode());
    }

    private void onCreateReportClick(View view) {
        Intent intent = LaporanBaruActivity.createIntent(getActivity());
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing new-report activity in the task to the front
        // and closes the ones above it, instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void onRefresh() {
        viewModel.refreshBelumFeedback("open");
    }

    @Override
    public void onStart() {
        super.onStart();
        // onViewCreated always precedes onStart, so viewModel is normally set and each return to
        // this screen reloads the open list; on the first start this follows the showBelumFeedback
        // request. The check skips the call while no view model is assigned.
        if(viewModel != null)
            viewModel.refreshBelumFeedback("open");
    }

    @Override
    public void renderMarkedReports(int page, List<Report> data, boolean hasMore) {

    }

    private void requireLogin() {
        loginLauncher.launch(LoginOptionActivity.createResultIntent(getActivity()));
    }

    @Override
    public void renderCommentedReports(int page, List<Report> data, boolean hasMore) {

    }

    @Override
    public void onItemClick(Report item, int position) {
        startActivity(DetailLaporanActivity.createIntent(getActivity(), item.getId()));
    }

    @Override
    public void onReportOption(Report item, String menuItemId) {
        if (session.isLoggedIn()) {
            // A bookmarked item is unbookmarked and any other is bookmarked, each using
            // menuItemId. Without a session neither call is made and the login screen opens
            // instead.
            if (item.isBookmarked()) {
                viewModel.unbookmarkReport(menuItemId);
            } else {
                viewModel.bookmarkReport(menuItemId);
            }
        } else {
            requireLogin();
        }
    }

    @Override
    public void onActionSuccess(NewReportResponse reportResponse) {
        Toast.makeText(getActivity(), getActivity().getString(ResourceIds.ACTION_SUCCESS_MESSAGE), Toast.LENGTH_LONG).show();
        // The failure callback below refreshes as well, so the list is reloaded whatever the
        // outcome. getActivity() must be non-null here, since getString is called on it.
        viewModel.refreshBelumFeedback("open");
    }

    @Override
    public void onActionFailure(NewReportResponse reportResponse) {
        Toast.makeText(getActivity(), getActivity().getString(ResourceIds.ACTION_FAILURE_MESSAGE), Toast.LENGTH_LONG).show();
        viewModel.refreshBelumFeedback("open");
    }

    @Override
    public void renderPublicReports(int page, List<Report> data, boolean hasMore) {

    }

    @Override
    public void setRefreshing(boolean refresh) {
        binding.swipeRefreshView.setRefreshing(refresh);
    }

    @Override
    public void renderSupportReports(int page, List<Report> data, boolean hasMore) {

    }

    @Override
    public void renderUnfeedbackReports(int page, List<Report> data, boolean hasMore) {
        // A page with 0 items hides the list and shows the placeholder with open-report texts and
        // a button to file a new report, even if earlier pages had items. data must not be null,
        // as size() is called on it directly.
        if (data.size() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);

            binding.imageView.setImageResource(Drawables.OPEN_EMPTY_ICON);
            binding.titleText.setText(ResourceIds.OPEN_EMPTY_TITLE);
            binding.subtitleText.setText(ResourceIds.OPEN_EMPTY_SUBTITLE);
            binding.button.setText(ResourceIds.OPEN_EMPTY_BUTTON);
            binding.button.setOnClickListener(this::onCreateReportClick);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);

            // The adapter is created once per view from the first non-empty list; later calls do
            // not give it their data, so notifyDataSetChanged redraws whatever that first list
            // holds at that moment.
            if (adapter == null) {
                adapter = new ReportAdapter(data, false, this);
                binding.recyclerView.setAdapter(adapter);
            }

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void renderPublicList(LaporanSayaListPublicViewState state) {
        MyReportStateDispatcher.dispatchPublicState(this, state);
    }

    @Override
    public void renderPrivateReports(int page, List<Report> data, boolean hasMore) {

    }

    @Override
    public void showError(String message) {
        // A message that arrives while the fragment is not resumed is dropped, not queued.
        if (isResumed()) {
            Snackbar snackbar = Snackbar.make(binding.listLayout, message, Snackbar.LENGTH_SHORT);
            snackbar.show();
        }
    }

    @Override
    public void renderMarkedList(LaporanSayaListDitandaiViewState state) {
        MyReportStateDispatcher.dispatchMarkedState(this, state);
    }

    @Override
    public void showCriticalError(String message) {
        if (isResumed()) {
            ExitDialog exitDialog = ExitDialog.newInstance(message);
            // Guarded by the same resumed check as showError, so no dialog is shown while the
            // fragment is in the background.
            exitDialog.show(getParentFragmentManager(), "crm_report_error");
        }
    }

    @Override
    public void renderUnfeedbackedList(LaporanSayaListBelumFeedbackViewState state) {
        MyReportStateDispatcher.dispatchUnfeedbackState(this, state);
    }

    @Override
    public void renderDiscussionList(LaporanSayaListDiskusiViewState state) {
        MyReportStateDispatcher.dispatchDiscussionState(this, state);
    }

    @Override
    public void renderPrivateList(LaporanSayaListPrivateViewState state) {
        MyReportStateDispatcher.dispatchPrivateState(this, state);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SwipeListBinding.inflate(inflater, container, false);
        return binding.getRootView();
    }

    @Override
    public void renderSupportList(LaporanSayaListDukunganViewState state) {
        MyReportStateDispatcher.dispatchSupportState(this, state);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Bundle args = getArguments();
        if (args != null) {
            objectId = args.getString("object");
        }

        // filter is always a fresh ReportFilter, built from initialFilter when one is set and a
        // default filter otherwise.
        if(initialFilter != null) {
            filter = new ReportFilter(initialFilter);
        }else {
            filter = new ReportFilter();
        }

        session = AppPreferences.create(getActivity());
        reports = new ArrayList<Report>();

        // Launching login does not end setup; the observers are still registered and the first
        // open page still requested below.
        if (!session.isLoggedIn()) {
            requireLogin();
        }

        // The activity scope gives every fragment of that activity asking for
        // MyReportListViewModel the same instance, so this fragment observes all seven state
        // streams, not only the open one. Using the view lifecycle owner drops these observers
        // with the view, so a recreated view gets no duplicate callbacks.
        viewModel = new ViewModelProvider(this.requireActivity()).get(MyReportListViewModel.class);
        viewModel.getBelumFeedbackState().observe(getViewLifecycleOwner(), this::renderUnfeedbackedList);
        viewModel.getDiskusiState().observe(getViewLifecycleOwner(), this::renderDiscussionList);
        viewModel.getDukunganState().observe(getViewLifecycleOwner(), this::renderSupportList);
        viewModel.getPrivateState().observe(getViewLifecycleOwner(), this::renderPrivateList);
        viewModel.getPublicState().observe(getViewLifecycleOwner(), this::renderPublicList);
        viewModel.getDitandaiState().observe(getViewLifecycleOwner(), this::renderMarkedList);
        viewModel.getBookmarkState().observe(getViewLifecycleOwner(), this::renderBookmarks);
        viewModel.showBelumFeedback("open");

        binding.swipeRefreshView.setOnRefreshListener(this::onRefresh);
        setupRecyclerView();
    }

    @Override
    public void renderBookmarks(LaporanSayaBookmarkLaporanViewState state) {
        MyReportStateDispatcher.dispatchBookmarkState(this, state);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The old adapter belongs to the destroyed view's RecyclerView; clearing it makes the
        // first non-empty render after recreation create a new adapter and attach it to the new
        // RecyclerView.
        adapter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
