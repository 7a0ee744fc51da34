/*
 * Outcome of an image upload. failure records a message and successWith records the resulting
 * ImageInfo, and each factory leaves the other field null. The setters stay public, so fields can
 * still change after creation.
 */
package app.model;

public class UploadResult {
    private ImageInfo exifImageInfo;
    private String message;
    private boolean success;

    /**
     * Sets success to false explicitly, even though that is already the field's default; a null
     * message is stored as given.
     */
    public static final UploadResult failure(String message) {
        UploadResult uploadResult = new UploadResult();
        uploadResult.setSuccess(false);
        uploadResult.setMessage(message);
        return uploadResult;
    }

    /**
     * Leaves message null, so callers should read getMessage only after isSuccess returns false.
     */
    public static final UploadResult successWith(ImageInfo imageInfo) {
        UploadResult uploadResult = new UploadResult();
        uploadResult.setSuccess(true);
        uploadResult.setExifImageInfo(imageInfo);
        return uploadResult;
    }

    public ImageInfo getExifImageInfo() {
        return exifImageInfo;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setExifImageInfo(ImageInfo imageInfo) {
        this.exifImageInfo = imageInfo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
