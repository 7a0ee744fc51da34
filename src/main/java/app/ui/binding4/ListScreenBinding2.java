/*
 * Gives typed access to the views of a list screen layout with a ConstraintLayout root, including
 * two RecyclerViews, a search field and several text views. inflate inflates the layout and calls
 * bind; bind can also wrap a root inflated elsewhere. bind finds each child by id in a fixed order
 * and throws a NullPointerException naming the first missing one; otherwise every view goes to the
 * private constructor. There is no parentless inflate overload.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resource.Ids;
import app.resource.Styles;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView emptyText;

  /**
   * The argument order must match the call at the end of bind. Several adjacent parameters share a
   * type, so a mistake there would compile and bind the wrong views.
   */
  private ListScreenBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView headerImage,
      @NonNull LinearLayout actionBar, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView primaryList, @NonNull RecyclerView secondaryList,
      @NonNull EditText searchField, @NonNull ConstraintLayout footerLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView captionText,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.actionBar = actionBar;
    this.contentLayout = contentLayout;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.searchField = searchField;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.emptyText = emptyText;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the list screen's root rather than the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(Styles.listScreen, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // headerImage is the view under Ids.imageView. Like every lookup here, the result is cast on
      // assignment, so a view of another class throws ClassCastException.
      id = Ids.imageView;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = Ids.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // The root is cast here, after two lookups, and doubles as contentLayout. A missing
      // headerImage or actionBar is therefore reported before a wrong root type would fail.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = Ids.primaryList;
      RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      id = Ids.secondaryList;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = Ids.searchField;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      // footerLayout is the view under Ids.toolbar, which must be a ConstraintLayout in this
      // layout.
      id = Ids.toolbar;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The text fields come from ids whose names differ from the fields: titleText from
      // Ids.headerText, subtitleText from Ids.infoText and captionText from Ids.descriptionText.
      id = Ids.headerText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.infoText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = Ids.descriptionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = Ids.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root is passed both as the private rootView and as contentLayout, so getRootView and
      // contentLayout return the same object.
      return new ListScreenBinding2((ConstraintLayout) rootView, headerImage, actionBar,
          contentLayout, primaryList, secondaryList, searchField, footerLayout, titleText,
          subtitleText, captionText, emptyText);
    }
    // Example: if the lists and search field are found but nothing has Ids.toolbar, id still holds
    // Ids.toolbar, and the message ends with that resource's name as getResourceName gives it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
