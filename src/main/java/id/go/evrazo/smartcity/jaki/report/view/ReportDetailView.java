/*
 * Lists the calls a report-detail screen receives to show a report, its comments, progress states
 * and messages. ReportDetailFragment_ overrides methods with these signatures and guards them
 * against a destroyed view or a detached activity.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import id.go.evrazo.smartcity.jaki.report.model.Comment;
import id.go.evrazo.smartcity.jaki.report.model.Report;

import java.util.List;

public interface ReportDetailView {

    void showToast(String messageBar);

    void showCriticalMessage(String cannotLoadData);

    void showLoadProgress(boolean withProgress);

    void showRefreshProgress(boolean withProgress);

    void showCommentList(List<Comment> commentList, int accum);

    void showCommentProgress(boolean withProgress);

    void show(Report report);

}
