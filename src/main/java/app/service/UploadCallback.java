/*
 * Upload listener whose success value is an UploadedFile, plus an onUnauthorized outcome.
 */
package app.service;

import id.go.evrazo.smartcity.jaki.common.model.rest.UploadedFile;

public interface UploadCallback extends Callback<UploadedFile> {

    void onUnauthorized (String message);
}
