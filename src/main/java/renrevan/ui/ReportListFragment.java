/*
 * Runs the searchable, filterable, paginated report list. A ReportFilter held by the fragment
 * carries the query, sort option and layout. Each change (typed search, sort or filter) is written
 * there, passed to the view model with setFilter where shown, and followed by a refresh. The view
 * model is shared at activity scope. Its filter and bookmark states come back through
 * ReportListStateDispatcher, which calls the ReportListView methods here, including applyFilter,
 * applySort and setMeta. Scrolling asks for further pages through EndlessScrollListener, and
 * bookmark taps need a signed-in session.
 */
package renrevan.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;

import report.ReportFilterDialog;
import report.ReportSortDialog;

import app.laporan.viewmodel.FilteredReportActions;
import app.laporan.viewmodel.FilteredReportViewModel;

import app.ui.binding4.SearchScreenBinding;

import app.picker.EndlessScrollListener;

import resource.Colors;
import app.resource.Drawables;
import app.resource.ResourceIds;

import account.storage.AppPreferences;

import report4.ReportAdapter;
import report4.ReportListener;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.LaporanWargaFilterViewState;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.Report;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.ReportFilter;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.ReportLayout;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.SortOption;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.rest.ReportServiceListMeta;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.BookmarkLaporanViewState;

import model.response.NewReportResponse;

import app.pkb.dialog.ExitDialog;

import java.util.List;

public class ReportListFragment extends Fragment implements ReportListView, ReportListener {

    private static final Logger LOG = LoggerFactory.getLogger(ReportListFragment.class);

    public interface ReportListListener {

        void onReportSelected(String id);

        void onReportsLoaded(ReportListFragment fragment, int total, List<Report> list);

    }

    private SearchScreenBinding binding;

    private AppPreferences session;
    /**
     * Metadata handed to the filter dialog. It starts as an empty instance and is replaced
     * whenever setMeta receives a REQUEST_META state.
     */
    private ReportServiceListMeta meta;

    private ReportAdapter adapter;
    /**
     * Created in onCreate, so it outlives a rebuilt view for as long as the fragment instance
     * remains.
     */
    private ReportFilter filter;
    private ReportFilter initialFilter;

    private EndlessScrollListener paginationListener;

    private ReportListListener listener;

    private FilteredReportActions viewModel;

