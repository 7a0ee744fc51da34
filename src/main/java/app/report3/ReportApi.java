/*
 * Retrofit declaration of the report service endpoints. They cover reading report lists, details,
 * summaries, stage histories, comments, categories and moderation reasons, and writing reports,
 * comments, feedback, likes, bookmarks and inappropriate-content flags. Paths have no leading
 * slash, so Retrofit resolves them against the base URL the service is built with. Each method
 * only describes a request: nothing is sent until the returned Call is executed or enqueued, and a
 * Call can run once. The list methods share the "reports" path and differ only in the fixed query
 * parameters they add to the caller's map.
 */
package app.report3;

import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.LaporkanKomentarRequest;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.LaporkanLaporanRequest;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.NewComment;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.ReportFeedbackRequest;
import id.go.evrazo.smartcity.jaki.laporan.newreport.model.NewReport;

import app.report6.ReportStatusHolder;
import app.reportlist.ReportListResponse;

import java.util.Map;

import model.response.CommentListEnvelope;
import model.response.DataImprovementEnvelope;
import model.response.NewReportEnvelope;
import model.response.RejectedCommentReasonsEnvelope;
import model.response.RejectedReportReasonsEnvelope;
import model.response.ReportDetailEnvelope;
import model.response.ReportFeedbackBody;
import model.response.ReportHistoryEnvelope;
import model.response.ReportIdEnvelope;
import model.response.ReportLinkEnvelope;
import model.response.ReportRefEnvelope;
import model.response.ReportStatusEnvelope;

import reportresponse.CategoryListResponse;
import reportresponse.ReportDataResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ReportApi {
  @GET("reports/{id}/histories/stage")
  Call<ReportHistoryEnvelope> getStageHistory(@Path("id") String reportId);

  /**
   * Sends the request object as the body through whatever converter the Retrofit instance has, and
   * the id is URL-encoded into the path.
   */
  @PUT("reports/{reportId}/feedback")
  Call<ReportFeedbackBody> sendFeedback(@Path("reportId") String id,
                                        @Body ReportFeedbackRequest requestBody);

  /**
   * The map's entries and the fixed parameters are all appended, so a map that already holds
   * my_report or visibilities sends that key twice; myReport is an int and is always sent.
   */
  @GET("reports")
  Call<ReportListResponse> getMyReports(@QueryMap Map<String, String> params,
                                             @Query("my_report") int myReport,
                                             @Query("visibilities") String visibilities);

  @GET("inappropriate-reasons/report")
  Call<RejectedReportReasonsEnvelope> getInappropriateReasons();

  @GET("reports/summary")
  Call<ReportStatusHolder> getReportSummary();

  /**
   * Uses the same path as likeReport, with DELETE undoing what PUT sets; the bookmark endpoints
   * follow the same pairing.
   */
  @DELETE("reports/{id}/like")
  Call<ReportLinkEnvelope> unlikeReport(@Path("id") String id);

  @GET("reports")
  Call<ReportListResponse> getMyReportsByState(@QueryMap Map<String, String> params,
                                                    @Query("my_report_state") String myReportState);

  /**
   * limit is a primitive, so it is always sent, including 0.
   */
  @GET("reports/{id}/comments")
  Call<CommentListEnvelope> getReportComments(@Path("id") String id, @Query("limit") int limit);

  @POST("reports")
  Call<ReportDataResponse> createReport(@Body NewReport report);

  @GET("report-improvements")
  Call<DataImprovementEnvelope> getReportImprovements();

  @GET("reports")
  Call<ReportListResponse> getReports(@QueryMap Map<String, String> params);

  /**
   * Overload of the map-only call that adds a visibilities parameter; Retrofit leaves a null
   * visibilities out of the URL.
   */
  @GET("reports")
  Call<ReportListResponse> getReports(@QueryMap Map<String, String> params,
                                      @Query("visibilities") String visibilities);

  @GET("inappropriate-reasons/report-comment")
  Call<RejectedCommentReasonsEnvelope> getInappropriateCommentReasons();

  @POST("reports/{id}/comments")
  Call<ReportIdEnvelope> createComment(@Path("id") String id, @Body NewComment comment);

  /**
   * Both ids fill separate path segments, and the body carries the flagging details.
   */
  @PUT("reports/{reportId}/comments/{commentId}/inappropriate")
  Call<ReportRefEnvelope> reportComment(@Path("reportId") String reportId,
                                                        @Path("commentId") String commentId,
                                                        @Body LaporkanKomentarRequest request);

  @PUT("reports/{id}/like")
  Call<ReportLinkEnvelope> likeReport(@Path("id") String id);

  @GET("report-categories")
  Call<CategoryListResponse> getReportCategories();

  @GET("reports")
  Call<ReportListResponse> getFeedbackReports(@QueryMap Map<String, String> params,
                                                   @Query("my_report") int myReport,
                                                   @Query("feedback_state") String feedbackState);

  @DELETE("reports/{id}/bookmark")
  Call<NewReportEnvelope> removeBookmark(@Path("id") String id);

  @GET("reports/{id}")
  Call<ReportDetailEnvelope> getReport(@Path("id") String id);

  @PUT("reports/{reportId}/inappropriate")
  Call<ReportStatusEnvelope> reportInappropriate(@Path("reportId") String id,
                                                                 @Body LaporkanLaporanRequest request);

  @PUT("reports/{id}/bookmark")
  Call<NewReportEnvelope> addBookmark(@Path("id") String id);
}
