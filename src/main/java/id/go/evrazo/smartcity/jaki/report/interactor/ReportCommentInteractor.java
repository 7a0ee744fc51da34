/*
 * Contract for the comment side of a report: loading flag options for comments, paging through a
 * report's comments, posting a new comment and flagging one. All four methods also appear, with
 * identical signatures, in ReportInteractor.
 */
package id.go.evrazo.smartcity.jaki.report.interactor;

import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.report.model.Comment;
import id.go.evrazo.smartcity.jaki.report.model.FlagCommentOption;
import id.go.evrazo.smartcity.jaki.report.model.FlagCommentParam;
import id.go.evrazo.smartcity.jaki.report.model.NewComment;

import java.util.List;

public interface ReportCommentInteractor {

    void loadFlagReportCommentOption(InteractorListener<List<FlagCommentOption>> listener);

    void getCommentList(String reportId, String nextPage, int total, CommentInteractorListener listener);

    void addNewComment(String reportId, NewComment newComment, InteractorListener<Comment> listener);

    void flagComment(FlagCommentParam param, InteractorListener<Boolean> listener);
}