    /**
     * Registered at construction, as the Activity Result API requires. Its result goes to
     * handleActivityResult.
     */
    private final ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onLoginResult(result));

    /**
     * Runs at the end of onViewCreated. The scroll listener gets the layout manager and a callback
     * that asks the view model for the next page.
     */
    private void setupReportList() {
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        binding.resultList.setLayoutManager(lm);

        paginationListener = new EndlessScrollListener(lm, () -> loadNextPage());
        binding.resultList.addOnScrollListener(paginationListener);

        // default layout is list
        filter.setLayout(ReportLayout.LIST);
    }

    /**
     * Called once per view, when showReports first builds the adapter. Every edit, down to a
     * single typed character, sets the query and triggers a refresh.
     */
    private void setupSearch() {
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter.setQuery(s.toString());
                viewModel.refresh();
            }
        });
    }

    private void loadNextPage() {
        viewModel.loadNextPage();
    }

    private void handleActivityResult(Intent data, int resultCode) {
        // do nothing
    }

    private void onLoginResult(ActivityResult result) {
        handleActivityResult(result.getData(), result.getResultCode());
    }

    private void onRefresh() {
        viewModel.refresh();
    }

    private void onFilterClicked(View view) {
        showFilterDialog();
    }

    private void onSortClicked(View view) {
        showSortDialog();
    }

    /**
     * Finishes the whole host activity, not just this fragment.
     */
    private void onBackClicked(View view) {
        getActivity().finish();
    }

    public static ReportListFragment newInstance() {
        Bundle args = new Bundle();
        ReportListFragment fragment = new ReportListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // With an initial filter, the working filter is a new ReportFilter built from it.
        // Otherwise a default filter is used.
        if (initialFilter != null) {
            filter = new ReportFilter(initialFilter);
        }
        else {
            filter = new ReportFilter();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SearchScreenBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view, so the next view's first showReports builds a fresh adapter and
        // adds the search watcher again.
        adapter = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start. The null check covers a start before onViewCreated has created
        // the view model.
        if (viewModel != null) viewModel.refresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast throws ClassCastException if the host activity does not implement
        // ReportListListener.
        listener = (ReportListListener) getActivity();
        session = AppPreferences.create(getActivity());
        meta = new ReportServiceListMeta();
        // Activity-scoped, so other fragments of the same activity that request
        // FilteredReportViewModel share this instance and its states. The filter is handed over
        // before the observers attach and before start and load run.
        viewModel = new ViewModelProvider(requireActivity()).get(FilteredReportViewModel.class);
        viewModel.setFilter(filter);

        binding.refreshView.setOnRefreshListener(() -> onRefresh());
        binding.chipLayout.setOnClickListener(v -> onFilterClicked(v));
        binding.tagLayout.setOnClickListener(v -> onSortClicked(v));
        binding.searchInput.setHint(getString(ResourceIds.searchHint));
        binding.leadingIcon.setOnClickListener(v -> onBackClicked(v));

        // The observers follow the view lifecycle and are attached again for each new view.
        viewModel.getFilterState().observe(getViewLifecycleOwner(), this::renderState);
        viewModel.getBookmarkState().observe(getViewLifecycleOwner(), this::renderBookmarkState);

        viewModel.start();
        viewModel.load();

        setupReportList();
    }

    @Override
    public void renderState(LaporanWargaFilterViewState state) {
        ReportListStateDispatcher.dispatchFilterState(this, state);
    }

    @Override
    public void renderBookmarkState(BookmarkLaporanViewState state) {
        ReportListStateDispatcher.dispatchBookmarkState(this, state);
    }

    /**
     * The dialog shows the latest metadata from setMeta, or the empty default. If the fragment is
     * not resumed, the dialog is built but not shown.
     */
    public void showFilterDialog() {
        DialogFragment dialog = ReportFilterDialog.newInstance(meta);
        if (isResumed()) dialog.show(getParentFragmentManager(), "filter_list_laporan");
    }

    public void showSortDialog() {
        DialogFragment dialog = ReportSortDialog.newInstance();
        if (isResumed()) dialog.show(getParentFragmentManager(), "fsorting_list_laporan");
    }

    @Override
    public void showMessage(String message) {
        if (isResumed()) Snackbar.make(binding.refreshView, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String message) {
        if (isResumed()) ExitDialog.newInstance(message).show(getParentFragmentManager(), "crm_report_error");
    }

    /**
     * Replaces the whole filter with the one received, so the query and sort also come from the
     * new object. The icon and accent colour then mark the filter as applied.
     */
    @Override
    public void applyFilter(ReportFilter filter) {
        this.filter = filter;
        this.viewModel.setFilter(this.filter);
        this.viewModel.refresh();
        // apply change
        binding.trailingIcon.setImageResource(Drawables.filterIcon);
        binding.countText.setTextColor(getResources().getColor(Colors.accentColor));
    }

    @Override
    public void applySort(SortOption option) {
        // Unlike applyFilter, only the sort option changes, and the query and other filter
        // settings stay.
        this.filter.setSortOption(option);
        this.viewModel.setFilter(this.filter);
        this.viewModel.refresh();
    }

    @Override
    public void setLoading(boolean loading) {
        binding.refreshView.setRefreshing(loading);
    }

    @Override
    public void showReports(int total, List<Report> reports, boolean more) {
        // The host is told about each page before the adapter is touched.
        if (listener != null) listener.onReportsLoaded(this, total, reports);
        reports.size();
        // The adapter is built once per view, from the first list it receives, and the search
        // watcher is added with it. Later calls only notify, so new rows appear only if they land
        // in that same list.
        if (adapter == null) {
            adapter = new ReportAdapter(reports, false, this);
            binding.resultList.setAdapter(adapter);
            setupSearch();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showBookmarkSent(NewReportResponse response) {
        // Reloads after the server confirms, so bookmark markers match the new state.
        Toast.makeText(getActivity(), getActivity().getString(ResourceIds.bookmarkSentMessage),
                Toast.LENGTH_LONG).show();
        viewModel.refresh();
    }

    @Override
    public void showUnbookmarkSent(NewReportResponse response) {
        Toast.makeText(getActivity(), getActivity().getString(ResourceIds.unbookmarkSentMessage),
                Toast.LENGTH_LONG).show();
        viewModel.refresh();
    }

    @Override
    public void onReportAction(Report report, String id) {
        // The current bookmark flag picks remove or add. A signed-out user is sent to login, and
        // no bookmark call is made.
        if (session.isLoggedIn()) {
            if (report.isBookmarked()) {
                viewModel.removeBookmark(id);
            }
            else {
                viewModel.addBookmark(id);
            }
        }
        else {
            openLogin();
        }
    }

    @Override
    public void onItemClick(Report report, int position) {
        listener.onReportSelected(report.getId());
    }

    private void openLogin() {
        loginLauncher.launch(LoginOptionActivity.createResultIntent(getActivity()));
    }

    /**
     * Called for REQUEST_META states. The next filter dialog uses this value.
     */
    @Override
    public void setMeta(ReportServiceListMeta meta) {
        this.meta = meta;
    }

}
