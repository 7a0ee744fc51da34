/*
 * Receives the outcome of the photo metadata check made by ExifLocationReader.
 */
package app.reportpreview;

import app.model.UploadResult;

public interface PreviewCallback {

    void onPreviewResult(UploadResult result);
}
