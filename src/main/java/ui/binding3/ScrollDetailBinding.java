/*
 * Gives typed access to the views of the LayoutRes.scrollDetail layout, whose root is a
 * NestedScrollView. inflate creates the tree under a required parent and hands the root to bind.
 * bind looks up four TextViews and one ImageView by IdRes id, in a fixed order. It builds the
 * instance only when all five exist, and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import app.beranda.resource.IdRes;
import app.beranda.resource.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class ScrollDetailBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView footerView;

  private ScrollDetailBinding(@NonNull NestedScrollView rootView, @NonNull TextView titleView,
      @NonNull ImageView imageView, @NonNull TextView subtitleView, @NonNull TextView detailView,
      @NonNull TextView footerView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
    this.footerView = footerView;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollDetailBinding bind(@NonNull View view) {
    // Any missing child breaks out to the shared error below.
    int id;
    // Order of checks is captionText, infoImage, summaryText, infoTitle, infoText. id always holds
    // the one being searched, so a break leaves it on the first missing child; for example, if
    // infoImage and infoText are both absent, IdRes.infoImage is reported.
    missingId: {
      id = IdRes.captionText;
      TextView titleView = ViewBindings.findChildViewById(view, id);
      if (titleView == null) {
        break missingId;
      }

      id = IdRes.infoImage;
      ImageView imageView = ViewBindings.findChildViewById(view, id);
      if (imageView == null) {
        break missingId;
      }

      id = IdRes.summaryText;
      TextView subtitleView = ViewBindings.findChildViewById(view, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = IdRes.infoTitle;
      TextView detailView = ViewBindings.findChildViewById(view, id);
      if (detailView == null) {
        break missingId;
      }

      id = IdRes.infoText;
      TextView footerView = ViewBindings.findChildViewById(view, id);
      if (footerView == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView; any other root type throws ClassCastException here.
      return new ScrollDetailBinding((NestedScrollView) view, titleView, imageView, subtitleView,
          detailView, footerView);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception text.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the return value is the layout root rather than the
    // parent. The root is added to the parent only when attachToParent is true.
    View root = inflater.inflate(LayoutRes.scrollDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
