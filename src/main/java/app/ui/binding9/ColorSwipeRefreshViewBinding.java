/*
 * Binds the color_swipe_refresh_view layout, whose root is a ColorSwipeRefreshView, to typed
 * fields. inflate builds the layout and passes the root to bind. bind finds eight child views by
 * ID, then reuses the root itself as contentRefresh before calling the private constructor. Any
 * missing ID makes bind throw, so a returned binding has every field set.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.res5.LayoutIds;
import app.res5.ViewIds;
import id.go.evrazo.smartcity.jaki.widget.ColorSwipeRefreshView;
import androidx.viewbinding.ViewBindings;

public final class ColorSwipeRefreshViewBinding {
  /**
   * Same object as contentRefresh; bind casts the root to ColorSwipeRefreshView once for each of
   * them.
   */
  @NonNull
  private final ColorSwipeRefreshView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Bound to ViewIds.label, not to a subtitle ID.
   */
  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final TextView footerView;

  /**
   * Not looked up by ID: it is the root view, so getRoot() and contentRefresh return the same
   * instance.
   */
  @NonNull
  public final ColorSwipeRefreshView contentRefresh;

  private ColorSwipeRefreshViewBinding(@NonNull ColorSwipeRefreshView rootView,
      @NonNull ImageView imageView, @NonNull TextView titleView,
      @NonNull LinearLayout linearLayout, @NonNull TextView subtitleView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView captionView, @NonNull TextView footerView,
      @NonNull ColorSwipeRefreshView contentRefresh) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.linearLayout = linearLayout;
    this.subtitleView = subtitleView;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.captionView = captionView;
    this.footerView = footerView;
    this.contentRefresh = contentRefresh;
  }

  @NonNull
  public ColorSwipeRefreshView getRoot() {
    return rootView;
  }

  /**
   * Passes parent to the inflater only for layout params and attaches by hand, so bind always
   * receives the layout root. If attachToParent is true and parent is null, the call fails at
   * addView.
   */
  @NonNull
  public static ColorSwipeRefreshViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.color_swipe_refresh_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so a null result breaks out of the labeled block with id still
   * holding the missing view's ID for the error message.
   */
  @NonNull
  public static ColorSwipeRefreshViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.label;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = ViewIds.caption;
      TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = ViewIds.footer;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // A cast of the root, not a child search. If the root is some other view class, this throws
      // ClassCastException after all eight lookups have passed.
      ColorSwipeRefreshView contentRefresh = (ColorSwipeRefreshView) rootView;

      return new ColorSwipeRefreshViewBinding((ColorSwipeRefreshView) rootView, imageView,
          titleView, linearLayout, subtitleView, recyclerView, relativeLayout, captionView,
          footerView, contentRefresh);
    }
    // Only reached via break. The resource name makes the failing view identifiable in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
