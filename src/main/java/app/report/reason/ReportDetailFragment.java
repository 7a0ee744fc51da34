/*
 * Shows one report's detail screen: title, stage, location, image, comments, history and feedback,
 * with like, bookmark, comment and rating actions. onCreate reads the report id from the
 * arguments. onViewCreated then builds the fields, subscribes each view-model state to a show
 * method that hands it to ReportViewStateBinder, and starts the first loads. Actions that need an
 * account check the session first and otherwise launch the login screen; returning from login
 * reloads the report. Like, bookmark and comment results trigger a reload instead of patching the
 * view, and showReportDetail rebinds every click listener that depends on the report on each load.
 */
package app.report.reason;

import id.go.evrazo.smartcity.jaki.R;
import org.slf4j.Logger;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import account.storage.AppPreferences;
import app.feedbackui.FeedbackDialogFragment;
import app.common3.ImageLoader;
import app.gallery.DetailLaporanContract;
import app.gallery.DetailLaporanViewModel;
import app.image.options.DrawableIds;
import app.image.options.StyleIds;
import app.pkb.dialog.ExitDialog;
import app.report4.ReportDetail;
import app.resource.Drawables;
import app.resource.ResourceIds;
import app.ui.binding4.FormBinding;

import com.google.android.material.snackbar.Snackbar;

import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.common.MultiImageActivity;
import id.go.evrazo.smartcity.jaki.common.model.ImageItem;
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

import report.adapter.CommentAdapter;
import report.adapter.CommentListener;
import report.adapter.ImageUrlAdapter;
import report.adapter.ReportHistoryAdapter;

import report.media.ReportRepository;

/**
 * Implements ReportView for the callbacks that render view-model state, and CommentListener for
 * actions coming from the rows of CommentAdapter.
 */
public class ReportDetailFragment extends Fragment implements ReportView, CommentListener {

    /**
     * The host activity, cast in onViewCreated. Opening the summary, the edit screen and the
     * improvement form, and liking a comment, all go through it.
     */
    private ReportDetailListener listener;

    private static final Logger LOG = org.slf4j.LoggerFactory.getLogger(ReportDetailFragment.class);

    /**
     * Whether rowTwoLayout is shown. The row starts collapsed, and only toggleExpand changes this
     * flag.
     */
    private boolean expanded = false;

    /**
     * Created in onViewCreated. The like, bookmark, comment, comment-like and summary actions each
     * check its login state first.
     */
    private AppPreferences session;

    /**
     * Holds at most three entries, set by setHistories, and is passed to showHistoryItem when a
     * history row is tapped.
     */
    private List<ReportHistory> histories;

    private ReportHistoryAdapter historyAdapter;

    private CommentAdapter commentAdapter;

    private ProgressDialog progressDialog;
    private FormBinding binding;

    /**
     * Turns the report's timestamps into display text through resolve. Each caller here appends "
     * WIB" to the result.
     */
    private ReportRepository formatter;

    private DetailLaporanContract viewModel;

    /**
     * Starts as an empty list and is replaced by showImprovementList. It is handed to
     * FeedbackDialogFragment whenever the rating bar changes.
     */
    private  List<DataImprovementResponse> improvements;

    /**
     * The list CommentAdapter is built on. showComments clears and refills it in place rather than
     * reassigning it, then notifies the adapter.
     */
    private List<Comment> comments;


    /**
     * Read from the "reportId" argument in onCreate and used by every load and action. It stays
     * null if the fragment was created without arguments.
     */
    String reportId;

    /**
     * Registered in a field initializer, so registration happens before the fragment is created,
     * as the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::handleActivityResult
    );

    /**
     * Every return from the login screen ends up in handleResult, whatever the result code.
     */
    private void handleActivityResult(ActivityResult result) {
        handleResult(result.getData(), result.getResultCode());
    }

    /**
     * The host activity must implement this interface; onViewCreated casts getActivity() to it and
     * throws ClassCastException otherwise.
     */
    public interface ReportDetailListener {
        void openReportSummary(String reportId, Report report);

        void openReportEdit(String reportId);

