/*
 * Binds StringResIds.fragment_swipelist: a LinearLayout root with two ImageViews, an included
 * header, a RecyclerView, a SwipeRefreshLayout, a TextView and a ConstraintLayout. inflate creates
 * the tree and passes it to bind. bind walks seven ids in order, wraps the header view in a
 * SingleTextBinding as soon as it is found, and throws on the first absent id. Field names differ
 * from their ids: backgroundImage reads ViewIds.icon, emptyView reads ViewIds.infoText and
 * fabImage reads ViewIds.banner, so bind shows the real mapping.
 */
package app.ui.binding10;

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

import app.res7.StringResIds;
import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class SwipeListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final SingleTextBinding includedHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView fabImage;

  private SwipeListBinding(@NonNull LinearLayout rootView, @NonNull ImageView backgroundImage,
      @NonNull SingleTextBinding includedHeader, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView emptyView,
      @NonNull ConstraintLayout container, @NonNull ImageView fabImage) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.includedHeader = includedHeader;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyView = emptyView;
    this.container = container;
    this.fabImage = fabImage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation by addView, so a null parent with true fails
    // there. Otherwise the root is returned detached.
    View root = inflater.inflate(StringResIds.fragment_swipelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup reports the missing view.
    int id;
    missingId: {
      id = ViewIds.icon;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = ViewIds.headerBar;
      // The header is fetched as a plain View because it is only handed on to
      // SingleTextBinding.bind.
      View includedHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedHeader == null) {
        break missingId;
      }
      // The header binding is built before the recycler lookup, so anything it throws escapes
      // before the remaining five ids are checked.
      SingleTextBinding includedHeaderBinding = SingleTextBinding.bind(includedHeader);

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      // The refresh layout and the recycler are found independently; this method does not check
      // that one contains the other.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.infoText;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // fabImage reads ViewIds.banner, the id FrameTextImageBinding binds to its imageView.
      id = ViewIds.banner;
      ImageView fabImage = ViewBindings.findChildViewById(rootView, id);
      if (fabImage == null) {
        break missingId;
      }

      return new SwipeListBinding((LinearLayout) rootView, backgroundImage, includedHeaderBinding,
          recyclerView, refreshLayout, emptyView, container, fabImage);
    }
    // Example: a layout lacking ViewIds.container breaks at the sixth lookup, so id is
    // ViewIds.container and the banner is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
