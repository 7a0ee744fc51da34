/*
 * Drives one report's detail screen by turning repository calls into LiveData states. Each public
 * action checks its own stream and returns early while that stream's latest value is loading.
 * Otherwise it sets a loading value synchronously and calls the repository, whose callbacks post
 * success or error. Actions that share a stream block each other: loadReport and loadReportHistory
 * share detailState, loadComments and postComment share commentState, and the like and bookmark
 * pairs each share their own stream. Comment paging carries over between calls in nextCursor and
 * commentPage, which loadComments reads and updates.
 */
package app.gallery;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.model.ListWithExtra;
import app.report5.ReportApi;
import app.report5.ReportRepository;
import app.report5.ResultCallback;
import app.service.Callback;

import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.BookmarkLaporanViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.Comment;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.CommentListViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.DetailLaporanViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.GetImprovementViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.LikeLaporanViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.NewComment;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.Report;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.ReportHistory;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.rest.DataImprovementResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import model.response.NewReportResponse;
import model.response.ReportIdResponse;
import model.response.ReportLinkResponse;

import reportmodel.PageInfo;

public class DetailLaporanViewModel extends AndroidViewModel implements DetailLaporanContract {

    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(DetailLaporanViewModel.class);

    /**
     * The one-argument constructor supplies a ReportRepository; the other constructor accepts any
     * ReportApi.
     */
    private final ReportApi repository;
    /**
     * Emptied on reload; hasMoreComments counts an empty list as meaning more comments are
     * available.
     */
    private final List<Report> reports;
    /**
     * Holds only the comments of the latest successful page, because each success clears it before
     * adding the new list.
     */
    private final List<Comment> comments;

    /**
     * Each stream is both the UI output and the in-flight guard for its actions, through the
     * matching isXLoading helper that reads its latest value.
     */
    private final MutableLiveData<DetailLaporanViewState> detailState;
    private final MutableLiveData<CommentListViewState> commentState;
    private final MutableLiveData<LikeLaporanViewState> likeState;
    private final MutableLiveData<BookmarkLaporanViewState> bookmarkState;
    private final MutableLiveData<GetImprovementViewState> improvementState;

    /**
     * Cursor for the next comment page; it is null before the first load, after a reload, and
     * after a response whose PageInfo has no next value.
     */
    private String nextCursor;
    /**
     * Set from PageInfo.getTotal on each successful comment load, and passed into the refreshing
     * and loaded states.
     */
    private int commentPage;
    /**
     * A new random UUID is stored here on each postComment call and sent as the new comment's ID.
     */
    private String pendingCommentId;

    /**
     * Delegates to the two-argument constructor with a new ReportRepository built from the
     * application.
     */
    public DetailLaporanViewModel(@NonNull Application application) {
        this(application, new ReportRepository(application));
    }

    /**
     * True only while the latest detailState value reports loading; a null value, meaning nothing
     * has been set yet, counts as not loading.
     */
    private boolean isDetailLoading() {
        DetailLaporanViewState current = detailState.getValue();

        return current != null && current.isLoading();
    }

    /**
     * True when reports is empty or a next cursor is known. Example: after a success whose
     * PageInfo next is "p2", nextCursor is "p2" and this returns true.
     */
    private boolean hasMoreComments() {
        return reports.size() == 0 || nextCursor != null;
    }

    /**
     * Guards both loadComments and postComment, because they share commentState.
     */
    private boolean isCommentLoading() {
        CommentListViewState current = commentState.getValue();

        return current != null && current.isLoading();
    }

    /**
     * Shared by likeReport and unlikeReport, so neither can start while the other is pending.
     */
    private boolean isLikeLoading() {
        LikeLaporanViewState current = likeState.getValue();

        return current != null && current.isLoading();
    }

    /**
     * Shared in the same way by bookmarkReport and unbookmarkReport.
     */
    private boolean isBookmarkLoading() {
        BookmarkLaporanViewState current = bookmarkState.getValue();

        return current != null && current.isLoading();
    }

    private boolean isImprovementLoading() {
        GetImprovementViewState current = improvementState.getValue();

        return current != null && current.isLoading();
    }

