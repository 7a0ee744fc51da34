/*
 * Maps one comment-reason view state onto CommentReasonView calls. Loading visibility is applied
 * on every render, then one handler runs according to the state's type. Any other type changes
 * only the loading indicator.
 */
package app.report.reason;

import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.AlasanKomenTidakLayakViewState;

public final class CommentReasonRenderer {

    public static void render(CommentReasonView view, AlasanKomenTidakLayakViewState state) {
        view.showLoading(state.isLoading());
        switch (state.getType()) {
            case GET_ALASAN_KOMEN_TIDAK_LAYAK:
                view.showCommentReasons(state.getReasons());
                break;

            case SUCCESS_LAPORKAN_KOMENTAR:
                view.onCommentReported(state.getResult());
                break;

            case SNACK_MESSAGE:
                view.showSnackbar(state.getMessage());
                break;

            case ERROR_MESSAGE:
                view.showError(state.getMessage());
                break;
        }
    }

}
