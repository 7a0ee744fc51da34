/*
 * Shows a pageable list of reports requested under the "public" key, with pull-to-refresh, an
 * empty-state panel that opens the new-report form, and bookmark toggling. It takes
 * MyReportListViewModel from the activity's ViewModelProvider, so other fragments of the same
 * activity share that instance. onViewCreated observes all state streams and calls showPublic,
 * then wires the swipe refresh and endless scroll. Each state goes to MyReportStateDispatcher, and
 * renderPublicReports switches between the list and the empty panel. Refresh paths call
 * refreshPublic, and scrolling calls loadNextPublic.
 */
package app.laporan.tabs;

import account.storage.AppPreferences;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.picker.EndlessScrollListener;
import app.pkb.dialog.ExitDialog;
import app.reports.ui.ReportActionListener;
import app.reports.ui.ReportAdapter;
import app.resource.Drawables;
import app.resource.ResourceIds;
import app.ui.binding4.SwipeListBinding;

import com.google.android.material.snackbar.Snackbar;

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

import laporan.myreport.viewmodel.MyReportListContract;
import laporan.myreport.viewmodel.MyReportListViewModel;

import model.response.NewReportResponse;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

public class MyPublicReportFragment extends Fragment implements MyReportListView, ReportActionListener {

    /**
     * Built in onViewCreated; isLoggedIn on it gates bookmark actions and opens the login screen
     * for guests.
     */
    private AppPreferences session;

    /**
     * Set in onViewCreated from the activity-scoped view model; null until then, which onStart
     * checks.
     */
    private MyReportListContract presenter;
    /**
     * Created in onCreateView and used by every UI method, so those methods require a live view.
     */
    private SwipeListBinding fragmentBinding;
    private EndlessScrollListener scrollListener;

    /**
     * Made on the first non-empty render and reset in onDestroyView, so each view instance gets a
     * fresh adapter.
     */
    private ReportAdapter adapter;
    private List<Report> reports;

    /**
     * If present, onViewCreated starts filter from it; otherwise a default ReportFilter is
     * created.
     */
    private ReportFilter pendingFilter;
    private ReportFilter filter;

    /**
     * Value of the "object" argument, or null when there are no arguments.
     */
    private String objectType;
    /**
     * Must be registered before the fragment is created, which a field initializer guarantees;
     * login results go to handleActivityResult.
     */
    private final ActivityResultLauncher<Intent> loginLauncher =
        registerForActivityResult(new StartActivityForResult(), this::handleActivityResult);

