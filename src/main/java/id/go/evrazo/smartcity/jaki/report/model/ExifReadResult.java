/*
 * Wraps the outcome of reading image metadata. A result is either a success carrying the extracted
 * ExifImageInfo or a failure carrying a message, and the two static factories build each kind.
 */
package id.go.evrazo.smartcity.jaki.report.model;

public class ExifReadResult {

  private String message;
  private ExifImageInfo exifImageInfo;
  private boolean success;

  /**
   * Builds a failure: exifImageInfo stays null, so callers should check isSuccess before reading
   * it.
   */
  public static final ExifReadResult failed(String message){
    ExifReadResult result = new ExifReadResult();
    result.setSuccess(false);
    result.setMessage(message);
    return result;
  }

  /**
   * Builds a success: message stays null, and the info is stored as given.
   */
  public static final ExifReadResult success(ExifImageInfo exifImageInfo){
    ExifReadResult result = new ExifReadResult();
    result.setSuccess(true);
    result.setExifImageInfo(exifImageInfo);
    return result;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public ExifImageInfo getExifImageInfo() {
    return exifImageInfo;
  }

  public void setExifImageInfo(ExifImageInfo exifImageInfo) {
    this.exifImageInfo = exifImageInfo;
  }

  public boolean isSuccess() {
    return success;
  }

  public void setSuccess(boolean success) {
    this.success = success;
  }
}
