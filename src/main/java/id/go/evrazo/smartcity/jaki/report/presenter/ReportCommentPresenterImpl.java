/*
 * Shows one report and its comments on a view, loading both through the interactor. refresh loads
 * the report detail first and, on success, requests the first comment page. loadMoreComment
 * requests the next page with the cursor kept from the last response and inserts that page before
 * the comments already held. One loading flag, set and cleared only through updateProgress, blocks
 * refreshes, page loads and posts while another of them is running. A new comment keeps the same
 * generated id until the server accepts it, and acceptance triggers a reload of the report detail.
 */
package id.go.evrazo.smartcity.jaki.report.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.report.interactor.CommentInteractorListener;
import id.go.evrazo.smartcity.jaki.report.interactor.ReportInteractor;
import id.go.evrazo.smartcity.jaki.report.model.Comment;
import id.go.evrazo.smartcity.jaki.report.model.NewComment;
import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.report.view.ReportCommentView;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;
import id.go.evrazo.smartcity.jaki.utils.function.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportCommentPresenterImpl implements ReportCommentPresenter {
    private static final Logger logger = LoggerFactory.getLogger(ReportCommentPresenterImpl.class);
    private Application application;
    private ReportCommentView view;
    private ReportInteractor interactor;
    private String reportId;
    /**
     * Comments currently shown. A first page replaces the contents, and later pages are inserted
     * at index 0.
     */
    private List<Comment> list;
    /**
     * Cursor from the last page response. refresh sets it to null so the next request starts from
     * the first page; once comments are shown, null also means there is no further page.
     */
    private String nextPageCursor;
    private boolean loading;
    private int lastTotalComment;
    /**
     * Id of the comment being posted. It survives a failed post, so a retry sends the same id, and
     * it is cleared only when the server accepts the comment.
     */
    private String newReportUuid;
    private Report reportData;
    private SessionHandler sessionHandler;

    public ReportCommentPresenterImpl(Application application, ReportCommentView view, ReportInteractor interactor, String reportId) {
        this.application = application;
        this.view = view;
        this.interactor = interactor;
        this.reportId = reportId;
        this.list = new ArrayList<>();
        this.nextPageCursor = null;
        this.sessionHandler = SessionHandler.getInstance(application);
    }

    @Override
    public void start() {
        // When comments are already held, as after the view is recreated, they are repainted
        // without a network call; otherwise a full refresh runs. reportData is still null on the
        // first start.
        view.showProgress(loading);
        view.showReport(reportData);
        if (list.size() == 0) {
            refresh();
        } else {
            view.refreshComment(list, lastTotalComment);
        }
    }

    @Override
    public void refresh() {
        nextPageCursor = null;
        refresheport();
    }

    /**
     * Returns at once if any load or post is already running.
     */
    private void refresheport() {
        if (loading) {
            return;
        }

        updateProgress(true);

        interactor.getReportDetail(reportId, new InteractorListener<Report>() {
            @Override
            public void onSuccess(Report report) {
                // Progress must be cleared before refreshComment, because refreshComment returns
                // immediately while loading is true and the comments would never load.
                updateProgress(false);
                reportData = report;
                view.showReport(report);
                refreshComment();
            }

            @Override
            public void onError(String message) {
                updateProgress(false);
                view.showMessage(message);
            }
        });
    }


    @Override
    public void loadMoreComment() {
        if (loading) {
            return;
        }

        if (!hasNext()) {
            logger.debug("No more data");
            return;
        }

        updateProgress(true);

        // Requests 20 comments per page, starting from the stored cursor.
        interactor.getCommentList(reportId, nextPageCursor, 20,
                new CommentInteractorListener() {
                    @Override
                    public void onSuccess(List<Comment> dataList, int totalComment, String nextCursor) {
                        nextPageCursor = nextCursor;
                        lastTotalComment = totalComment;
                        updateCommentList(dataList, totalComment);
                        updateProgress(false);
                    }

                    @Override
                    public void onError(String message) {
                        updateProgress(false);
                        view.showMessage(message);
                    }
                });
    }

    @Override
    public void refreshComment() {
        if (loading) {
            return;
        }

        updateProgress(true);

        // A null cursor asks for the first page, whatever nextPageCursor currently holds.
        interactor.getCommentList(reportId, null, 20,
                new CommentInteractorListener() {
                    @Override
                    public void onSuccess(List<Comment> dataList, int totalComment, String nextCursor) {
                        nextPageCursor = nextCursor;
                        lastTotalComment = totalComment;
                        showCommentFirstPage(dataList, totalComment);
                        updateProgress(false);
                    }

                    @Override
                    public void onError(String message) {
                        updateProgress(false);
                        view.showMessage(message);
                    }
                });
    }

    private boolean hasNext() {
        // True when nothing is shown yet or the server returned a cursor. With an empty list and a
        // null cursor it gives true; after a page that came with a null cursor it gives false.
        return list.size() == 0 || nextPageCursor != null;
    }

    @Override
    public void getReportData(Consumer<Report> consumer) {
        if (reportData != null) {
            consumer.apply(reportData);
        }
    }

    @Override
    public void loadCommentCount() {
        // A limit of 0 fetches only the total count. The call neither checks nor changes the
        // loading flag, so it can run alongside other loads, and a failure is only logged.
        interactor.getCommentList(reportId, null, 0, new CommentInteractorListener() {
            @Override
            public void onSuccess(List<Comment> dataList, int totalComment, String nextCursor) {
                lastTotalComment = totalComment;
                view.updateCommentCount(lastTotalComment);
            }

            @Override
            public void onError(String message) {
                logger.debug("Load comment count failed: {}", message);
            }
        });
    }

    private void showCommentFirstPage(List<Comment> dataList, int totalComment) {
        this.list.clear();
        this.list.addAll(dataList);
        view.refreshComment(list, totalComment);
    }

    private void updateCommentList(List<Comment> dataList, int totalComment) {
        // An empty page while comments are already shown means there are no more. A toast is shown
        // and the list stays unchanged.
        if (this.list.size() > 0 && dataList.size() == 0) {
            view.showToast(application.getString(R.string.info_no_more_comment));
            return;
        }
        this.list.addAll(0, dataList);
        view.updateComment(list, totalComment);
    }

    @Override
    public void addNewComment(String text) {
        if (loading) {
            view.showToast(application.getString(R.string.label_wait));
            return;
        }
        updateProgress(true);
        if (newReportUuid == null) {
            newReportUuid = UUID.randomUUID().toString();
        }
        NewComment newComment = new NewComment();
        newComment.setId(newReportUuid);
        newComment.setText(text);

        interactor.addNewComment(reportId, newComment, new InteractorListener<Comment>() {
            @Override
            public void onSuccess(Comment data) {
                // Clearing the id makes the next comment get a fresh one. Progress stays set here,
                // and loadDetailAfterComment clears it when the reload answers.
                newReportUuid = null;
                nextPageCursor = null;
                view.showToast(application.getString(R.string.label_comment_sent));
                loadDetailAfterComment();
            }

            @Override
            public void onError(String message) {
                view.showMessage(message);
                updateProgress(false);
                view.onPostCommentFailed();
            }
        });
    }

    private void loadDetailAfterComment() {
        // The view learns that the post succeeded only after the detail reload returns. If the
        // reload fails, onPostCommentFailed is called even though the server accepted the comment.
        updateProgress(true);
        interactor.getReportDetail(reportId, new InteractorListener<Report>() {
            @Override
            public void onSuccess(Report report) {
                updateProgress(false);
                reportData = report;
                view.showReport(report);
                view.onPostCommentSuccess(report);
            }

            @Override
            public void onError(String message) {
                updateProgress(false);
                view.showMessage(message);
                view.onPostCommentFailed();
            }
        });
    }

    private void updateProgress(boolean loading) {
        this.loading = loading;
        view.showProgress(this.loading);
    }
}
