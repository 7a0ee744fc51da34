/*
 * Shows the reports the signed-in user has liked as a swipe-to-refresh list, passing the key
 * "liked" to every view model call it makes. onViewCreated prepares the filter, prompts for login
 * if there is no session, takes the view model shared by the activity, observes all seven state
 * streams and asks for the first page before wiring the list. States are handed to
 * MyReportStateDispatcher with this fragment as the view; among the per-list render callbacks only
 * renderSupportReports fills the screen. Refreshes come from pull-to-refresh, onStart and bookmark
 * action results via refreshDukungan, and further pages from scrolling via loadNextDukungan.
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
import id.go.evrazo.smartcity.jaki.laporan.renrevan.LaporanWargaActivity;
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

import model.response.NewReportResponse;

import java.util.ArrayList;
import java.util.List;

import app.pkb.dialog.ExitDialog;

import app.reports.ui.ReportActionListener;
import app.reports.ui.ReportAdapter;

import laporan.myreport.viewmodel.MyReportListContract;
import laporan.myreport.viewmodel.MyReportListViewModel;

public class LikedReportFragment extends Fragment implements MyReportListView, ReportActionListener {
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
     * Assigned once in the constructor because AndroidX allows registerForActivityResult only
     * before the fragment is created; a later registration throws an IllegalStateException.
     */
    private final ActivityResultLauncher<Intent> loginLauncher;

    public LikedReportFragment(){
        this.loginLauncher = this.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onLaunchResult
        );
    }

    private void handleActivityResult(Intent data, int resultCode) {

    }

    /**
     * Depends on filter and viewModel already being set: it stores the list layout in filter, and
     * the scroll callback calls the view model. This is why onViewCreated calls it at the very
     * end.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        scrollListener = new EndlessScrollListener(layoutManager, this::onLoadMore);
        binding.recyclerView.addOnScrollListener(scrollListener);
        filter.setLayout(ReportLayout.LIST);
    }

    /**
     * The call returns nothing to this fragment; the next liked page is shown only once it arrives
     * through the observed state streams.
     */
    private void onLoadMore() {
        viewModel.loadNextDukungan("liked");
    }

    private void onLaunchResult(ActivityResult result) {
        handleActivityResult(result.getData(), result.getResultCode());
    }

    private void onCreateReportClick(View view) {
        Intent intent = LaporanWargaActivity.newIntent(getActivity());
        // FLAG_ACTIVITY_CLEAR_TOP reuses a report-creation activity already in the task and closes
        // the activities above it, rather than opening a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void onRefresh() {
        viewModel.refreshDukungan("liked");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because onViewCreated precedes onStart, viewModel is normally set and every return to
        // this screen reloads the liked list; on the first start this reload comes right after the
        // showDukungan request. The check skips the call while no view model is assigned.
        if(viewModel != null)
            viewModel.refreshDukungan("liked");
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
            // A bookmarked item is unbookmarked and any other is bookmarked, each passing
            // menuItemId. With no session neither call runs and the login screen opens instead.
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
        // Success and failure both refresh, so the list is reloaded from the view model whatever
        // the outcome. getActivity() must be non-null, since getString is called on it.
        viewModel.refreshDukungan("liked");
    }

    @Override
    public void onActionFailure(NewReportResponse reportResponse) {
        Toast.makeText(getActivity(), getActivity().getString(ResourceIds.ACTION_FAILURE_MESSAGE), Toast.LENGTH_LONG).show();
        viewModel.refreshDukungan("liked");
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
        // A page with 0 items hides the list and shows the placeholder with liked-specific texts
        // and a create-report button, even if earlier pages had items. data must not be null, as
        // size() is called on it directly.
        if (data.size() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);

            binding.imageView.setImageResource(Drawables.LIKED_EMPTY_ICON);
            binding.titleText.setText(ResourceIds.LIKED_EMPTY_TITLE);
            binding.subtitleText.setText(ResourceIds.LIKED_EMPTY_SUBTITLE);
            binding.button.setText(ResourceIds.LIKED_EMPTY_BUTTON);
            binding.button.setOnClickListener(this::onCreateReportClick);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);

            // Only the first non-empty list delivered to this view becomes the adapter's list.
            // Later calls do not pass their data to it, so notifyDataSetChanged redraws whatever
            // that first list holds now.
            if (adapter == null) {
                adapter = new ReportAdapter(data, false, this);
                binding.recyclerView.setAdapter(adapter);
            }

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void renderUnfeedbackReports(int page, List<Report> data, boolean hasMore) {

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
        // A message arriving while the fragment is not resumed is dropped, not queued.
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
            // Shown only under the same resumed check as showError, so no dialog is opened while
            // the fragment is in the background.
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

        // The login prompt does not stop setup; the observers below are still registered and the
        // first liked page still requested.
        if (!session.isLoggedIn()) {
            requireLogin();
        }

        // Taken from the activity's ViewModelProvider, so every fragment of that activity asking
        // for MyReportListViewModel shares this instance, which is why all seven state streams are
        // observed, not only the liked one. The view lifecycle owner removes these observers when
        // the view is destroyed, so a recreated view gets no duplicate callbacks.
        viewModel = new ViewModelProvider(this.requireActivity()).get(MyReportListViewModel.class);
        viewModel.getBelumFeedbackState().observe(getViewLifecycleOwner(), this::renderUnfeedbackedList);
        viewModel.getDiskusiState().observe(getViewLifecycleOwner(), this::renderDiscussionList);
        viewModel.getDukunganState().observe(getViewLifecycleOwner(), this::renderSupportList);
        viewModel.getPrivateState().observe(getViewLifecycleOwner(), this::renderPrivateList);
        viewModel.getPublicState().observe(getViewLifecycleOwner(), this::renderPublicList);
        viewModel.getDitandaiState().observe(getViewLifecycleOwner(), this::renderMarkedList);
        viewModel.getBookmarkState().observe(getViewLifecycleOwner(), this::renderBookmarks);
        viewModel.showDukungan("liked");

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
        // The adapter was attached to the destroyed view's RecyclerView; clearing it makes the
        // first non-empty render after recreation build a fresh adapter for the new RecyclerView.
        adapter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