    @Override
    public LiveData<CommentListViewState> getCommentState() {
        return commentState;
    }

    @Override
    public void loadReportHistory(String reportId) {
        // Also returns while loadReport is pending, because both methods write detailState.
        if (isDetailLoading()) {
            return;
        }

        // setValue takes effect immediately, so a second call made right after this one sees
        // loading and returns. LiveData requires setValue to run on the main thread.
        detailState.setValue(DetailLaporanViewState.loading());

        repository.getReportHistory(reportId, new ResultCallback<List<ReportHistory>>() {
            @Override
            public void onSuccess(List<ReportHistory> result) {
                // postValue hands the result to the main thread, so the repository may call back
                // from any thread.
                detailState.postValue(DetailLaporanViewState.historyLoaded(result));
            }

            @Override
            public void onError(String message) {
                detailState.postValue(DetailLaporanViewState.error(message));
            }
        });
    }

    @Override
    public LiveData<GetImprovementViewState> getImprovementState() {
        return improvementState;
    }

    @Override
    public void loadReport(String reportId) {
        if (isDetailLoading()) {
            return;
        }

        detailState.setValue(DetailLaporanViewState.loading());
        repository.getReport(reportId, new ResultCallback<Report>() {
            @Override
            public void onSuccess(Report result) {
                // Replaces the loading value; isDetailLoading turns false only once this posted
                // value has been applied.
                detailState.postValue(DetailLaporanViewState.reportLoaded(result));
            }

            @Override
            public void onError(String message) {
                detailState.postValue(DetailLaporanViewState.error(message));
            }
        });
    }

    @Override
    public LiveData<LikeLaporanViewState> getLikeState() {
        return likeState;
    }

    @Override
    public LiveData<DetailLaporanViewState> getDetailState() {
        return detailState;
    }

    @Override
    public void bookmarkReport(final String reportId) {
        if (isBookmarkLoading()) {
            logger.debug("Still loading");

            return;
        }

        bookmarkState.setValue(BookmarkLaporanViewState.forLoading());
        repository.addBookmark(reportId, new ResultCallback<NewReportResponse>() {
            @Override
            public void onSuccess(NewReportResponse result) {
                bookmarkState.postValue(BookmarkLaporanViewState.forAdded(result));
            }

            @Override
            public void onError(String message) {
                bookmarkState.postValue(BookmarkLaporanViewState.forError(message));
            }
        });

    }

    @Override
    public void unbookmarkReport(final String reportId) {
        if (isBookmarkLoading()) {
            logger.debug("Still loading");

            return;
        }

        bookmarkState.setValue(BookmarkLaporanViewState.forLoading());
        repository.removeBookmark(reportId, new ResultCallback<NewReportResponse>() {
            @Override
            public void onSuccess(NewReportResponse result) {
                bookmarkState.postValue(BookmarkLaporanViewState.forAdded(result));
            }

            @Override
            public void onError(String message) {
                bookmarkState.postValue(BookmarkLaporanViewState.forError(message));
            }
        });
    }

    @Override
    public LiveData<BookmarkLaporanViewState> getBookmarkState() {
        return bookmarkState;
    }

    @Override
    public void likeReport(String reportId) {
        if (isLikeLoading()) {
            logger.debug("Still loading");

            return;
        }

        likeState.setValue(LikeLaporanViewState.loading());
        repository.likeReport(reportId, new ResultCallback<ReportLinkResponse>() {
            @Override
            public void onSuccess(ReportLinkResponse result) {
                likeState.postValue(LikeLaporanViewState.success(result));
            }

            @Override
            public void onError(String message) {
                likeState.postValue(LikeLaporanViewState.error(message));
            }
        });
    }

