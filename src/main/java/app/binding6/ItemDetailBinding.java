/*
 * Binds the item-detail layout, whose LinearLayout root must contain eight named children: five
 * LinearLayouts, two TextViews and an ImageView. Only the three-argument inflate is offered, so
 * callers supply the parent explicitly, possibly null. bind checks the children one at a time in
 * field order and stops at the first absent one, so the exception reports only that view.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import res.IdRes;
import res.LayoutRes;

public final class ItemDetailBinding {
  private final LinearLayout rootView;

  public final LinearLayout headerLayout;

  public final LinearLayout contentLayout;

  public final TextView titleView;

  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  public final TextView valueView;

  public final ImageView iconView;

  public final LinearLayout footerLayout;

  private ItemDetailBinding(LinearLayout rootView, LinearLayout headerLayout,
      LinearLayout contentLayout, TextView titleView,
      LinearLayout leftLayout, LinearLayout rightLayout,
      TextView valueView, ImageView iconView, LinearLayout footerLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.valueView = valueView;
    this.iconView = iconView;
    this.footerLayout = footerLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout parameters; the root is attached next only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(LayoutRes.itemDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDetailBinding bind(View rootView) {
    int id;
    missingId: {
      // Field names and ids differ here: headerLayout comes from the contentLayout id and
      // contentLayout from detailContent, so changing either id in the layout affects the other
      // field than its own name matches.
      id = IdRes.contentLayout;
      LinearLayout headerLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = IdRes.detailContent;
      LinearLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = IdRes.headerTitle;
      TextView titleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = IdRes.leftColumn;
      LinearLayout leftLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = IdRes.rightColumn;
      LinearLayout rightLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // valueView and iconView reuse the messageText and icon ids that the card bindings in this
      // package also read.
      id = IdRes.messageText;
      TextView valueView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = IdRes.icon;
      ImageView iconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = IdRes.footer;
      LinearLayout footerLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root itself is cast, so a root that is
      // not a LinearLayout throws ClassCastException here.
      return new ItemDetailBinding((LinearLayout) rootView, headerLayout, contentLayout, titleView,
          leftLayout, rightLayout, valueView, iconView, footerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
