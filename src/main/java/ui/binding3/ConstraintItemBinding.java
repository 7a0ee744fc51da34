/*
 * Binds an item layout whose root is a ConstraintLayout holding two ImageViews and one TextView.
 * inflate builds the tree from LayoutRes.item_dialog_menu and passes it to bind. bind finds each
 * child by id and throws on the first one that is absent.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.beranda.resource.IdRes;
import app.beranda.resource.LayoutRes;

import androidx.viewbinding.ViewBindings;

public final class ConstraintItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView ivChild;

  @NonNull
  public final TextView textView42;

  private ConstraintItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView15, @NonNull ImageView ivChild, @NonNull TextView textView42) {
    this.rootView = rootView;
    this.imageView15 = imageView15;
    this.ivChild = ivChild;
    this.textView42 = textView42;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still takes layout params from the parent and returns the
    // item root itself. Because addView is then called on parent, parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutRes.item_dialog_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to one shared throw. Since id holds the
    // last id tried, the message names exactly the view that was missing.
    missingId: {
      id = IdRes.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = IdRes.ivChild;
      ImageView ivChild = ViewBindings.findChildViewById(rootView, id);
      if (ivChild == null) {
        break missingId;
      }

      id = IdRes.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ConstraintItemBinding((ConstraintLayout) rootView, imageView15, ivChild,
          textView42);
    }
    // getResourceName turns the numeric id into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
