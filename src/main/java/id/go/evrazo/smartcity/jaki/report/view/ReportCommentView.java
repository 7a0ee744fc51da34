package id.go.evrazo.smartcity.jaki.report.view;

import id.go.evrazo.smartcity.jaki.report.model.Comment;
import id.go.evrazo.smartcity.jaki.report.model.Report;

import java.util.List;

/**
 * Defines Report Comment View
 */
public interface ReportCommentView {
    /**
     * Show report to view
     *
     * @param report Report to show
     */
    void showReport(Report report);

    /**
     * Refresh comment list with new data
     *
     * @param comments Comments
     * @param totalLoaded Total number of comments
     */
    void refreshComment(List<Comment> comments, int totalLoaded);

    /**
     * Update comment list with the data
     *
     * @param comments Comments
     * @param totalLoaded Total number of comments
     */
    void updateComment(List<Comment> comments, int totalLoaded);

    /**
     * Show or hide progress
     *
     * @param show Show progress when true, hide progress if false
     */
    void showProgress(boolean show);

    /**
     * Show message to view
     *
     * @param message Message
     */
    void showMessage(String message);

    /**
     * Show toast
     *
     * @param message Message
     */
    void showToast(String message);

    /**
     * On comment post success
     *
     * @param report Report
     */
    void onPostCommentSuccess(Report report);

    /**
     * On comment post failed
     */
    void onPostCommentFailed();

    /**
     * Update comment count
     *
     * @param totalLoaded Total number of comments
     */
    void updateCommentCount(int totalLoaded);
}
