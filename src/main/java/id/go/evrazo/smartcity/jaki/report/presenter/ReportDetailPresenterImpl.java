/*
 * Loads one report's detail and a short preview of its comments for a detail view. refresh fetches
 * the report, adopts the id the server returns and, unless the report is banned, requests up to
 * COMMENT_LIMIT comments through a separate comment interactor. updateProgress and
 * updateCommentProgress both write the same loading flag, so refresh is ignored while either the
 * report or its comment preview is being fetched. getReport passes the report to the consumer only
 * after a load has succeeded.
 */
package id.go.evrazo.smartcity.jaki.report.presenter;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.report.interactor.CommentInteractorListener;
import id.go.evrazo.smartcity.jaki.report.interactor.ReportCommentInteractor;
import id.go.evrazo.smartcity.jaki.report.interactor.ReportInteractor;
import id.go.evrazo.smartcity.jaki.report.model.Comment;
import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.report.view.ReportDetailView;
import id.go.evrazo.smartcity.jaki.utils.function.Consumer;

import java.util.List;

public class ReportDetailPresenterImpl implements ReportDetailPresenter {
    /**
     * Number of comments requested for the preview.
     */
    private static final int COMMENT_LIMIT = 3;
    private Application application;
    private ReportDetailView view;
    private String reportId;
    private boolean loading;
    private ReportInteractor reportInteractor;
    private ReportCommentInteractor commentInteractor;

    private Report report;
    private List<Comment> commentList;

    public ReportDetailPresenterImpl(
            Application application,
            String reportId,
            ReportDetailView view,
            ReportInteractor reportInteractor,
            ReportCommentInteractor commentInteractor
    ) {
        this.application = application;
        this.reportId = reportId;
        this.reportInteractor = reportInteractor;
        this.commentInteractor = commentInteractor;
        this.view = view;
    }

    @Override
    public void start() {
        view.showLoadProgress(loading);
        refresh();
    }

    @Override
    public void refresh() {
        if (loading) {
            return;
        }

        updateProgress(true);

        reportInteractor.getReportDetail(reportId, new InteractorListener<Report>() {
            @Override
            public void onSuccess(Report data) {
                report = data;
                // Later comment requests use the id returned by the server rather than the one
                // passed in.
                reportId = report.getId();

                // The flag is cleared here and set again by loadComment through
                // updateCommentProgress.
                updateProgress(false);
                view.show(report);

                if (!report.isBanned()) {
                    loadComment();
                }
            }

            @Override
            public void onError(String message) {
                updateProgress(false);
                view.showCriticalMessage(message);
            }
        });
    }

    @Override
    public void getReport(Consumer<Report> consumer) {
        if (report != null) {
            consumer.apply(report);
        }
    }

    private void loadComment() {
        updateCommentProgress(true);
        commentInteractor.getCommentList(
                reportId,
                null,
                COMMENT_LIMIT,
                new CommentInteractorListener() {
                    @Override
                    public void onSuccess(List<Comment> dataList, int totalComment, String currentCursor) {
                        commentList = dataList;
                        updateCommentProgress(false);

                        int totalDisplayed = dataList.size();
                        // With fewer comments than the limit, the count of returned items is shown
                        // instead of the server total. For example, a total of 10 with 2 items
                        // returned shows 2, while 3 items returned keeps 10.
                        if (totalDisplayed < COMMENT_LIMIT) {
                            // this is a guessing strategy to display value in comment label
                            totalComment = totalDisplayed;
                        }

                        view.showCommentList(commentList, totalComment);
                    }

                    @Override
                    public void onError(String message) {
                        updateCommentProgress(false);
                        view.showToast(message);
                    }
                }
        );
    }
    private void updateProgress(boolean loading) {
        this.loading = loading;
        // Once both the report and the comments have loaded, the full-screen load indicator stays
        // hidden, and a reload shows only the refresh indicator.
        if (report != null && commentList != null) {
            view.showLoadProgress(false);
        } else {
            view.showLoadProgress(loading);
        }
        view.showRefreshProgress(this.loading);
    }

    /**
     * Writes the same loading flag as updateProgress, so comment loading also blocks refresh.
     */
    private void updateCommentProgress(boolean loading) {
        this.loading = loading;
        view.showCommentProgress(loading);
    }
}
