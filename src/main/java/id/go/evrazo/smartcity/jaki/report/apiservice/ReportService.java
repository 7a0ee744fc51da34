/*
 * Retrofit interface for the report endpoints, with paths relative to the Retrofit base URL. Each
 * method returns a Call that sends nothing until it is executed or enqueued. It covers categories,
 * the report list and single reports, creating reports, stage history, like and bookmark toggles,
 * feedback, comments, flagging, and description guides. Like, bookmark and both flag actions use
 * PUT on a sub-path of the report, and like and bookmark are undone by DELETE on the same path.
 */
package id.go.evrazo.smartcity.jaki.report.apiservice;

import id.go.evrazo.smartcity.jaki.common.model.Id;
import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceListResponse;
import id.go.evrazo.smartcity.jaki.common.model.rest.ServiceResponse;
import id.go.evrazo.smartcity.jaki.report.model.Category;
import id.go.evrazo.smartcity.jaki.report.model.Comment;
import id.go.evrazo.smartcity.jaki.report.model.FlagCommentOption;
import id.go.evrazo.smartcity.jaki.report.model.FlagReason;
import id.go.evrazo.smartcity.jaki.report.model.FlagReport;
import id.go.evrazo.smartcity.jaki.report.model.FlagReportOption;
import id.go.evrazo.smartcity.jaki.report.model.NewComment;
import id.go.evrazo.smartcity.jaki.report.model.NewReport;
import id.go.evrazo.smartcity.jaki.report.model.Report;
import id.go.evrazo.smartcity.jaki.report.model.ReportFeedbackRequest;
import id.go.evrazo.smartcity.jaki.report.model.ReportImprovement;
import id.go.evrazo.smartcity.jaki.report.model.Stage;
import id.go.evrazo.smartcity.jaki.report.model.SuggestionItem;
import id.go.evrazo.smartcity.jaki.report.model.rest.ReportListResponse;
import id.go.evrazo.smartcity.jaki.report.model.rest.ReportSuggestion;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ReportService {
    @GET("report-categories")
    Call<ServiceListResponse<Category>> getCategoryList();

    /**
     * Each map entry becomes a query parameter. The map is meant to come from
     * ReportFilterBuilder.build, which never stores null values, and Retrofit rejects null values
     * in a QueryMap.
     */
    @GET("reports")
    Call<ReportListResponse> getReportList(@QueryMap Map<String, String> filter);

    /**
     * The id is substituted into the path and URL-encoded by Retrofit.
     */
    @GET("reports/{id}")
    Call<ServiceResponse<Report>> getReport(@Path("id") String id);

    @POST("reports")
    Call<ServiceResponse<Report>> addNewReport(@Body NewReport newReport);

    @GET("reports/{id}/histories/stage")
    Call<ServiceListResponse<Stage>> getStatusLogList(@Path("id") String id);

    // LIKE/BOOKMARK
    @PUT("reports/{id}/like")
    Call<ServiceResponse<Id>> like(@Path("id") String id);
    /**
     * Removes the like that like() sets; both calls use the same path and return an Id.
     */
    @DELETE("reports/{id}/like")
    Call<ServiceResponse<Id>> deleteLike(@Path("id") String id);

    @PUT("reports/{id}/bookmark")
    Call<ServiceResponse<Id>> bookmark(@Path("id") String id);
    /**
     * Removes the bookmark that bookmark() sets, on the same path.
     */
    @DELETE("reports/{id}/bookmark")
    Call<ServiceResponse<Id>> deleteBookmark(@Path("id") String id);

    // report feedback
    @PUT("reports/{reportId}/feedback")
    Call<ServiceResponse<ReportFeedbackRequest>> sendFeedback(@Path("reportId") String reportId,
                                                              @Body ReportFeedbackRequest request);

    /**
     * Takes no parameters and returns the full improvement list in one response.
     */
    @GET("report-improvements")
    Call<ServiceListResponse<ReportImprovement>> getImprovementList();

    // report comment
    @GET("reports/{id}/comments")
    Call<ServiceListResponse<Comment>> getCommentList(@Path("id") String reportId,
                                                      @Query("next") String next, @Query("limit") Integer limit);
    @GET("inappropriate-reasons/report-comment")
    Call<ServiceListResponse<FlagCommentOption>> getFlagCommentOptionList();
    @POST("reports/{id}/comments")
    Call<ServiceResponse<Comment>> addNewComment(@Path("id") String reportId,
                                                 @Body NewComment newComment);
    /**
     * Needs both the report id and the comment id. The chosen reason is sent as the body.
     */
    @PUT("reports/{reportId}/comments/{commentId}/inappropriate")
    Call<ServiceResponse<FlagReport>> flagComment(@Path("reportId") String reportId,
                                                  @Path("commentId") String commentId,
                                                 @Body FlagReason reason);

    /**
     * Lists the reasons a report can be flagged for, to be sent as the body of flagReport.
     */
    @GET("inappropriate-reasons/report")
    Call<ServiceListResponse<FlagReportOption>> getFlagReportOptionList();
    @PUT("reports/{id}/inappropriate")
    Call<ServiceResponse<FlagReport>> flagReport(@Path("id") String id, @Body FlagReason reason);

    // report suggestion
    @Deprecated
    @GET("statement/report/description-guides")
    Call<ServiceListResponse<SuggestionItem>> getReportSuggestionList();

    /**
     * Uses the same path as the deprecated list call but parses the body as one ReportSuggestion.
     * The Accept header is added to this call only.
     */
    @GET("statement/report/description-guides")
    @Headers({
            "Accept: application/json"
    })
    Call<ReportSuggestion> getReportSuggestionText();
}
