package app.binding3;

import android.view.View;
import android.widget.TextView;

/**
 * Binding for an empty-state view: a text view that tells that a list has nothing to show. The root
 * is itself the title, so both hold the same object.
 */
public final class EmptyStateBinding {
  private final TextView rootView;

  public final TextView title;

  private EmptyStateBinding(TextView rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  public static EmptyStateBinding bind(View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    TextView title = (TextView) view;
    return new EmptyStateBinding((TextView) view, title);
  }

  public TextView getRoot() {
    return rootView;
  }
}
