/*
 * Contract for uploading the image behind a Uri, reporting through an UploadCallback.
 */
package app.service;

import android.net.Uri;

public interface ImageUploader {

    void uploadImage(String referenceId, Uri imageUri, String context, UploadCallback callback);
}
