/*
 * Shows the status history of one report as a vertical list. onViewCreated builds the dialog and
 * the view model, observes only the detail state and requests the history. A history state goes
 * through ReportViewStateBinder.renderDetail to showReportHistory, which puts a new adapter on the
 * list. The detail state's snack and error messages are shown here, and the other ReportView
 * callbacks are ignored. Tapping an entry passes the stored list, the entry and its position to
 * openHistory.
 */
package app.report.reason;

import id.go.evrazo.smartcity.jaki.R;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import app.gallery.DetailLaporanContract;
import app.gallery.DetailLaporanViewModel;
import app.image.options.StyleIds;
import app.pkb.dialog.ExitDialog;
import app.ui.binding4.RecyclerTitleBinding;

import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.BookmarkLaporanViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.Comment;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.CommentListViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.DetailLaporanViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.GetImprovementViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.LikeLaporanViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.Report;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.ReportHistory;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.rest.DataImprovementResponse;

import java.util.ArrayList;
import java.util.List;

import model.response.NewReportResponse;
import model.response.ReportIdResponse;
import model.response.ReportLinkResponse;

import report.adapter.ReportHistoryAdapter;

public class ReportHistoryFragment extends Fragment implements ReportView {
    private static final Logger LOG = LoggerFactory.getLogger(ReportDetailFragment.class);

    /**
     * Read from the arguments in onCreate and passed to loadReportHistory.
     */
    String reportId;

    private DetailLaporanContract viewModel;

    private ProgressDialog progressDialog;
    private RecyclerTitleBinding binding;

    private ReportHistoryAdapter historyAdapter;
    /**
     * The list currently shown. It starts empty in onViewCreated and is replaced on each delivery,
     * so click handling always sees the list on screen.
     */
    private List<ReportHistory> histories;

    public ReportHistoryFragment() {

    }

    private void onHistoryClicked(ReportHistory history, int position) {
        openHistory(histories, history, position);
    }

    public void openHistory(List<ReportHistory> histories, ReportHistory history, int position) {
        //Not implemented
    }

    public static ReportHistoryFragment newInstance(String reportId) {
        ReportHistoryFragment fragment = new ReportHistoryFragment();
        Bundle args = new Bundle();
        args.putSerializable("reportId", reportId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a fresh adapter for every delivery instead of updating the old one, so the list shows
     * exactly the latest history.
     */
    public void showHistoryList(List<ReportHistory> histories) {
        this.histories = histories;

        // The click goes through onHistoryClicked, which adds the stored list before calling
        // openHistory.
        historyAdapter = new ReportHistoryAdapter(histories, false, (history, position) -> onHistoryClicked(history, position));
        binding.recyclerView.setAdapter(historyAdapter);
    }

    @Override
    public void showDetailLaporan(DetailLaporanViewState viewState) {
        ReportViewStateBinder.renderDetail(this, viewState);
    }

    @Override
    public void showImprovement(GetImprovementViewState viewState) {
        ReportViewStateBinder.renderImprovement(this, viewState);
    }

    @Override
    public void showLike(LikeLaporanViewState viewState) {
        ReportViewStateBinder.renderLike(this, viewState);
    }

    @Override
    public void showBookmark(BookmarkLaporanViewState viewState) {
        ReportViewStateBinder.renderBookmark(this, viewState);
    }

    @Override
    public void showCommentList(CommentListViewState viewState) {
        ReportViewStateBinder.renderCommentList(this, viewState);
    }


    /**
     * The only observed state is the detail state, and renderDetail reports its loading here. With
     * this body empty, the history request shows no dialog.
     */
    @Override
    public void showDetailLoading(boolean loading) {

    }

    @Override
    public void showLoading(boolean loading) {
        // None of the observed states reaches this method; only the other ReportView entry points
        // lead here.
        if (!isAdded()) {
            return;
        }

        if (loading) {
            progressDialog.show();
            progressDialog.setCancelable(false);
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMessage(String error) {
        if (isResumed()) {
            // Shown only while resumed, because showing a DialogFragment after the state is saved
            // throws IllegalStateException.
            ExitDialog.newInstance(error).show(getParentFragmentManager(), "crm_report_error");
        }
    }

    @Override
    public void showSnackMessage(String message) {
        if (isResumed()) {
            Snackbar.make(binding.contentLayout, message, Snackbar.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void showReportDetail(Report report) {
        // Ignored
    }

    @Override
    public void showReportHistory(List<ReportHistory> histories) {
        // Reached for REQUEST_REPORT_HISTORY detail states.
        showHistoryList(histories);
    }

    @Override
    public void showImprovementList(List<DataImprovementResponse> improvement) {
        // Ignored
    }


    @Override
    public void showLikeResult(ReportLinkResponse result) {
        // Ignored
    }

    @Override
    public void showBookmarkResult(NewReportResponse result) {
        // Ignored
    }

    @Override
    public void showCommentMessage(String message) {
        // Ignored
    }

    @Override
    public void showCommentAdded(ReportIdResponse response) {
        // Ignored
    }

    @Override
    public void showComments(int total, List<Comment> comments, boolean hasNext) {
        // Ignored
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            reportId = args.getString("reportId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = RecyclerTitleBinding.inflate(inflater, container, false);
        return binding.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.loading_message));

        viewModel = new ViewModelProvider(this).get(DetailLaporanViewModel.class);
        // Only the detail state is observed, so comment, like, bookmark and improvement states
        // never reach this fragment.
        viewModel.getDetailState().observe(getViewLifecycleOwner(), this::showDetailLaporan);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        histories = new ArrayList<>();

        // The result arrives later as a detail state; until then the list is empty.
        viewModel.loadReportHistory(reportId);
    }
}
