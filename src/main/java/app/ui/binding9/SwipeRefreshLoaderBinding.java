/*
 * Binds the swipe_refresh_loader layout, rooted at a SwipeRefreshLayout, to twenty typed fields,
 * including a DotLoader, a ConstraintLayout and a RecyclerView. inflate builds the layout and
 * hands its root to bind. bind runs nineteen ID lookups in a fixed order, takes the root itself as
 * refreshLayout partway through, and passes everything to the private constructor. Any lookup that
 * returns null ends bind with an exception naming that ID, so callers either get a binding with
 * every field non-null or no binding at all.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res5.LayoutIds;
import app.res5.ViewIds;
import id.go.evrazo.smartcity.jaki.widget.DotLoader;
import androidx.viewbinding.ViewBindings;

public final class SwipeRefreshLoaderBinding {
  /**
   * Same instance as refreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Found by ViewIds.dot_loader and cast to DotLoader at assignment. A view of another class under
   * that ID throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final DotLoader loader;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Bound to ViewIds.info_icon, while imageView is bound to ViewIds.icon.
   */
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final TextView captionView;

  /**
   * Looked up by ViewIds.name; timeView is looked up by ViewIds.footnote.
   */
  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView timeView;

  /**
   * Only bind calls this, after all nineteen lookups succeed. rootView and refreshLayout receive
   * the same object.
   */
  private SwipeRefreshLoaderBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull DotLoader loader,
      @NonNull LinearLayout headerLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView iconView, @NonNull TextView labelView, @NonNull TextView detailView,
      @NonNull LinearLayout contentLayout, @NonNull TextView valueView,
      @NonNull LinearLayout footerLayout, @NonNull TextView statusView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView imageView, @NonNull ImageView photoView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ImageView badgeView,
      @NonNull TextView captionView, @NonNull TextView dateView, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.loader = loader;
    this.headerLayout = headerLayout;
    this.constraintLayout = constraintLayout;
    this.iconView = iconView;
    this.labelView = labelView;
    this.detailView = detailView;
    this.contentLayout = contentLayout;
    this.valueView = valueView;
    this.footerLayout = footerLayout;
    this.statusView = statusView;
    this.recyclerView = recyclerView;
    this.imageView = imageView;
    this.photoView = photoView;
    this.refreshLayout = refreshLayout;
    this.badgeView = badgeView;
    this.captionView = captionView;
    this.dateView = dateView;
    this.timeView = timeView;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeRefreshLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs. The
    // optional addView attaches it afterwards and requires a non-null parent.
    View root = inflater.inflate(LayoutIds.swipe_refresh_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each block writes the next ID to id before searching, so the throw after the labeled block
   * reports the first ID whose lookup returned null. For instance, a layout lacking both thumbnail
   * and hint is reported as missing thumbnail, since thumbnail is searched earlier.
   */
  @NonNull
  public static SwipeRefreshLoaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.headline;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.message;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.dot_loader;
      DotLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = ViewIds.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ViewIds.info_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.info_label;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = ViewIds.info_detail;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = ViewIds.main_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.info_value;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = ViewIds.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.footer_status;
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
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.thumbnail;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // Taken by cast between the thumbnail and badge lookups. It does not change id, so a later
      // failure still reports its own ID, and a root of another class throws before badge is
      // searched.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = ViewIds.badge;
      ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = ViewIds.hint;
      TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = ViewIds.name;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = ViewIds.footnote;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups; the root is cast again for the rootView argument.
      return new SwipeRefreshLoaderBinding((SwipeRefreshLayout) rootView, titleView, subtitleView,
          loader, headerLayout, constraintLayout, iconView, labelView, detailView, contentLayout,
          valueView, footerLayout, statusView, recyclerView, imageView, photoView, refreshLayout,
          badgeView, captionView, dateView, timeView);
    }
    // getResourceName converts the integer ID left by the failing lookup into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
