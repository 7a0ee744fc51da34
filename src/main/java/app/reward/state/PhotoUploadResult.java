/*
 * Result state for an uploaded photo in the same three-factory form: loading sets only the
 * progress flag, success only the data, and error only the message.
 */
package app.reward.state;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.UploadedStructPhoto;

public class PhotoUploadResult {

    private final UploadedStructPhoto data;
    private final String errorMessage;
    private final boolean progress;

    private PhotoUploadResult(UploadedStructPhoto data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static PhotoUploadResult success(UploadedStructPhoto data) {
        return new PhotoUploadResult(data, false, null);
    }

    public static PhotoUploadResult error(String errorMessage) {
        return new PhotoUploadResult(null, false, errorMessage);
    }

    public static PhotoUploadResult loading() {
        return new PhotoUploadResult(null, true, null);
    }

    public UploadedStructPhoto getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Derived from the field rather than stored, so an upload that succeeds with a null photo
     * reports neither data nor error.
     */
    public boolean hasData() {
        return data != null;
    }

    public boolean hasError() {
        return errorMessage != null;
    }

    public boolean isProgress() {
        return progress;
    }
}
