/*
 * Declares what a comment-report screen model must offer: one observable state, a call that loads
 * the reasons, and a call that submits a report against a comment.
 */
package app.gallery;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.AlasanKomenTidakLayakViewState;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.LaporkanKomentarRequest;

public interface CommentReasonContract {

    LiveData<AlasanKomenTidakLayakViewState> getState();

    void loadReasons();

    void reportComment(String commentId, String reportId, LaporkanKomentarRequest laporkanKomentarRequest);
}