        void likeComment(Comment comment, String reportId);

        void openImprovementForm(String commentId);

    }

    /**
     * The click handlers below ignore their View argument and forward to the action methods,
     * closing over the report that was current when they were bound.
     */
    private void onBookmarkClicked(Report report, View view) {
        toggleBookmark(report, reportId);
    }

    private void onLikeClicked(Report report, View view) {
        toggleLike(report, reportId);
    }

    /**
     * Shows the toast and then copies balanceText, which holds the report title set in
     * showReportDetail, as plain text under the clip label "label".
     */
    private void onCopyClicked(View arg0) {
        Toast.makeText(getActivity(), getActivity().getResources().getString(ResourceIds.copiedMessage),
                Toast.LENGTH_LONG).show();
        ClipboardManager clipboard =
                (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", binding.balanceText.getText());
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Opens the image viewer with a one-element array whose full image and thumbnail are both the
     * report's main image URL.
     */
    private void onPhotoClicked(Report report, View arg0) {
        ImageItem[] items = new ImageItem[1];
        ImageItem item = new ImageItem();
        items[0] = item;
        item.setImageUrl(report.getImageMediaUrl());
        item.setThumbnailUrl(report.getImageMediaUrl());
        getActivity().startActivity(MultiImageActivity.newIntent(getActivity(), items));
    }

    private  void onExpandClicked(Report report, View arg0) {
        toggleExpand(report);
    }

    private void onMoreCommentsClicked(View arg0) {
        openImprovementFeed();
    }

    /**
     * Reads the input field when the click happens; sendComment sends nothing if the field is
     * empty.
     */
    private void onSendCommentClicked(View arg0) {
        sendComment(reportId, binding.searchField.getText().toString());
    }

    private void onRefresh() {
        refreshReport();
    }

    private void onBackClicked(View arg0) {
        getActivity().finish();
    }

    private void onHistoryClicked(ReportHistory history, int position) {
        showHistoryItem(this.histories, history, position);
    }

    private void onHistoryMoreClicked(View arg0) {
        openDetail();
    }

    /**
     * The id is stored with putSerializable and read back in onCreate with getString under the
     * same key. This works because the stored value is a String.
     */
    public static ReportDetailFragment newInstance(String reportId) {

        ReportDetailFragment fragment = new ReportDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("reportId", reportId);
        fragment.setArguments(args);
        return fragment;
    }

    private void openImprovementFeed() {
        listener.openImprovementForm(reportId);
    }

    private void openDetail() {
        listener.openReportEdit(reportId);
    }

    /**
     * Tapping a comment row does nothing here; only onCommentAction reacts to comment actions.
     */
    @Override
    public void onItemClick(Comment response, int position) {

    }

    /**
     * Runs on swipe-to-refresh. It reloads the detail and the comments, passing the same argument
     * 3 that is used at start-up and after a comment is posted.
     */
    private void refreshReport() {
        viewModel.loadReport(reportId);
        viewModel.loadMoreComments(reportId, 3);
    }

    /**
     * Liking a comment is delegated to the host together with the report id. A logged-out user is
     * sent to login instead.
     */
    @Override
    public void onCommentAction(Comment response) {
        if (session.isLoggedIn()) {
            listener.likeComment(response, reportId);
        } else {
            requireLogin();
        }
    }

    /**
     * Picks unlike or like from the liked flag of the report as it was last bound. showLikeResult
     * then reloads the report, so the flag and the icon are refreshed from the new data.
     */
    private void toggleLike(Report report, String id) {
        if (session.isLoggedIn()) {
            if (report.isLiked()) viewModel.unlikeReport(id);
            else viewModel.likeReport(id);
        } else {
            requireLogin();
        }
    }

    /**
     * The length check reads the input field, not the text argument. Both come from the same field
     * at click time, so an empty field sends nothing.
     */
    private void sendComment(String id, String text) {
        if (session.isLoggedIn()) {
            if (binding.searchField.getText().length() > 0) {
                viewModel.postComment(id, text);
            }
        } else {
            requireLogin();
        }
    }

    /**
     * Picks unbookmark or bookmark from the report's last-bound flag. showBookmarkResult reloads
     * the report so the icon follows the new state.
     */
    private void toggleBookmark(Report report, String id) {
        if (session.isLoggedIn()) {
            if (report.isBookmarked()) viewModel.unbookmarkReport(id);
            else viewModel.bookmarkReport(id);
        } else {
            requireLogin();
        }
    }

    /**
     * Opens the login options screen for a result. Whatever that screen returns, the report is
     * reloaded through handleActivityResult.
     */
    private void requireLogin() {
        Intent intent = LoginOptionActivity.createResultIntent(getActivity());
        loginLauncher.launch(intent);
    }

    /**
     * This one flag controls both whether sectionThreeLayout is visible and whether improvements
     * are loaded.
     */
    private boolean isVerified(Report item) {
        return item.getCanSendFeedback();
    }


    /**
     * Flips the visibility of rowTwoLayout and the expanded flag together. For example, a first
     * tap shows the row and a second tap hides it. The row's click listener is rebound each time
     * so that it carries the report passed in.
     */
    private void toggleExpand(Report data) {
        if (expanded) {
            binding.rowTwoLayout.setVisibility(View.GONE);
            expanded = false;
        } else {
            binding.rowTwoLayout.setVisibility(View.VISIBLE);
            expanded = true;
        }
        binding.rowTwoLayout.setOnClickListener(v -> onReportActionClicked(data, v));
    }

    /**
     * Builds one ImageItem per URL in list order, each using its URL for both the full image and
     * the thumbnail, and opens the viewer with all of them. The tapped position is not passed on.
     */
    private void openImages(List<String> imageUrls) {
        int imageUrlsSize = imageUrls.size();
        ImageItem[] items = new ImageItem[imageUrls.size()];
        for (int i = 0; i < imageUrlsSize; i++) {
            String imageUrl = imageUrls.get(i);
            ImageItem item = new ImageItem();
            items[i] = item;
            item.setImageUrl(imageUrl);
            item.setThumbnailUrl(imageUrl);
        }
        getContext().startActivity(MultiImageActivity.newIntent(getContext(), items));
    }

    private void setDate(String date){
        binding.emailText.setText(formatter.resolve(date) + " WIB");
    }

    /**
     * Color.parseColor throws IllegalArgumentException when the stage colour is not a colour
     * string it can parse, such as "#RRGGBB".
     */
    private void setStatusColor(String newColor){
        binding.thumbnailImage.setColorFilter(Color.parseColor(newColor), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Both arguments are ignored, so the reload happens whether login succeeded or was cancelled.
     */
    private void handleResult(Intent data, int resultCode) {
        viewModel.loadReport(reportId);
    }


    /**
     * After each edit, the send button's background becomes the enabled drawable when there is
     * text and the disabled drawable when the field is empty. The send itself is guarded
     * separately in sendComment.
     */
    private void setupCommentWatcher(){
        binding.searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (binding.searchField.getText().length() > 0){
                    binding.actionButton.setBackground(ContextCompat.getDrawable(getActivity(),
                            Drawables.sendEnabledBackground));
                }else {
                    binding.actionButton.setBackground(ContextCompat.getDrawable(getActivity(),
                            Drawables.sendDisabledBackground));
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * A tapped history entry triggers no action here.
     */
    public void showHistoryItem(List<ReportHistory> items, ReportHistory item, int position){

    }

    /**
     * Fills the feedback card. The notes row is hidden when the notes are null. Rating, rating
     * text and the rated time with a " WIB" suffix are set from the feedback data.
     */
    private void bindImprovement(ReportDetail data) {
        if (data.getNotes() == null) {
            binding.rateText.setVisibility(View.GONE);
        }else {
            binding.rateText.setText(data.getNotes());
        }
        binding.ratingBarCompat.setRating(data.getRating());
        binding.dateText.setText(data.getRatingText());
        binding.phoneText.setText(formatter.resolve(data.getRatedAt()) + " WIB");

        binding.listTwo.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false));
        List<String> imageUrls = data.getImageUrls();
        // The image strip is shown only for a non-null, non-empty URL list. Tapping any image
        // opens the whole list in the viewer.
        if (imageUrls != null && imageUrls.size() > 0) {
            binding.listTwo.setAdapter(new ImageUrlAdapter(imageUrls,
                    (imageUrl, position) -> onHistoryItemClicked(imageUrls, imageUrl, position)));
            binding.listTwo.setVisibility(View.VISIBLE);
        } else {
            binding.listTwo.setVisibility(View.GONE);
        }
    }

    /**
     * Opening the report summary needs a logged-in session; otherwise the user is sent to login.
     */
    private void onReportActionClicked(Report item, View arg0) {
        if (session.isLoggedIn()) {
            listener.openReportSummary(reportId, item);
        } else {
            requireLogin();
        }
    }

    private void onHistoryItemClicked(List<String> imageUrls, String imageUrl, int position) {
        openImages(imageUrls);
    }


    /**
     * Hands the detail state to ReportViewStateBinder, with this fragment as the view it renders
     * into.
     */
    @Override
    public void showDetailLaporan(DetailLaporanViewState viewState) {
        ReportViewStateBinder.renderDetail(this, viewState);
    }

    @Override
    public void showDetailLoading(boolean show) {
        binding.swipeRefreshView.setRefreshing(show);
    }

    /**
     * Reloads the report rather than flipping the icon locally, so the like icon is redrawn from
     * the reloaded report.
     */
    @Override
    public void showLikeResult(ReportLinkResponse response) {
        viewModel.loadReport(reportId);
    }

    /**
     * For example, 5 entries produce a new list holding entries 0, 1 and 2, while 3 or fewer
     * entries are used as the same list. Each call builds a new adapter.
     */
    public void setHistories(List<ReportHistory> items) {
        // Only the first three history entries are shown here
        if (items.size() > 3) {
            this.histories = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                this.histories.add(items.get(i));
            }
        } else {
            this.histories = items;
        }
        historyAdapter = new ReportHistoryAdapter(this.histories, false,
                (item, position) -> onHistoryClicked(item, position));
        binding.listThree.setAdapter(historyAdapter);
        binding.descriptionText.setOnClickListener((view) -> onHistoryMoreClicked(view));
    }

    @Override
    public void showImprovement(GetImprovementViewState viewState) {
        ReportViewStateBinder.renderImprovement(this, viewState);
    }

    @Override
    public void showLoading(boolean show) {
        binding.swipeRefreshView.setRefreshing(show);
    }

    @Override
    public void showLike(LikeLaporanViewState viewState) {
        ReportViewStateBinder.renderLike(this, viewState);
    }

    /**
     * The dialog is shown only while the fragment is resumed. Errors that arrive at any other time
     * are dropped.
     */
    @Override
    public void showErrorMessage(String message) {
        if (isResumed()) {
            ExitDialog.newInstance(message).show(getParentFragmentManager(), "crm_report_error");
        }
    }

    @Override
    public void showSnackMessage(String message) {
        // Like the error dialog, the snackbar is shown only while the fragment is resumed.
        if (isResumed()) {
            Snackbar.make(binding.headerLayout, message, Snackbar.LENGTH_SHORT).show();
        }
    }



    @Override
    public void showImprovementList(List<DataImprovementResponse> items) {
        this.improvements = items;
    }

    /**
     * Reloads the report so the bookmark icon is redrawn from the new data.
     */
    @Override
    public void showBookmarkResult(NewReportResponse response) {
        viewModel.loadReport(reportId);
    }

    /**
     * Clearing the field also switches the send button back to its disabled background through the
     * text watcher. The comments are then reloaded with the usual argument 3.
     */
    @Override
    public void showCommentAdded(ReportIdResponse response) {
        binding.searchField.setText("");
        viewModel.loadMoreComments(reportId, 3);
    }


    /**
     * Every call rebinds all click listeners to this item, so they act on the latest loaded
     * report. getLatestStage and getKelurahan must be non-null, or this throws.
     */
    @Override
    public void showReportDetail(Report item) {
        // The latest stage and the kelurahan are read without null checks, so the report must
        // carry both.
        binding.balanceText.setText(item.getTitle());
        binding.feeText.setText(item.getLatestStage().getLabel());
        setStatusColor(item.getLatestStage().getColor());
        binding.zipText.setText(item.getKelurahan().getName());
        binding.cityText.setText(item.getAddress());
        binding.arrowImage.setOnClickListener(view -> onBookmarkClicked(item, view));
        binding.photoImage.setOnClickListener(view -> onLikeClicked(item, view));
        setDate(item.getReportedAt());
        // A positive count shows the count followed by the label, for example "4 " plus the label.
        // Zero or fewer shows the no-comments text.
        if (item.getCommentCount() > 0){
            binding.taxText.setText(item.getCommentCount() + " " + getString(ResourceIds.commentCountLabel));
        }else {
            binding.taxText.setText(getString(ResourceIds.noCommentsLabel));
        }
        // The feedback card is shown only when feedback exists and its rating is not 0. A rating
        // of 0 hides the card even when notes are present.
        if (item.getFeedback() == null || item.getFeedback().getRating() == 0) {
            binding.cardFiveLayout.setVisibility(View.GONE);
        } else {
            binding.cardFiveLayout.setVisibility(View.VISIBLE);
            bindImprovement(item.getFeedback());
        }
        if (item.isLiked()) binding.photoImage.setImageResource(Drawables.likedIcon);
        else binding.photoImage.setImageResource(Drawables.unlikedIcon);
        if (item.isBookmarked()) binding.arrowImage.setImageResource(Drawables.bookmarkedIcon);
        else binding.arrowImage.setImageResource(Drawables.unbookmarkedIcon);
        // isVerified is checked twice: once for visibility and once to decide whether to load
        // improvements.
        binding.sectionThreeLayout.setVisibility(isVerified(item) ? View.VISIBLE : View.GONE);
        if (isVerified(item)) {
            viewModel.loadImprovements();
        }
        ImageLoader.loadWide(binding.bannerImage, item.getImageMediaUrl(), R.drawable.banner_placeholder);
        // History is requested on every detail bind, so every reload of the report also refreshes
        // the history.
        viewModel.loadReportHistory(reportId);
        // Each bind replaces the previous listener. It ignores fromUser and opens the dialog with
        // the current improvements, which stay an empty list until showImprovementList has been
        // called.
        binding.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                DialogFragment dialog = FeedbackDialogFragment
                        .newInstance(reportId, rating, improvements);
                if (isResumed()) {
                    dialog.show(getParentFragmentManager(), "input_rating_fragment");
                }
            }
        });

        binding.coverImage.setOnClickListener(view -> onCopyClicked(view));
        binding.bannerImage.setOnClickListener(view -> onPhotoClicked(item, view));
        // The marker icon shows only when the stage label equals "Menunggu" exactly, case
        // included, and the report allows changing its inappropriate flag. Tapping the icon
        // toggles rowTwoLayout.
        if (item.getLatestStage().getLabel().equals("Menunggu")){
            if (item.getCanChangeInappropriate()){
                binding.markerImage.setVisibility(View.VISIBLE);
            }else {
                binding.markerImage.setVisibility(View.GONE);
            }
        }else {
            binding.markerImage.setVisibility(View.GONE);
        }
        binding.markerImage.setOnClickListener(view -> onExpandClicked(item, view));

    }


