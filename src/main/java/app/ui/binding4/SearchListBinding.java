/*
 * Binds a search screen layout inflated from Styles.searchList: a search field, an image, an image
 * button, a filter container, a scroll view, a list, two texts and a separator. inflate optionally
 * attaches the root to the parent and then calls bind. bind checks each required child in order
 * and constructs the binding only when all are present. The first missing one is reported by
 * resource name in a NullPointerException. Several fields carry names that differ from the ids
 * they are looked up under, so the id in an error message may not match the field name.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.resource.Ids;
import app.resource.Styles;
import androidx.viewbinding.ViewBindings;

public final class SearchListBinding {
  private final ConstraintLayout rootView;

  public final EditText searchField;

  public final ImageView imageView;

  public final ImageButton imageButton;

  public final LinearLayout filterLayout;

  public final ConstraintLayout contentLayout;

  public final NestedScrollView nestedScrollView;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final View separatorView;

  private SearchListBinding(@NonNull ConstraintLayout rootView, @NonNull EditText searchField,
      @NonNull ImageView imageView, @NonNull ImageButton imageButton,
      @NonNull LinearLayout filterLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull View separatorView) {
    this.rootView = rootView;
    this.searchField = searchField;
    this.imageView = imageView;
    this.imageButton = imageButton;
    this.filterLayout = filterLayout;
    this.contentLayout = contentLayout;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.separatorView = separatorView;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so attachment happens only through the
    // explicit addView below.
    View root = inflater.inflate(Styles.searchList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = Ids.searchField;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      // The field imageView is looked up under the id badgeImage.
      id = Ids.badgeImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // imageButton is found under the id actionButton.
      id = Ids.actionButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      // filterLayout is found under the id sectionTwoLayout.
      id = Ids.sectionTwoLayout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      // contentLayout is the root cast, not a child lookup. The cast sits after four lookups, so
      // the earlier missing-view checks run first.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = Ids.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The list is found under the id listOne.
      id = Ids.listOne;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // titleText is found under statusText, and the next lookup binds subtitleText under
      // amountText.
      id = Ids.statusText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.amountText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // separatorView is found under the id footerDivider, and only needs to exist as a View of
      // any class.
      id = Ids.footerDivider;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The root is cast a second time here, so rootView and contentLayout are the same instance.
      return new SearchListBinding((ConstraintLayout) rootView, searchField, imageView, imageButton,
          filterLayout, contentLayout, nestedScrollView, recyclerView, titleText, subtitleText,
          separatorView);
    }
    // For example, if the filter container were missing, the message would name the
    // sectionTwoLayout resource, not filterLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
