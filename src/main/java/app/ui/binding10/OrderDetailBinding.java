/*
 * Holds references to the twenty required child views of a detail screen with a LinearLayout root.
 * The children are TextViews, ImageViews, plain layouts, a ConstraintLayout, a RelativeLayout and
 * a SwipeRefreshLayout. inflate builds the tree from StringResIds.orderDetailLayoutId and calls
 * bind. bind looks up each child by its ViewIds entry in a fixed order. It either passes all
 * twenty to the private constructor or throws with the resource name of the first one missing.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.res7.StringResIds;
import app.res7.ViewIds;

public final class OrderDetailBinding {
  private final @NonNull LinearLayout rootView;

  public final @NonNull LinearLayout actionsLayout;

  public final @NonNull ImageView badgeImage;

  public final @NonNull TextView dateText;

  public final @NonNull TextView discountText;

  /**
   * Filled from the view under ViewIds.placeholderTextId.
   */
  public final @NonNull TextView emptyText;

  /**
   * Filled from the view under ViewIds.placeholderImageId.
   */
  public final @NonNull ImageView emptyImage;

  /**
   * Filled from the view under ViewIds.emptyStateLayoutId, the same ID RecyclerListBinding uses
   * for its empty-state layout.
   */
  public final @NonNull RelativeLayout emptyLayout;

  public final @NonNull TextView footerText;

  public final @NonNull TextView headerTitle;

  public final @NonNull LinearLayout headerLayout;

  public final @NonNull ImageView thumbnailImage;

  public final @NonNull ConstraintLayout summaryLayout;

  public final @NonNull SwipeRefreshLayout refreshLayout;

  public final @NonNull LinearLayout detailsLayout;

  public final @NonNull TextView noteText;

  public final @NonNull TextView priceText;

  public final @NonNull TextView quantityText;

  /**
   * Filled from the view under ViewIds.errorTextId, not from a status-named ID.
   */
  public final @NonNull TextView statusText;

  public final @NonNull TextView summaryText;

  public final @NonNull TextView totalText;

  /**
   * Parameters follow bind's lookup order, not the field order. Many share the TextView or
   * ImageView type, so swapping two arguments still compiles but fills the wrong fields. Keep this
   * list and the call in bind aligned position by position.
   */
  private OrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionsLayout, @NonNull TextView dateText,
      @NonNull LinearLayout headerLayout, @NonNull ConstraintLayout summaryLayout,
      @NonNull TextView discountText, @NonNull RelativeLayout emptyLayout,
      @NonNull ImageView emptyImage, @NonNull TextView emptyText,
      @NonNull LinearLayout detailsLayout, @NonNull TextView footerText,
      @NonNull TextView headerTitle, @NonNull TextView noteText, @NonNull TextView priceText,
      @NonNull ImageView thumbnailImage, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView quantityText, @NonNull TextView statusText, @NonNull ImageView badgeImage,
      @NonNull TextView summaryText, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.badgeImage = badgeImage;
    this.dateText = dateText;
    this.discountText = discountText;
    this.emptyText = emptyText;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.footerText = footerText;
    this.headerTitle = headerTitle;
    this.headerLayout = headerLayout;
    this.thumbnailImage = thumbnailImage;
    this.summaryLayout = summaryLayout;
    this.refreshLayout = refreshLayout;
    this.detailsLayout = detailsLayout;
    this.noteText = noteText;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.statusText = statusText;
    this.summaryText = summaryText;
    this.totalText = totalText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False lets parent supply layout parameters without attaching; addView attaches only when
    // asked and fails on a null parent.
    View root = inflater.inflate(StringResIds.orderDetailLayoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first missing one by its ID.
    int id;
    // Each failed lookup jumps straight past the return with id set to the failing ID, so views
    // later in the list are never searched. With dateText and totalText both missing, only
    // dateText's ID is reported.
    missingId: {
      id = ViewIds.actionsLayoutId;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = ViewIds.dateTextId;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.headerLayoutId;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.summaryLayoutId;
      // The generic result is cast to ConstraintLayout at this assignment, so a different view
      // class under this ID throws ClassCastException instead of reporting a missing ID.
      ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = ViewIds.discountTextId;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      // The empty-state trio of layout, image and text is looked up under the same three IDs that
      // RecyclerListBinding uses.
      id = ViewIds.emptyStateLayoutId;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = ViewIds.placeholderImageId;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = ViewIds.placeholderTextId;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = ViewIds.detailsLayoutId;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ViewIds.footerTextId;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.headerTitleId;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = ViewIds.noteTextId;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ViewIds.priceTextId;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.thumbnailImageId;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = ViewIds.refreshLayoutId;
      // findChildViewById searches the whole subtree below rootView, so this lookup succeeds
      // whether the refresh layout is a direct child or nested deeper.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.quantityTextId;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      // statusText comes from ViewIds.errorTextId, and badgeImage just below from
      // ViewIds.errorImageId.
      id = ViewIds.errorTextId;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.errorImageId;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ViewIds.summaryTextId;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = ViewIds.totalTextId;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly, starting with the
      // root cast. A non-LinearLayout root throws ClassCastException here after all twenty lookups
      // succeed.
      return new OrderDetailBinding((LinearLayout) rootView, actionsLayout, dateText,
          headerLayout, summaryLayout, discountText, emptyLayout, emptyImage, emptyText,
          detailsLayout, footerText, headerTitle, noteText, priceText, thumbnailImage,
          refreshLayout, quantityText, statusText, badgeImage, summaryText, totalText);
    }
    // The missing ID is turned into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
