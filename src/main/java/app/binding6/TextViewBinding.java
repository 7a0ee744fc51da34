/*
 * Wraps a single view that must itself be a TextView; bind rejects null with a
 * NullPointerException, casts the view, and stores it as both rootView and tvTextView.
 */
package app.binding6;

import android.view.View;
import android.widget.TextView;

public final class TextViewBinding {
  private final TextView rootView;

  public final TextView tvTextView;

  private TextViewBinding(TextView rootView, TextView tvTextView) {
    this.rootView = rootView;
    this.tvTextView = tvTextView;
  }

  public static TextViewBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvTextView = (TextView) rootView;

    return new TextViewBinding(tvTextView, tvTextView);
  }
}
