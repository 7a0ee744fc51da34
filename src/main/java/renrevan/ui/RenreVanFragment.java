/*
 * ReportViewModel, scoped to this fragment, publishes report-list and bookmark states as LiveData.
 * renderState and renderBookmarkState pass each state to RenreVanStateDispatcher, which calls back
 * into the RenreVanView methods here to drive the refresh spinner, fill the list or show messages.
 * User actions travel the other way. Opening a report, the full list, an appreciation item or the
 * report form is delegated to the host listener, while bookmark taps call the view model and
 * refresh once the server answers. Adding a report or bookmarking while signed out launches the
 * login screen first.
 */
package renrevan.ui;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

import report4.ApresiasiAdapter;
import report4.ReportHistoryAdapter;
import report4.ReportListener;

import analytics.Analytics;

import app.feature.FeatureProviders;

import account.storage.AppPreferences;

import app.laporan.viewmodel.ReportActions;
import app.laporan.viewmodel.ReportViewModel;

import app.ui.binding4.ListScreenBinding;

import app.pkb.dialog.ExitDialog;

import app.resource.ResourceIds;
import resource.StringArrays;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.ApresiasiWargaParam;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.LaporanWargaViewState;
import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.Report;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.BookmarkLaporanViewState;
import id.go.evrazo.smartcity.jaki.laporan.newreport.LaporanBaruActivity;
import id.go.evrazo.smartcity.jaki.laporan.newreport.LaporanBaruVideoActivity;

import model.response.NewReportResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Landing screen: a vertical report list, a horizontal appreciation strip built from string-array
 * resources, and an expandable menu for photo or video reports. The host activity must implement
 * RenreVanListener.
 */
public class RenreVanFragment extends Fragment implements RenreVanView, ReportListener {

    private static final Logger LOG = LoggerFactory.getLogger(RenreVanFragment.class);
    private ListScreenBinding binding;
    private ReportHistoryAdapter adapter;
    private ApresiasiAdapter appreciationAdapter;
    private List<Report> reports;
    private List<ApresiasiWargaParam> appreciationParams;

    private AppPreferences session;
    /**
     * Boxed flag for whether the photo/video menu is open. onViewCreated sets it to false before
     * any click can unbox it.
     */
    private Boolean expanded;

    private ReportActions viewModel;
    private Analytics analytics;

    private RenreVanListener listener;


    public interface RenreVanListener {

        void openReportForm();
        void openReportList();

        void openReportDetail(String id);
        void onReportsLoaded(RenreVanFragment fragment, int total, List<Report> reports);

        void openAppreciation(String title);

    }

