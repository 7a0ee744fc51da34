/*
 * Contract for the report feature's data operations: listing, highlighting and showing reports,
 * managing comments and flags, loading categories, creating reports and reading a report's stage
 * log. Every method returns void and delivers its result to a listener argument.
 */
package id.go.evrazo.smartcity.jaki.report.interactor;

import id.go.evrazo.smartcity.jaki.common.interactor.AuthInteractorListener;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.common.interactor.MetaInteractorListener;
import id.go.evrazo.smartcity.jaki.report.model.Category;
import id.go.evrazo.smartcity.jaki.report.model.Comment;
import id.go.evrazo.smartcity.jaki.report.model.FlagCommentOption;
import id.go.evrazo.smartcity.jaki.report.model.FlagCommentParam;
import id.go.evrazo.smartcity.jaki.report.model.FlagReportOption;
import id.go.evrazo.smartcity.jaki.report.model.FlagReportParam;
import id.go.evrazo.smartcity.jaki.report.model.NewComment;
import id.go.evrazo.smartcity.jaki.report.model.NewReport;
import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.report.model.ReportFilter;
import id.go.evrazo.smartcity.jaki.report.model.ReportMeta;
import id.go.evrazo.smartcity.jaki.report.model.Stage;

import java.util.List;

public interface ReportInteractor {
    /**
     * Takes a nextPage string, an unread total and a filter. The listener receives both the report
     * list and a ReportMeta. Because totalUnRead is a boxed Integer, null can be passed for it.
     */
    void getReportList(String nextPage, Integer totalUnRead, ReportFilter reportFilter,
                       MetaInteractorListener<List<Report>, ReportMeta> listener);

    void getReportHighlight(InteractorListener<Report> listener);

    void getReportDetail(String reportId, InteractorListener<Report> listener);

    void loadFlagReportOption(InteractorListener<List<FlagReportOption>> listener);

    /**
     * Takes its total as a plain int, unlike getReportList, and answers through
     * CommentInteractorListener.
     */
    void getCommentList(String reportId, String nextPage, int total, CommentInteractorListener listener);

    void addNewComment(String reportId, NewComment newComment, InteractorListener<Comment> listener);

    void flagComment(FlagCommentParam param, InteractorListener<Boolean> listener);

    void flagReport(FlagReportParam param, InteractorListener<Boolean> listener);

    void getCategoryList(InteractorListener<List<Category>> listener);

    void loadFlagReportCommentOption(InteractorListener<List<FlagCommentOption>> listener);

    /**
     * The only method here whose result goes to an AuthInteractorListener instead of an
     * InteractorListener or MetaInteractorListener.
     */
    void addNewReport(NewReport newReport, AuthInteractorListener<Report> listener);

    void getStatusLogList(String reportId, InteractorListener<List<Stage>> listener);
}
