/*
 * Declares the model for one report's detail screen: five read-only LiveData streams (detail,
 * comments, likes, bookmarks, improvements) and the calls that feed them. Callers observe a stream
 * and then trigger a load or an action. The action's progress and result appear only on that
 * stream, never as a return value. Every call except loadImprovements takes the ID of the report
 * it acts on.
 */
package app.gallery;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.BookmarkLaporanViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.CommentListViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.DetailLaporanViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.GetImprovementViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.LikeLaporanViewState;

public interface DetailLaporanContract {

    LiveData<CommentListViewState> getCommentState();

    void loadReportHistory(String reportId);

    LiveData<GetImprovementViewState> getImprovementState();

    void loadReport(String reportId);

    LiveData<LikeLaporanViewState> getLikeState();

    LiveData<DetailLaporanViewState> getDetailState();

    void bookmarkReport(String reportId);

    void unbookmarkReport(String reportId);

    LiveData<BookmarkLaporanViewState> getBookmarkState();

    void likeReport(String reportId);

    void postComment(String reportId, String comment);

    void unlikeReport(String reportId);

    void loadImprovements();

    void loadMoreComments(String reportId, int pageSize);
}
