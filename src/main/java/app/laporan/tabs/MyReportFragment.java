/*
 * Shows the reports the view model is asked for with the "private" argument, and swaps in an
 * empty-state panel with a new-report button when a page has no rows. onViewCreated reads
 * arguments, builds the filter and session, starts login when the session is signed out, then
 * observes seven streams on an activity-scoped view model. Each observer hands its state to
 * MyReportStateDispatcher, which calls back into this fragment's render, progress, error and
 * bookmark-result methods. Pull-to-refresh, onStart and bookmark results call refreshPrivate, and
 * the scroll listener's callback calls loadNextPrivate. Bookmark toggles leave through
 * onReportOption and return through the bookmark stream.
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding4.SwipeListBinding;

import com.google.android.material.snackbar.Snackbar;

import app.pkb.dialog.ExitDialog;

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

import java.util.ArrayList;
import java.util.List;

import app.reports.ui.ReportActionListener;
import app.reports.ui.ReportAdapter;

import app.resource.Drawables;
import app.resource.ResourceIds;

import model.response.NewReportResponse;

import app.picker.EndlessScrollListener;

import laporan.myreport.viewmodel.MyReportListContract;
import laporan.myreport.viewmodel.MyReportListViewModel;

public class MyReportFragment extends Fragment implements MyReportListView, ReportActionListener {

    /**
     * Set in onCreateView; every method that touches the views, including the error and progress
     * callbacks, relies on it being non-null.
     */
    private SwipeListBinding binding;
    /**
     * Built on the first non-empty private page and reset to null in onDestroyView, so a recreated
     * view attaches a fresh adapter to its new RecyclerView instead of keeping the old one.
     */
    private ReportAdapter adapter;
    /**
     * Typed as the contract but obtained from the activity's ViewModelProvider, so it is shared
     * across this activity and survives view recreation; it stays null until onViewCreated runs,
     * which onStart checks.
     */
    private MyReportListContract viewModel;
    private AppPreferences session;
    private String objectId;
    private ReportFilter filter;
    /**
     * When non-null at onViewCreated, filter starts as a copy of it instead of a default filter.
     */
    private ReportFilter pendingFilter;
    private List<Report> reports;
    private EndlessScrollListener scrollListener;

    /**
     * Registered while the fragment is constructed, because the ActivityResult API requires
     * registration before the fragment is created; results from the login screen go to
     * onActivityResultReceived.
     */
    private final ActivityResultLauncher<Intent> loginLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::onActivityResultReceived);

    public MyReportFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SwipeListBinding.inflate(inflater, container, false);
        return binding.getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            objectId = args.getString("object");
        }
        if (pendingFilter != null) {
            filter = new ReportFilter(pendingFilter);
        } else {
            filter = new ReportFilter();
        }
        session = AppPreferences.create(getActivity());
        reports = new ArrayList<>();


        // A signed-out session launches login but does not return early, so the observers are
        // still attached and the first load still runs.
        if (!session.isLoggedIn()) {
            launchLogin();
        }
        viewModel = new ViewModelProvider(requireActivity()).get(MyReportListViewModel.class);
        // Observers are tied to the view lifecycle, so they are removed when the view is destroyed
        // and a recreated view does not receive each state twice.
        viewModel.getBelumFeedbackState().observe(getViewLifecycleOwner(), this::renderUnfeedbackedList);
        viewModel.getDiskusiState().observe(getViewLifecycleOwner(), this::renderDiscussionList);
        viewModel.getDukunganState().observe(getViewLifecycleOwner(), this::renderSupportList);
        viewModel.getPrivateState().observe(getViewLifecycleOwner(), this::renderPrivateList);
        viewModel.getPublicState().observe(getViewLifecycleOwner(), this::renderPublicList);
        viewModel.getDitandaiState().observe(getViewLifecycleOwner(), this::renderMarkedList);
        viewModel.getBookmarkState().observe(getViewLifecycleOwner(), this::renderBookmarks);
        viewModel.showPrivate("private");

        binding.swipeRefreshView.setOnRefreshListener(() -> loadReports());
        setupRecyclerView();
    }

    private void launchLogin() {
        loginLauncher.launch(LoginOptionActivity.createResultIntent(getActivity()));
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        // The listener reads positions through the same layout manager the RecyclerView uses, and
        // its callback fetches the next page instead of refreshing.
        scrollListener = new EndlessScrollListener(layoutManager, this::reloadReports);
        binding.recyclerView.addOnScrollListener(scrollListener);
        filter.setLayout(ReportLayout.LIST);
    }

    private void loadReports() {
        viewModel.refreshPrivate("private");
    }

    private void reloadReports() {
        viewModel.loadNextPrivate("private");
    }

    /**
     * Toggles the bookmark by the report's current flag, so a bookmarked report is unbookmarked
     * and an unbookmarked one is bookmarked, keyed by reportId rather than report.getId(); a
     * signed-out user is sent to login and nothing is toggled.
     */
    @Override
    public void onReportOption(Report report, String reportId) {
        if (session.isLoggedIn()) {
            if (report.isBookmarked()) {
                viewModel.unbookmarkReport(reportId);
            } else {
                viewModel.bookmarkReport(reportId);
            }
        } else {
            launchLogin();
        }
    }

    /**
     * Each stream's observer forwards its state to the matching MyReportStateDispatcher method,
     * which calls setRefreshing and then one of this fragment's page, error or bookmark-result
     * methods.
     */
    @Override
    public void renderUnfeedbackedList(LaporanSayaListBelumFeedbackViewState data) {
        MyReportStateDispatcher.dispatchUnfeedbackState(this, data);

    }

    /**
     * The page callbacks for the non-private lists leave the views unchanged; only
     * renderPrivateReports draws rows.
     */
    @Override
    public void renderUnfeedbackReports(int total, List<Report> reports, boolean hasNext) {

    }

    @Override
    public void renderDiscussionList(LaporanSayaListDiskusiViewState data) {
        MyReportStateDispatcher.dispatchDiscussionState(this, data);
    }

    @Override
    public void renderCommentedReports(int total, List<Report> reports, boolean hasNext) {

    }

    @Override
    public void renderSupportList(LaporanSayaListDukunganViewState data) {
        MyReportStateDispatcher.dispatchSupportState(this, data);
    }

    @Override
    public void renderSupportReports(int total, List<Report> reports, boolean hasNext) {

    }

    @Override
    public void renderPrivateList(LaporanSayaListPrivateViewState data) {
        MyReportStateDispatcher.dispatchPrivateState(this, data);
    }

    @Override
    public void renderPrivateReports(int total, List<Report> reports, boolean hasNext) {
        // Chooses the view by page size: with 0 reports the list is hidden and the panel shows the
        // empty image, texts and a new-report button; with, say, 3 reports the list is shown and
        // the panel hidden.
        if (reports.size() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.imageView.setImageResource(Drawables.emptyReport);
            binding.subtitleText.setText(ResourceIds.emptySubtitle);
            binding.titleText.setText(ResourceIds.emptyTitle);
            binding.button.setText(ResourceIds.addReportButton);
            binding.button.setOnClickListener(this::onAddReportClick);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
            if (adapter == null) {
                // reports is the parameter, which shadows the field, so the adapter is built over
                // the list of the first non-empty page; later pages only trigger
                // notifyDataSetChanged on that same adapter.
                adapter = new ReportAdapter(reports, false, this);
                binding.recyclerView.setAdapter(adapter);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void onAddReportClick(View view) {
        Intent intent = LaporanBaruActivity.createIntent(getActivity());
        // CLEAR_TOP brings an existing new-report screen in this task to the front and closes the
        // activities above it, rather than stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void renderPublicList(LaporanSayaListPublicViewState data) {
        MyReportStateDispatcher.dispatchPublicState(this, data);
    }

    @Override
    public void renderPublicReports(int total, List<Report> reports, boolean hasNext) {

    }

    @Override
    public void renderMarkedList(LaporanSayaListDitandaiViewState data) {
        MyReportStateDispatcher.dispatchMarkedState(this, data);
    }

    @Override
    public void renderMarkedReports(int total, List<Report> reports, boolean hasNext) {

    }

    @Override
    public void renderBookmarks(LaporanSayaBookmarkLaporanViewState data) {
        MyReportStateDispatcher.dispatchBookmarkState(this, data);
    }

    /**
     * Every stream calls this with its state's progress flag, so the spinner reflects whichever
     * state arrived last.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        binding.swipeRefreshView.setRefreshing(refreshing);
    }

    @Override
    public void showCriticalError(String message) {
        // Shown only while resumed, so a critical state delivered while the fragment is paused or
        // stopped shows no dialog.
        if(isResumed()) {
            ExitDialog dialog = ExitDialog.newInstance(message);
            dialog.show(getParentFragmentManager(), "crm_report_error");
        }
    }

    @Override
    public void showError(String message) {
        if(isResumed()) {
            Snackbar.make(binding.listLayout, message, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(Report report, int position) {
        startActivity(DetailLaporanActivity.createIntent(getActivity(), report.getId()));
    }

    /**
     * Reached from the SEND_BOOKMARK state; shows the bookmark-added message and reloads the
     * private list.
     */
    @Override
    public void onActionSuccess(NewReportResponse response) {
        Toast.makeText(getActivity(), getActivity().getString(ResourceIds.bookmarkAddedMessage), Toast.LENGTH_LONG).show();
        this.viewModel.refreshPrivate("private");
    }

    /**
     * Reached from the SEND_UNBOOKMARK state rather than from a failed request; shows the
     * bookmark-removed message and reloads the private list.
     */
    @Override
    public void onActionFailure(NewReportResponse response) {
        Toast.makeText(getActivity(), getActivity().getString(ResourceIds.bookmarkRemovedMessage), Toast.LENGTH_LONG).show();
        this.viewModel.refreshPrivate("private");
    }

    private void onActivityResultReceived(ActivityResult result) {
        Intent data = result.getData();
        int resultCode = result.getResultCode();
        this.handleActivityResult(data, resultCode);
    }

    private void handleActivityResult(Intent data, int resultCode) {

    }

    /**
     * On the first start onViewCreated has already run, so the first display issues both
     * showPrivate and refreshPrivate; each later start, such as coming back from another screen,
     * reloads the list again.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (viewModel != null) {
            viewModel.refreshPrivate("private");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