    public MyPublicReportFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is passed only for layout parameters; the fragment manager attaches the
        // root itself.
        fragmentBinding        = SwipeListBinding.inflate(inflater, container, false);
        return fragmentBinding.getRootView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this reset, the next view's first render would find an adapter, skip setAdapter
        // and leave the new RecyclerView without one.
        adapter  = null;
    }

    @Override
    public void onStart() {
        super.onStart();

        // presenter is set in onViewCreated, which precedes onStart, so every restart of the
        // fragment reloads the public list.
        if(presenter != null) {
            presenter.refreshPublic("public");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle b = getArguments();
        if(b != null) {
            this.objectType = b.getString("object");
        }

        // Created here because setupRecyclerView below sets its layout and needs it non-null.
        filter = pendingFilter != null ? new ReportFilter(pendingFilter) : new ReportFilter();

        this.session = AppPreferences.create(getActivity());
        this.reports = new ArrayList<>();

        // A guest gets the login screen, but the remaining setup still subscribes and requests the
        // list.
        if(!session.isLoggedIn()) {
            openLogin();
        }

        // Obtained from the activity's ViewModelProvider, so the instance and its loaded states
        // are shared with other fragments of the same activity.
        MyReportListViewModel viewModel = new ViewModelProvider(requireActivity()).get(MyReportListViewModel.class);
        this.presenter = viewModel;
        // Bound to the view lifecycle, so the observers stop with the view; re-added observers
        // receive each stream's latest value.
        viewModel.getBelumFeedbackState().observe(getViewLifecycleOwner(), this::renderUnfeedbackedList);
        viewModel.getDiskusiState().observe(getViewLifecycleOwner(), this::renderDiscussionList);
        viewModel.getDukunganState().observe(getViewLifecycleOwner(), this::renderSupportList);
        viewModel.getPrivateState().observe(getViewLifecycleOwner(), this::renderPrivateList);
        viewModel.getPublicState().observe(getViewLifecycleOwner(), this::renderPublicList);
        viewModel.getDitandaiState().observe(getViewLifecycleOwner(), this::renderMarkedList);
        viewModel.getBookmarkState().observe(getViewLifecycleOwner(), this::renderBookmarks);
        // First load of the public list; refreshPublic and loadNextPublic use the same "public"
        // key.
        viewModel.showPublic("public");
        this.fragmentBinding.swipeRefreshView.setOnRefreshListener(this::onRefresh);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        this.fragmentBinding.recyclerView.setLayoutManager(linearLayoutManager);
        // loadMoreReports is the load callback given to the listener, together with the layout
        // manager it reads.
        scrollListener = new EndlessScrollListener(linearLayoutManager, this::loadMoreReports);
        this.fragmentBinding.recyclerView.addOnScrollListener(scrollListener);
        this.filter.setLayout(ReportLayout.LIST);
    }

    private void loadMoreReports() {
        presenter.loadNextPublic("public");
    }

    private void handleActivityResult(ActivityResult result) {
        handleActivityResultData(result.getData(), result.getResultCode());
    }

    private void handleActivityResultData(Intent data, int resultCode) {

    }

    private void onCreateReportClick(View v) {
        // Opens the new-report form from the empty-state button; with FLAG_ACTIVITY_CLEAR_TOP, an
        // instance already in the task is brought forward with the activities above it closed.
        Intent newIntent =  LaporanBaruActivity.createIntent(getActivity());
        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(newIntent);
    }

    private void onRefresh() {
        // Swipe callback; the spinner keeps running until setRefreshing(false) is called.
        presenter.refreshPublic("public");
    }

    @Override
    public void onItemClick(Report report, int position) {
        // Only the report id is passed to the detail screen.
        Intent intent = DetailLaporanActivity.createIntent(getActivity(), report.getId());
        startActivity(intent);
    }

    @Override
    public void onReportOption(Report report, final String id) {
        // Guests get the login screen. Otherwise the report's current flag picks the call:
        // bookmarked means unbookmarkReport(id), not bookmarked means bookmarkReport(id), using
        // the id argument.
        if(session.isLoggedIn()) {
            if(report.isBookmarked()) {
                presenter.unbookmarkReport(id);
            } else {
                presenter.bookmarkReport(id);
            }
        } else {
            openLogin();
        }
    }

    private void openLogin() {
        this.loginLauncher.launch(LoginOptionActivity.createResultIntent(getActivity()));
    }

    @Override
    public void onActionSuccess(NewReportResponse response) {
        // Either result shows a long toast and then requests the public list again, so the list is
        // reloaded after both outcomes.
        Toast.makeText(getActivity(), getActivity().getString(ResourceIds.actionSuccessMessage), Toast.LENGTH_LONG).show();
        presenter.refreshPublic("public");
    }

    @Override
    public void onActionFailure(NewReportResponse response) {
        Toast.makeText(getActivity(), getActivity().getString(ResourceIds.actionFailureMessage), Toast.LENGTH_LONG).show();
        presenter.refreshPublic("public");
    }

    @Override
    public void renderUnfeedbackedList(LaporanSayaListBelumFeedbackViewState state) {
        // All seven list states are forwarded to MyReportStateDispatcher with this fragment as the
        // view.
        MyReportStateDispatcher.dispatchUnfeedbackState(this, state);
    }

    @Override
    public void renderDiscussionList(LaporanSayaListDiskusiViewState state) {
        MyReportStateDispatcher.dispatchDiscussionState(this, state);
    }

    @Override
    public void renderSupportList(LaporanSayaListDukunganViewState state) {
        MyReportStateDispatcher.dispatchSupportState(this, state);
    }

    @Override
    public void renderPrivateList(LaporanSayaListPrivateViewState state) {
        MyReportStateDispatcher.dispatchPrivateState(this, state);
    }

    @Override
    public void renderPublicList(LaporanSayaListPublicViewState state) {
        MyReportStateDispatcher.dispatchPublicState(this, state);
    }

    @Override
    public void renderMarkedList(LaporanSayaListDitandaiViewState state) {
        MyReportStateDispatcher.dispatchMarkedState(this, state);
    }

    @Override
    public void renderBookmarks(LaporanSayaBookmarkLaporanViewState state) {
        MyReportStateDispatcher.dispatchBookmarkState(this, state);
    }

    /**
     * Render laporan from belum di beri feedback
     * @param page indicates from which page of data set
     * @param data laporan data
     */
    @Override
    public void renderUnfeedbackReports(int page, List<Report> data, boolean hasNext) {

    }

    /**
     * Render laporan diskusi
     * @param page page
     * @param data laporan data
     */
    @Override
    public void renderCommentedReports(int page, List<Report> data, boolean hasNext) {

    }

    /**
     * Render laporan dapat dukungan
     */
    @Override
    public void renderSupportReports(int page, List<Report> data, boolean hasNext) {

    }

    /**
     * Render laporan yang bisa di lihat oleh public
     */
    @Override
    public void renderPublicReports(int page, List<Report> data, boolean hasNext) {

        // Zero reports hide the RecyclerView and show the empty panel with its image, texts and
        // create button; a later non-empty page reverses this.
        if (data.size() == 0) {
            this.fragmentBinding.recyclerView.setVisibility(View.GONE);
            this.fragmentBinding.contentLayout.setVisibility(View.VISIBLE);
            this.fragmentBinding.imageView.setImageResource(Drawables.emptyPublicReport);
            this.fragmentBinding.subtitleText.setText(ResourceIds.emptyPublicReportSubtitle);
            this.fragmentBinding.titleText.setText(ResourceIds.emptyPublicReportTitle);
            this.fragmentBinding.button.setText(ResourceIds.emptyPublicReportButton);

            this.fragmentBinding.button.setOnClickListener(this::onCreateReportClick);
        } else {

            this.fragmentBinding.recyclerView.setVisibility(View.VISIBLE);
            this.fragmentBinding.contentLayout.setVisibility(View.GONE);

            // The adapter is only built by the first non-empty render of a view; afterwards the
            // incoming data is not passed to it and notifyDataSetChanged just redraws. Example: a
            // first page of 20 builds the adapter, and the next page only triggers the redraw.
            if(adapter == null) {
                adapter = new ReportAdapter(data, false, this);
                this.fragmentBinding.recyclerView.setAdapter(adapter);
            }

            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Render laporan yang sudah di tandai
     */
    @Override
    public void renderMarkedReports(int page, List<Report> data, boolean hasNext) {

    }

    /**
     * Render laporan yang sudah bisa di lihat oleh private
     */
    @Override
    public void renderPrivateReports(int page, List<Report> data, boolean hasNext) {

    }

    @Override
    public void setRefreshing(boolean status) {
        // Controls the pull-to-refresh spinner through the binding.
        this.fragmentBinding.swipeRefreshView.setRefreshing(status);
    }

    @Override
    public void showCriticalError(String message) {
        // Dialogs are shown only while resumed, since showing one after the state is saved throws
        // IllegalStateException; other messages are discarded.
        if(this.isResumed()) {
            ExitDialog dialog = ExitDialog.newInstance(message);
            dialog.show(getParentFragmentManager(), "crm_report_error");
        }
    }

    @Override
    public void showError(String message) {
        // Snackbar on listLayout, shown only while resumed; otherwise the message is discarded.
        if(this.isResumed()) {
            Snackbar
                    .make(this.fragmentBinding.listLayout, message, Snackbar.LENGTH_SHORT).show();
        }
    }
}
