/*
 * Binds StringResIds.item_swipelist_annc, whose root is a ViewSwitcher holding five TextViews, an
 * ImageView and a ConstraintLayout found by id. inflate creates the tree and calls bind. bind
 * resolves title, subtitle, caption, icon, price and date in order, takes the root itself as
 * imageSwitcher, then looks up the container. imageSwitcher and getRoot() return the same
 * ViewSwitcher object. The first id not found ends binding with a NullPointerException that names
 * it.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res7.StringResIds;
import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ViewSwitcherBinding2 {
  @NonNull
  private final ViewSwitcher rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final ViewSwitcher imageSwitcher;

  @NonNull
  public final ConstraintLayout container;

  private ViewSwitcherBinding2(@NonNull ViewSwitcher rootView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView captionView, @NonNull ImageView iconView,
      @NonNull TextView priceView, @NonNull TextView dateView,
      @NonNull ViewSwitcher imageSwitcher, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.captionView = captionView;
    this.iconView = iconView;
    this.priceView = priceView;
    this.dateView = dateView;
    this.imageSwitcher = imageSwitcher;
    this.container = container;
  }

  @NonNull
  public ViewSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitcherBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. With attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(StringResIds.item_swipelist_annc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitcherBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup reports the missing view.
    int id;
    missingId: {
      id = ViewIds.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.subTitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.caption;
      TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = ViewIds.icon;
      // iconView reads ViewIds.icon, the id SwipeListBinding binds as its backgroundImage.
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.price;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = ViewIds.date;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      // The root needs no lookup. This cast means a root that is not a ViewSwitcher throws
      // ClassCastException after six children were already found, before the container is
      // searched.
      ViewSwitcher imageSwitcher = (ViewSwitcher) rootView;

      id = ViewIds.container;
      // A ViewSwitcher holds at most two children, and findChildViewById searches inside each of
      // them whether shown or not. The container and the text views may sit in either child.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ViewSwitcherBinding2((ViewSwitcher) rootView, titleView, subtitleView, captionView,
          iconView, priceView, dateView, imageSwitcher, container);
    }
    // Example: a layout lacking ViewIds.price breaks at the fifth lookup, so id holds
    // ViewIds.price and neither the date nor the container is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
