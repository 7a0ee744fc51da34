/*
 * Binds a layout whose root is itself a single TextView, so no child lookup is needed.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

public final class SingleTextBinding {
  private final TextView rootView;

  public final TextView textView;

  private SingleTextBinding(TextView rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  public static SingleTextBinding bind(View view) {
    // A null view is rejected explicitly, since casting null would otherwise succeed silently.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) view;
    return new SingleTextBinding((TextView) view, textView);
  }
}
