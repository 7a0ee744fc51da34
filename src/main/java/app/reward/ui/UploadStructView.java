/*
 * Contract used by UploadStructDispatcher to drive the upload screen from each PhotoUploadResult
 * passed to renderState.
 */
package app.reward.ui;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.UploadedStructPhoto;

import app.reward.state.PhotoUploadResult;

public interface UploadStructView {

    void renderState(PhotoUploadResult state);

    void setLoading(boolean display);

    void showInfoDialog(String error);

    void showUploadedPhoto(UploadedStructPhoto data);

}