    /**
     * Launchers are registered as field initializers, so registration happens before the fragment
     * is created, as the Activity Result API requires. This one serves the login started from a
     * bookmark tap, and its result goes to handleLoginResult.
     */
    private final ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        result -> onLoginActivityResult(result));

    /**
     * Serves the login started from the add-report action. A successful sign-in continues straight
     * to the report form.
     */
    private final ActivityResultLauncher<Intent> reportLoginLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onReportLoginActivityResult(result));
    /**
     * Signed-in users go directly to the host's report form, and everyone else goes through
     * reportLoginLauncher first.
     */
    private void onAddReportOrLogin() {
        if (session.isLoggedIn()) {
            listener.openReportForm();
        }
        else {
            launchLoginForReport();
        }
    }
    private void launchLogin() {
        loginLauncher.launch(LoginOptionActivity.createResultIntent(getActivity()));
    }

    private void launchLoginForReport() {
        reportLoginLauncher.launch(LoginOptionActivity.createResultIntent(getActivity()));
    }

    private void handleLoginResult(Intent data, int resultCode) {
        // do nothing
    }

    private void onReportLoginResult(Intent data, int resultCode) {
        // Any other result, such as a cancelled login, leaves the screen unchanged.
        if (resultCode == Activity.RESULT_OK) {
            listener.openReportForm();
        }
    }

    private void onLoginActivityResult(ActivityResult result) {
        handleLoginResult(result.getData(), result.getResultCode());
    }
    private void onReportLoginActivityResult(ActivityResult result) {
        onReportLoginResult(result.getData(), result.getResultCode());
    }

    private void onRefresh() {
        viewModel.refresh();
    }

    private void onAllReportsClicked(View view) {
        openReportListPage();
    }

    private void onAddReportClicked(View view) {
        onAddReportOrLogin();
    }

    private void onReportListClicked(View view) {
        openReportListFromMenu();
    }

    /**
     * The first tap shows the two menu rows and dims the header to half opacity. The next tap
     * hides them and restores full opacity.
     */
    private void onToggleExpanded(View view) {
        if (!expanded) {
            binding.filterLayout.setVisibility(View.VISIBLE);
            binding.sortLayout.setVisibility(View.VISIBLE);

            // change alpha
            binding.headerLayout.setAlpha((float) 0.5);
            expanded = true;
        }else {
            binding.filterLayout.setVisibility(View.GONE);
            binding.sortLayout.setVisibility(View.GONE);
            binding.headerLayout.setAlpha((float) 1);
            expanded = false;
        }
    }

    private void onNewReportClicked(View view) {
        openNewReportForm();
    }

    private void onNewVideoReportClicked(View view) {
        openNewVideoReportForm();
    }

    private void onAppreciationClicked(ApresiasiWargaParam item, int index) {
        openAppreciationDetail(appreciationParams, item, index);
    }

    /**
     * Restores the header's full opacity before leaving for the report activity.
     */
    private void openNewReportForm() {
        binding.headerLayout.setAlpha((float) 1);
        // Replace the touch listener with one that does not consume events
        binding.headerLayout.setOnTouchListener(new View.OnTouchListener(){

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false marks the touch as unhandled, so it continues to the header's
                // normal handling.
                return false;
            }
        });

        // The tap is logged before the activity starts. The photo and video paths share the screen
        // tag and differ only in the button id.
        analytics.logSelectContent("lapor_btn", "button", "laporan_warga_screen");
        startActivity(LaporanBaruActivity.createIntent(getActivity()));
    }

    private void openNewVideoReportForm() {
        binding.headerLayout.setAlpha((float) 1);
        // Replace the touch listener with one that does not consume events
        binding.headerLayout.setOnTouchListener(new View.OnTouchListener(){

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        analytics.logSelectContent("lapor_video_btn", "button", "laporan_warga_screen");
        startActivity(LaporanBaruVideoActivity.createIntent(getActivity()));
    }

    private void openReportListFromMenu() {
        listener.openReportList();
    }

    public static RenreVanFragment newInstance() {
        Bundle args = new Bundle();
        RenreVanFragment fragment = new RenreVanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListScreenBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start, so the list is current whenever the screen comes back. The null
        // check covers a start before onViewCreated has created the view model.
        if (viewModel != null) viewModel.refresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast throws ClassCastException if the host activity does not implement
        // RenreVanListener.
        listener = (RenreVanListener) getActivity();
        session = AppPreferences.create(getActivity());

        analytics = FeatureProviders.getFeatureProvider(this.requireActivity().getApplication()).getAnalytics();

        // Unlike ReportListFragment's activity-scoped view model, this one belongs to the
        // fragment. The observers follow the view lifecycle and are attached again for each new
        // view.
        viewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        viewModel.getState().observe(getViewLifecycleOwner(), this::renderState);
        viewModel.getBookmarkState().observe(getViewLifecycleOwner(), this::renderBookmarkState);

        // The menu starts collapsed to match expanded = false.
        expanded = false;
        binding.filterLayout.setVisibility(View.GONE);
        binding.sortLayout.setVisibility(View.GONE);

        // Both layout managers are set before viewModel.start, so the first state that reaches
        // showReports finds the list ready.
        binding.gridView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        binding.refreshView.setOnRefreshListener(() -> onRefresh());
        binding.emptyLayout.setOnClickListener(v -> onAllReportsClicked(v));
        binding.statusText.setOnClickListener(v -> onAddReportClicked(v));

        // Fresh lists and a null adapter for each view: if the view is rebuilt while the fragment
        // lives on, showReports attaches a new adapter to the new RecyclerView, and
        // setupAppreciationList does not add the strip items a second time.
        reports = new ArrayList<>();
        appreciationParams = new ArrayList<>();
        adapter = null;
        setupAppreciationList();

        viewModel.start();

        // The layout keeps these hidden for the new report's category step, which inflates it too.
        binding.actionButton.setVisibility(View.VISIBLE);
        binding.statusText.setVisibility(View.VISIBLE);
        binding.backButton.setVisibility(View.VISIBLE);
        binding.listView.setVisibility(View.VISIBLE);
        binding.refreshView.setVisibility(View.VISIBLE);
        // filterLayout and sortLayout serve as the photo and video entries of the menu that
        // backButton toggles.
        binding.actionButton.setOnClickListener(v -> onReportListClicked(v));
        binding.backButton.setOnClickListener(v -> onToggleExpanded(v));
        binding.filterLayout.setOnClickListener(v -> onNewReportClicked(v));
        binding.sortLayout.setOnClickListener(v -> onNewVideoReportClicked(v));
    }

    @Override
    public void setLoading(boolean loading) {
        binding.refreshView.setRefreshing(loading);
    }

    @Override
    public void showReports(int total, List<Report> reports, boolean more) {
        // The host hears about each page before the list is updated.
        if (listener != null) listener.onReportsLoaded(this, total, reports);
        reports.size();
        // The adapter is created once per view from the first list received, and later calls only
        // notify it.
        if (adapter == null) {
            adapter = new ReportHistoryAdapter(reports, false, this);
            binding.gridView.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String msg) {
        // Messages that arrive while the fragment is not resumed are dropped, not queued.
        if (isResumed()) Snackbar.make(binding.refreshView, msg, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String msg) {
        if (isResumed()) ExitDialog.newInstance(msg).show(getParentFragmentManager(), "crm_report_error");
    }

    @Override
    public void showBookmarkSent(NewReportResponse response) {
        // After the server confirms, the list is reloaded so that bookmark markers show the new
        // state.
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
    public void renderState(LaporanWargaViewState state) {
        RenreVanStateDispatcher.dispatchState(this, state);
    }

    @Override
    public void renderBookmarkState(BookmarkLaporanViewState state) {
        RenreVanStateDispatcher.dispatchBookmarkState(this, state);
    }

    public void openReportListPage() {
        listener.openReportList();
    }

    @Override
    public void onReportAction(Report report, String id) {
        // The report's current bookmark flag decides the direction: a bookmarked report is removed
        // and any other is added. Signed-out users are sent to login, and no bookmark call is
        // made.
        if (session.isLoggedIn()) {
            if (report.isBookmarked()) {
                viewModel.removeBookmark(id);
            }
            else {
                viewModel.addBookmark(id);
            }
        }
        else {
            launchLogin();
        }
    }

    @Override
    public void onItemClick(Report report, int position) {
        listener.openReportDetail(report.getId());
    }

    public void openAppreciationDetail(List<ApresiasiWargaParam> items, ApresiasiWargaParam item, int index) {
        // Only the item's title reaches the host.
        listener.openAppreciation(item.getJudul());
    }
    /**
     * Builds the appreciation strip from four parallel string arrays, where entry i of each array
     * belongs to the same item. The names array sets the count, so every other array needs at
     * least as many entries, or the loop throws ArrayIndexOutOfBoundsException. With three names,
     * i runs 1 to 3 and reads indexes 0, 1 and 2. Items are appended to appreciationParams, so
     * that list must start empty.
     */
    public void setupAppreciationList() {
        String[] nama = getResources().getStringArray(StringArrays.names);
        String[] judul = getResources().getStringArray(StringArrays.titles);
        String[] deskripsi = getResources().getStringArray(StringArrays.descriptions);
        String[] rating = getResources().getStringArray(StringArrays.ratings);

        for (int i = 1; i <= nama.length; i++) {
            ApresiasiWargaParam apresiasiWarga = new ApresiasiWargaParam();
            apresiasiWarga.setNama(nama[i - 1]);
            apresiasiWarga.setJudul(judul[i - 1]);
            apresiasiWarga.setDeskripsi(deskripsi[i - 1]);
            apresiasiWarga.setRating(rating[i - 1]);
            appreciationParams.add(apresiasiWarga);
        }

        // Taps on an item go through onAppreciationClicked to the host.
        appreciationAdapter = new ApresiasiAdapter(appreciationParams, false, (item, index) -> onAppreciationClicked(item, index));
        binding.listView.setAdapter(appreciationAdapter);
    }

}