    @Override
    public void showCommentMessage(String message) {
        if (isResumed()) {
            // Anchored to swipeRefreshView, unlike showSnackMessage, which uses headerLayout.
            Snackbar.make(binding.swipeRefreshView, message, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * The adapter is built on the comments field and attached to the current list view. Each call
     * copies the new items into that field and notifies the adapter.
     */
    @Override
    public void showComments(int page, List<Comment> items, boolean canLoadMore) {
        // An empty page shows statusText and hides the list, the divider and streetText. Any items
        // reverse all four.
        boolean emptyList = items.size() == 0;
        binding.statusText.setVisibility(emptyList ? View.VISIBLE : View.GONE);
        binding.listOne.setVisibility(emptyList ? View.GONE : View.VISIBLE);
        binding.dividerFive.setVisibility(emptyList ? View.GONE : View.VISIBLE);
        binding.streetText.setVisibility(emptyList ? View.GONE : View.VISIBLE);
        binding.streetText.setOnClickListener((view) -> onMoreCommentsClicked(view));
        // A new adapter is made on the first call, or when listOne holds some other adapter, such
        // as after the view was recreated with a new binding.
        if (commentAdapter == null || binding.listOne.getAdapter() != commentAdapter) {
            commentAdapter = new CommentAdapter(this.comments, false,
                    this);
            binding.listOne.setAdapter(commentAdapter);
        }
        this.comments.clear();
        this.comments.addAll(items);
        commentAdapter.notifyDataSetChanged();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, reportId stays null and is passed as null to every load.
            reportId = arguments.getString("reportId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is replaced each time the view is created, so callbacks always reach the
        // current view's widgets.
        binding = FormBinding.inflate(inflater, container, false);
        return binding.getRootView();
    }

    /**
     * Sets up the fields the click and state handlers use, then registers observers on the view
     * lifecycle owner, which removes them when the view is destroyed, then starts the first report
     * and comment loads.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Throws ClassCastException if the host activity does not implement ReportDetailListener.
        listener = (ReportDetailListener) getActivity();
        session = AppPreferences.create(getActivity());
        this.improvements = new ArrayList<>();
        this.comments = new ArrayList<>();
        this.formatter = new ReportRepository(getActivity());
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.loading_message));
        // The view model is scoped to this fragment, so it outlives view recreation and
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(DetailLaporanViewModel.class);
        viewModel.getDetailState().observe(getViewLifecycleOwner(), this::showDetailLaporan);
        viewModel.getCommentState().observe(getViewLifecycleOwner(), this::showCommentList);
            viewModel.getLikeState().observe(getViewLifecycleOwner(), this::showLike);
        viewModel.getBookmarkState().observe(getViewLifecycleOwner(), this::showBookmark);
        viewModel.getImprovementState().observe(getViewLifecycleOwner(), this::showImprovement);
        viewModel.loadReport(reportId);
        viewModel.loadMoreComments(reportId, 3);
        // Tint the filled-star layer of both rating bars
        LayerDrawable stars = (LayerDrawable) binding.ratingBar.getProgressDrawable();
        // Both casts expect the rating bars to use a LayerDrawable as their progress drawable,
        // with at least three layers.
        stars.getDrawable(2).setColorFilter(Color.parseColor("#FFC300"), PorterDuff.Mode.SRC_ATOP);
        LayerDrawable stars_two = (LayerDrawable) binding.ratingBarCompat.getProgressDrawable();
        stars_two.getDrawable(2).setColorFilter(Color.parseColor("#FFC300"), PorterDuff.Mode.SRC_ATOP);
        binding.listThree.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Starts empty until showReportHistory supplies entries.
        histories = new ArrayList<ReportHistory>();
        binding.listOne.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.actionButton.setOnClickListener(v -> onSendCommentClicked(v));
        // The swipe gesture calls refreshReport, and showDetailLoading or showLoading turns the
        // spinner off.
        binding.swipeRefreshView.setOnRefreshListener(()-> onRefresh());
        binding.logoImage.setOnClickListener(view1 -> {
            onBackClicked(view1);
        });
        setupCommentWatcher();
    }

    @Override
    public void showBookmark(BookmarkLaporanViewState viewState) {
        ReportViewStateBinder.renderBookmark(this, viewState);
    }

    /**
     * Passes the entries on to setHistories, which keeps the first three.
     */
    @Override
    public void showReportHistory(List<ReportHistory> items) {
        setHistories(items);
    }

    /**
     * Hands the comment list state to ReportViewStateBinder, with this fragment as the view.
     */
    @Override
    public void showCommentList(CommentListViewState viewState) {
        ReportViewStateBinder.renderCommentList(this, viewState);
    }
}
