/*
 * Applies an upload-state snapshot: loading always follows progress, uploaded data goes to
 * showUploadedPhoto, errors to showInfoDialog.
 */
package app.reward.ui;

import app.reward.state.PhotoUploadResult;

public final class UploadStructDispatcher {

    public static void dispatch(UploadStructView view, PhotoUploadResult state) {
        view.setLoading(state.isProgress());

        if (state.hasData()) {
            view.showUploadedPhoto(state.getData());
        }

        if (state.hasError()) {
            view.showInfoDialog(state.getErrorMessage());
        }
    }

}
