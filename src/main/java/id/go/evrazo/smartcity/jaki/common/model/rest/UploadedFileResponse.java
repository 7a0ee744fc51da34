/*
 * Wraps one UploadedFile under a data field, read through its getter.
 */
package id.go.evrazo.smartcity.jaki.common.model.rest;

public class UploadedFileResponse {
    private UploadedFile data;

    public UploadedFile getData() {
        return data;
    }
}
