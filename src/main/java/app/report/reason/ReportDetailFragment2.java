/*
 * Shows a report's comments with an input for posting a new one. onViewCreated loads the
 * preferences, builds the progress dialog, observes the view model's detail and comment states,
 * and requests 20 comments. Every state passes through ReportViewStateBinder, which calls back the
 * ReportView methods. Here only the detail loading flag and the comment callbacks do work; the
 * rest are ignored. Posting a comment and reporting one both need a logged-in session, otherwise
 * the login screen is launched. A successful post clears the input and reloads 20 comments.
 */
package app.report.reason;

import id.go.evrazo.smartcity.jaki.R;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import account.storage.AppPreferences;

import app.gallery.DetailLaporanContract;
import app.gallery.DetailLaporanViewModel;
import app.image.options.StyleIds;
import app.resource.Drawables;
import app.ui.binding4.SearchListBinding;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.BookmarkLaporanViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.Comment;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.CommentListViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.DetailLaporanViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.GetImprovementViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.LikeLaporanViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.Report;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.ReportHistory;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.rest.DataImprovementResponse;

import java.util.List;

import model.response.NewReportResponse;
import model.response.ReportIdResponse;
import model.response.ReportLinkResponse;

import report.adapter.CommentAdapter;

public class ReportDetailFragment2 extends Fragment implements report.adapter.CommentListener, ReportView {
    private static final Logger LOG = LoggerFactory.getLogger(ReportDetailFragment.class);

    String reportId;

    private DetailLaporanContract viewModel;

    private CommentAdapter commentAdapter;
    private AppPreferences session;

    /**
     * Final and assigned in the constructor, because registerForActivityResult must be called
     * before the fragment is created.
     */
    private final ActivityResultLauncher<Intent> loginLauncher;

    private ProgressDialog progressDialog;
    private CommentListener listener;
    private SearchListBinding binding;

    public ReportDetailFragment2() {
        loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onLoginResult(result));
    }

    /**
     * The result reaches handleActivityResult, which takes no action, so after logging in the user
     * has to send or report again.
     */
    private void onLoginResult(ActivityResult result) {
        handleActivityResult(result.getData(), result.getResultCode());
    }

    private void handleActivityResult(Intent data, int resultCode) {
    }

    private void onSubmitClicked(View view) {
        // The raw text is passed without trimming. A field holding only spaces counts as non-empty
        // in submitComment.
        submitComment(reportId, binding.searchField.getText().toString());
    }

    @Override
    public void onItemClick(Comment comment, int position) {
        // Ignored
    }

    /**
     * The id is read back with getString under the same key in onCreate.
     */
    public static ReportDetailFragment2 newInstance(String reportId) {
        ReportDetailFragment2 fragment = new ReportDetailFragment2();
        Bundle args = new Bundle();
        args.putSerializable("reportId", reportId);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupTextWatcher() {
        binding.searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Switches the send button's background between active and inactive. It also runs
                // when showCommentAdded clears the field, which resets the button to inactive.
                if (binding.searchField.getText().length() > 0) {
                    binding.imageButton.setBackground(ContextCompat.getDrawable(getActivity(), Drawables.bg_send_active));
                } else {
                    binding.imageButton.setBackground(ContextCompat.getDrawable(getActivity(), Drawables.bg_send_inactive));
                }
            }
        });
    }

    private void submitComment(String reportId, String comment) {
        // A logged-out user is sent to login whatever the field holds. For a logged-in user, an
        // empty field is ignored without any message.
        if (session.isLoggedIn()) {
            if (binding.searchField.getText().length() > 0) {
                viewModel.postComment(reportId, comment);
            }
        } else {
            launchLogin();
        }
    }

    private void launchLogin() {
        Intent loginIntent = LoginOptionActivity.createResultIntent(getActivity());
        loginLauncher.launch(loginIntent);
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
     * Only renderDetail reports loading here, so only the detail requests show the blocking
     * dialog.
     */
    @Override
    public void showDetailLoading(boolean loading) {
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

    /**
     * Comment, like, bookmark and improvement states report loading through this method. It is
     * empty, so those requests show no progress indicator.
     */
    @Override
    public void showLoading(boolean loading) {

    }

    @Override
    public void showErrorMessage(String error) {
        // Ignored
    }

    @Override
    public void showSnackMessage(String message) {
        // Ignored
    }

    @Override
    public void showReportDetail(Report report) {
        // Ignored
    }

    @Override
    public void showReportHistory(List<ReportHistory> histories) {
        // Ignored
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
        if (isResumed()) {
            // Shown only while resumed; messages that arrive in other states are dropped.
            Snackbar.make(binding.contentLayout, message, Snackbar.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void showCommentAdded(ReportIdResponse response) {
        // Clearing the field fires afterTextChanged, which switches the send button back to
        // inactive.
        binding.searchField.setText("");
        // Reloads with the same count of 20 as the first load, so the new comment appears only if
        // it falls within that page.
        viewModel.loadMoreComments(reportId, 20);
    }

    @Override
    public void showComments(int total, List<Comment> comments, boolean hasNext) {
        // With an empty list, the title text is shown instead of the list.
        boolean isEmpty = comments.size() == 0;
        binding.titleText.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

        // The adapter is built once per view, from the first list it receives. Later calls only notify it,
        // so new items appear only if they are in the list instance the adapter holds.
        if (commentAdapter == null || binding.recyclerView.getAdapter() != commentAdapter) {
            commentAdapter = new CommentAdapter(comments, false, this);
            binding.recyclerView.setAdapter(commentAdapter);
        }
        commentAdapter.notifyDataSetChanged();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SearchListBinding.inflate(inflater, container, false);
        return binding.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity must implement CommentListener, or this cast throws
        // ClassCastException.
        listener = (CommentListener) getActivity();

        progressDialog = new ProgressDialog(getActivity());
        // Login checks in submitComment and onCommentAction depend on this field, which exists
        // only after the view is created.
        session = AppPreferences.create(getActivity());
        progressDialog.setMessage(getString(R.string.loading_message));

        viewModel = new ViewModelProvider(this).get(DetailLaporanViewModel.class);
        // Both states are delivered only once the view lifecycle is started, so the layout manager
        // set below is in place before showComments can run.
        viewModel.getDetailState().observe(getViewLifecycleOwner(), this::showDetailLaporan);
        viewModel.getCommentState().observe(getViewLifecycleOwner(), this::showCommentList);

        // First page request, 20 comments. Results arrive through showCommentList.
        viewModel.loadMoreComments(reportId, 20);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        binding.imageButton.setOnClickListener(view1 -> onSubmitClicked(view1));
        setupTextWatcher();

    }

    @Override
    public void onCommentAction(Comment comment) {
        if (session.isLoggedIn()) {
            // Reporting a comment is handed to the host activity along with this report's id.
            listener.onCommentReport(comment, reportId);
        } else {
            launchLogin();

        }
    }

    public interface CommentListener {
        void onCommentReport(Comment comment, String reportId);
    }
}
