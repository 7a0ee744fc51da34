/*
 * Binds the velnolio_detail_screen layout, whose root is a NestedScrollView, to a TextView, an
 * ImageView and a Button found by id, and implements ViewBinding. inflate produces the tree. bind
 * first takes the root itself as scrollView, then resolves the three children in order. It fails
 * with a NullPointerException that names the first absent id.
 */
package app.ui.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.go.evrazo.smartcity.jaki.R;

/**
 * View binding of the velnolio_detail_screen layout.
 */
public final class DetailScreenBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same object as rootView; both fields point at the root NestedScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button button;

  private DetailScreenBinding(@NonNull NestedScrollView rootView, @NonNull NestedScrollView scrollView, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull Button button) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.textView = textView;
    this.imageView = imageView;
    this.button = button;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent only determines the root's layout parameters here; attachment is left to
    // the addView below.
    View root = inflater.inflate(R.layout.velnolio_detail_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast directly rather than looked up, since findChildViewById searches only
      // below rootView. A root of another class throws ClassCastException here, before any child
      // lookup.
      NestedScrollView scrollView = (NestedScrollView) rootView;
      id = R.id.velnolio_phone_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.velnolio_phone_edit;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // velnolio_request_button is checked last; reaching it means the text and image views were
      // both found.
      id = R.id.velnolio_request_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // rootView is cast a second time for the first argument, so the root ends up in both
      // rootView and scrollView.
      return new DetailScreenBinding((NestedScrollView) rootView, scrollView, textView, imageView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
