/*
 * Binds the swipe list layout, rooted in a SwipeRefreshLayout, to thirteen typed fields. inflate
 * builds the tree and calls bind, which resolves twelve child IDs in order and casts the root into
 * swipeList partway through. The first absent child stops the walk and its ID is named in the
 * exception.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.resources5.LayoutIds;
import app.resources5.ViewIds;

public final class SwipeListBinding {
  private final SwipeRefreshLayout rootView;

  public final ImageView primaryImage;

  public final TextView listTitle;

  public final LinearLayout listHeader;

  /**
   * An ImageView here, while the same ViewIds.cover is a CardView in DetailBinding, so the layout
   * decides the class.
   */
  public final ImageView cover;

  public final LinearLayout listBody;

  public final ImageView secondaryImage;

  public final ImageView listLeftIcon;

  public final ImageView listRightIcon;

  public final ImageView trailingImage;

  /**
   * Holds the root itself and is the same object that getRoot() returns.
   */
  public final SwipeRefreshLayout swipeList;

  public final TextView listSubtitle;

  public final TextView infoText;

  public final TextView listFooter;

  private SwipeListBinding(SwipeRefreshLayout rootView, ImageView primaryImage,
      TextView listTitle, LinearLayout listHeader, ImageView cover,
      LinearLayout listBody, ImageView secondaryImage, ImageView listLeftIcon,
      ImageView listRightIcon, ImageView trailingImage, SwipeRefreshLayout swipeList,
      TextView listSubtitle, TextView infoText, TextView listFooter) {
    this.rootView = rootView;
    this.primaryImage = primaryImage;
    this.listTitle = listTitle;
    this.listHeader = listHeader;
    this.cover = cover;
    this.listBody = listBody;
    this.secondaryImage = secondaryImage;
    this.listLeftIcon = listLeftIcon;
    this.listRightIcon = listRightIcon;
    this.trailingImage = trailingImage;
    this.swipeList = swipeList;
    this.listSubtitle = listSubtitle;
    this.infoText = infoText;
    this.listFooter = listFooter;
  }

  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static SwipeListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.swipeList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The nine lookups before the root cast must succeed for a wrong root type to surface as
   * ClassCastException rather than a missing-view error.
   */
  public static SwipeListBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.primaryImage;
      ImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = ViewIds.listTitle;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = ViewIds.listHeader;
      LinearLayout listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      id = ViewIds.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = ViewIds.listBody;
      LinearLayout listBody = ViewBindings.findChildViewById(rootView, id);
      if (listBody == null) {
        break missingId;
      }

      id = ViewIds.secondaryImage;
      ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = ViewIds.listLeftIcon;
      ImageView listLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (listLeftIcon == null) {
        break missingId;
      }

      id = ViewIds.listRightIcon;
      ImageView listRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (listRightIcon == null) {
        break missingId;
      }

      id = ViewIds.trailingImage;
      ImageView trailingImage = ViewBindings.findChildViewById(rootView, id);
      if (trailingImage == null) {
        break missingId;
      }

      // No ID lookup: the root is cast directly.
      SwipeRefreshLayout swipeList = (SwipeRefreshLayout) rootView;

      id = ViewIds.listSubtitle;
      TextView listSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (listSubtitle == null) {
        break missingId;
      }

      id = ViewIds.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = ViewIds.listFooter;
      TextView listFooter = ViewBindings.findChildViewById(rootView, id);
      if (listFooter == null) {
        break missingId;
      }

      // The root is cast a second time here; it cannot fail because the cast into swipeList
      // already succeeded.
      return new SwipeListBinding((SwipeRefreshLayout) rootView, primaryImage, listTitle,
          listHeader, cover, listBody, secondaryImage, listLeftIcon, listRightIcon,
          trailingImage, swipeList, listSubtitle, infoText, listFooter);
    }
    // id still holds the ID whose lookup returned null, for example ViewIds.listSubtitle if only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
