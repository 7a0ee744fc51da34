/*
 * Binds the card item layout, whose root is a CardView, to six typed child views: two
 * LinearLayouts, an ImageView, two TextViews and a ConstraintLayout. The single inflate method
 * creates the view tree and passes it to bind. bind resolves each child by id in a fixed order and
 * stops at the first one that is missing. The resulting object only wraps those views and holds no
 * other state.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.res5.LayoutIds;
import app.res5.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding {
  /**
   * Typed as CardView because bind casts the given root to that class.
   */
  private final CardView rootView;

  public final LinearLayout container;

  public final ImageView imageView;

  public final TextView titleView;

  public final ConstraintLayout constraintLayout;

  public final TextView subtitleView;

  public final LinearLayout footerLayout;

  private CardItemBinding(CardView rootView, LinearLayout container,
      ImageView imageView, TextView titleView,
      ConstraintLayout constraintLayout, TextView subtitleView,
      LinearLayout footerLayout) {
    this.rootView = rootView;
    this.container = container;
    this.imageView = imageView;
    this.titleView = titleView;
    this.constraintLayout = constraintLayout;
    this.subtitleView = subtitleView;
    this.footerLayout = footerLayout;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static CardItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach set to false lets the inflater give the root layout params for
    // that container without adding it. The addView below attaches it only when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(LayoutIds.cardItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardItemBinding bind(View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Lookups run in field order. For example, if only the image view is absent, id still holds
    // ViewIds.cardImageId when the break fires, and that name goes into the exception.
    missingId: {
      id = ViewIds.cardContentId;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.cardImageId;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.cardTitleId;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.cardHeaderId;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ViewIds.detailTextId;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.footerLayoutId;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // All six children exist at this point. Casting the root to CardView throws
      // ClassCastException for any other root type, before the missing-view path can run.
      return new CardItemBinding((CardView) rootView, container, imageView, titleView, constraintLayout, subtitleView, footerLayout);
    }
    // The message is the fixed prefix followed by the resource name of the id that was current
    // when the break fired.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
