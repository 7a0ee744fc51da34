/*
 * Holds typed references to the views of the app_bar layout, so callers can reach them without
 * doing their own lookups. inflate builds the layout from LayoutIds.app_bar and hands its root to
 * bind. bind looks up nineteen child views by ID in a fixed order and passes them, with the root,
 * to the private constructor. A binding exists only after every lookup succeeds; if any lookup
 * fails, bind throws instead of returning a partly filled object.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res5.LayoutIds;
import app.res5.ViewIds;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBindings;

public final class AppBarBinding {
  /**
   * The inflated or supplied root, kept private and exposed only through getRoot. bind casts it to
   * LinearLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Looked up by ViewIds.main_layout, not by a footer ID.
   */
  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView iconView;

  /**
   * Bound to ViewIds.description.
   */
  @NonNull
  public final TextView captionView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView timeView;

  /**
   * Found as a descendant by ViewIds.refresh_layout rather than taken from the root, so it sits
   * somewhere inside the LinearLayout root.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final ImageView photoView;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each public field
   * is set once to a real view and never changes.
   */
  private AppBarBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView titleView, @NonNull ImageView imageView,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout footerLayout,
      @NonNull TextView labelView, @NonNull TextView detailView, @NonNull TextView valueView,
      @NonNull TextView statusView, @NonNull RecyclerView recyclerView, @NonNull ImageView iconView,
      @NonNull TextView captionView, @NonNull View dividerView, @NonNull TextView dateView,
      @NonNull TextView timeView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView nameView, @NonNull TextView addressView, @NonNull ImageView photoView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.titleView = titleView;
    this.imageView = imageView;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.labelView = labelView;
    this.detailView = detailView;
    this.valueView = valueView;
    this.statusView = statusView;
    this.recyclerView = recyclerView;
    this.iconView = iconView;
    this.captionView = captionView;
    this.dividerView = dividerView;
    this.dateView = dateView;
    this.timeView = timeView;
    this.refreshLayout = refreshLayout;
    this.nameView = nameView;
    this.addressView = addressView;
    this.photoView = photoView;
  }

  /**
   * Returns the LinearLayout that bind received, which is the object a caller adds to a parent or
   * sets as content.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach set to false even when attaching, so the parent is used only to build
   * layout params and the returned view is the layout's own root rather than the parent. The
   * addView call then does the attaching. When attachToParent is true, parent must be non-null,
   * since addView is called on it directly.
   */
  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the ID in id before its lookup, so when a lookup returns null and breaks out
   * of the labeled block, id still names the missing view. Lookups run in field order and stop at
   * the first miss: if app_bar exists but app_bar_title does not, the message names app_bar_title
   * and no later ID is checked.
   */
  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.app_bar;
      // findChildViewById searches below rootView and returns null when no view has the ID. Its
      // result is cast to the declared type, so a view of another class under that ID throws
      // ClassCastException rather than breaking out.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.app_bar_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.header_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.main_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.label;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = ViewIds.detail;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = ViewIds.value;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = ViewIds.status;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.description;
      TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.date;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = ViewIds.time;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = ViewIds.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = ViewIds.address;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = ViewIds.photo;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups have succeeded.
      return new AppBarBinding((LinearLayout) rootView, appBar, titleView, imageView, headerLayout,
          footerLayout, labelView, detailView, valueView, statusView, recyclerView, iconView,
          captionView, dividerView, dateView, timeView, refreshLayout, nameView, addressView,
          photoView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name,
    // so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