    /**
     * Fetches comments from nextCursor. reload clears reports and the cursor first and shows the current comments
     * as refreshing. Without reload, the call stops when no more data remains.
     */
    public void loadComments(String reportId, int pageSize, boolean reload) {
        if (isCommentLoading()) {
            logger.debug("Still loading");

            return;
        }

        // A reload drops the cursor, so the request goes out with a null cursor. The comments
        // already held are shown as refreshing while it runs.
        if (reload) {
            reports.clear();
            nextCursor = null;
            // hasMoreComments is evaluated after reports has been cleared, so it returns true
            // here.
            commentState.setValue(CommentListViewState.refreshing(commentPage, comments, hasMoreComments()));
        }
        else {
            // Without reload, paging stops once hasMoreComments is false; no state is set and no
            // request is made.
            if (hasMoreComments()) {
                commentState.setValue(CommentListViewState.loading());
            }
            else {
                logger.debug("No more data");

                return;
            }
        }

        // The cursor from the previous success is sent, so each call without reload continues after
        // the last page received.
        repository.getComments(reportId, nextCursor, pageSize, new Callback<ListWithExtra<Comment, PageInfo>>() {
            @Override
            public void onError(String message) {
                commentState.postValue(CommentListViewState.loadError(message));
            }

            @Override
            public void onSuccess(ListWithExtra<Comment, PageInfo> result) {
                // The list is cleared rather than appended to, so the posted state carries only
                // this page's comments.
                comments.clear();

                PageInfo pageInfo = result.getExtra();
                nextCursor = pageInfo.getNext();
                commentPage = pageInfo.getTotal();

                comments.addAll(result.getList());
                // Example: a page with next "c2" and total 40 gives nextCursor "c2", commentPage
                // 40 and a loaded state with more pages; a null next gives a loaded state with no
                // more pages.
                boolean last = nextCursor == null;

                commentState.postValue(CommentListViewState.loaded(commentPage, comments, !last));
            }
        });
    }

    @Override
    public void postComment(String reportId, String comment) {
        pendingCommentId = UUID.randomUUID().toString();
        if (isCommentLoading()) {
            return;
        }

        // This loading value also blocks paging until the post result has been applied; the result
        // arrives as commentPosted or postError on the same stream.
        commentState.setValue(CommentListViewState.loading());

        NewComment newComment = new NewComment();
        // The client-generated UUID identifies the new comment in the request.
        newComment.setId(pendingCommentId);
        newComment.setText(comment);

        repository.postComment(reportId, newComment, new ResultCallback<ReportIdResponse>() {
            @Override
            public void onSuccess(ReportIdResponse result) {
                commentState.postValue(CommentListViewState.commentPosted(result));
            }

            @Override
            public void onError(String message) {
                commentState.postValue(CommentListViewState.postError(message));
            }
        });
    }

    @Override
    public void unlikeReport(String reportId) {
        if (isLikeLoading()) {
            logger.debug("Still loading");

            return;
        }

        likeState.setValue(LikeLaporanViewState.loading());
        repository.unlikeReport(reportId, new ResultCallback<ReportLinkResponse>() {
            @Override
            public void onSuccess(ReportLinkResponse result) {
                likeState.postValue(LikeLaporanViewState.success(result));
            }

            @Override
            public void onError(String message) {
                likeState.postValue(LikeLaporanViewState.error(message));
            }
        });
    }

    @Override
    public void loadImprovements() {
        if (isImprovementLoading()) {
            logger.debug("Still loading");

            return;
        }

        improvementState.setValue(GetImprovementViewState.loading());
        repository.getImprovements(new ResultCallback<List<DataImprovementResponse>>() {
            @Override
            public void onSuccess(List<DataImprovementResponse> result) {
                improvementState.postValue(GetImprovementViewState.success(result));
            }

            @Override
            public void onError(String message) {
                improvementState.postValue(GetImprovementViewState.error(message));
            }
        });
    }

    @Override
    public void loadMoreComments(String reportId, int pageSize) {
        loadComments(reportId, pageSize, false);
    }

    /**
     * Allocates every list and stream before any method can read them. The streams start with a
     * null value, which every loading check treats as idle.
     */
    public DetailLaporanViewModel(@NonNull Application application, ReportApi repository) {
        super(application);

        this.repository = repository;
        reports = new ArrayList<>();
        comments = new ArrayList<>();

        detailState = new MutableLiveData<>();
        commentState = new MutableLiveData<>();
        likeState = new MutableLiveData<>();
        bookmarkState = new MutableLiveData<>();
        improvementState = new MutableLiveData<>();
    }
}
