/*
 * Immutable snapshot of a moment load with three shapes: success holds the moment, error holds a
 * message, and loading raises the progress flag with data and message both null.
 */
package app.beranda.result;

import id.go.evrazo.smartcity.jaki.beranda.moment.model.BerandaMoment;

public final class MomentResult {

  private final BerandaMoment data;
  private final boolean progress;
  private final String message;

  /**
   * Being public, this allows combinations no factory makes, for example progress true with data
   * present.
   */
  public MomentResult(BerandaMoment data, boolean progress, String message) {
    this.data = data;
    this.progress = progress;
    this.message = message;
  }

  public static MomentResult success(BerandaMoment data) {
    return new MomentResult(data, false, null);
  }

  public static MomentResult error(String message) {
    return new MomentResult(null, false, message);
  }

  public static MomentResult loading() {
    return new MomentResult(null, true, null);
  }

  public BerandaMoment getData() {
    return this.data;
  }

  public String getMessage() {
    return this.message;
  }

  public boolean hasData() {
    return this.data != null;
  }

  /**
   * A null check only, so error(null) reports no message.
   */
  public boolean hasMessage() {
    return this.message != null;
  }

  public boolean isProgress() {
    return this.progress;
  }
}
