/*
 * Binds a list screen with a LinearLayout root: a SwipeRefreshLayout, a RecyclerView, an
 * empty-state RelativeLayout with a placeholder image and text, and an error text and image.
 * inflate builds the tree from StringResIds.recyclerListLayoutId and calls bind. bind looks up the
 * seven children in a fixed order. It throws with the resource name of the first one missing, or
 * else builds the instance through the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.res7.StringResIds;
import app.res7.ViewIds;

public final class RecyclerListBinding {
  private final @NonNull LinearLayout rootView;

  public final @NonNull SwipeRefreshLayout refreshLayout;

  public final @NonNull ImageView errorImage;

  public final @NonNull TextView errorText;

  public final @NonNull RelativeLayout emptyStateLayout;

  public final @NonNull ImageView placeholderImage;

  public final @NonNull TextView placeholderText;

  public final @NonNull androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Parameters follow bind's lookup order: empty-state views, list, refresh layout, then error
   * text before error image. Both ImageView parameters and both TextView parameters would compile
   * if swapped, so keep the call in bind aligned.
   */
  private RecyclerListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout emptyStateLayout, @NonNull ImageView placeholderImage,
      @NonNull TextView placeholderText,
      @NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView errorText,
      @NonNull ImageView errorImage) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.errorImage = errorImage;
    this.errorText = errorText;
    this.emptyStateLayout = emptyStateLayout;
    this.placeholderImage = placeholderImage;
    this.placeholderText = placeholderText;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False still lets parent provide layout parameters, while attaching happens below.
    // attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(StringResIds.recyclerListLayoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first missing one by its ID.
    int id;
    // Lookups start with the empty-state views, so a layout missing both its list and its
    // placeholder text reports the placeholder text's ID.
    missingId: {
      id = ViewIds.emptyStateLayoutId;
      RelativeLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = ViewIds.placeholderImageId;
      ImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = ViewIds.placeholderTextId;
      TextView placeholderText = ViewBindings.findChildViewById(rootView, id);
      if (placeholderText == null) {
        break missingId;
      }

      id = ViewIds.recyclerViewId;
      // The result is cast to the RecyclerView type at this assignment, so another view class
      // under recyclerViewId throws ClassCastException rather than taking the missing-ID path.
      androidx.recyclerview.widget.RecyclerView recyclerView =
          ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.refreshLayoutId;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // These error IDs are the same ones OrderDetailBinding reads into its statusText and
      // badgeImage fields.
      id = ViewIds.errorTextId;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = ViewIds.errorImageId;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast comes after all seven lookups, so a wrong root
      // type is only detected once every child was found.
      return new RecyclerListBinding((LinearLayout) rootView, emptyStateLayout, placeholderImage,
          placeholderText, recyclerView, refreshLayout, errorText, errorImage);
    }
    // id still holds the failing lookup's ID here, and getResourceName turns it into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
