/*
 * Binds the detail layout to typed view fields. inflate builds the layout without attaching it,
 * optionally adds it to the parent, then calls bind, which looks up each required child by id and
 * builds the instance. Lookups run in a fixed order inside a labeled block; the first missing view
 * breaks out, and that view's id is turned into a resource name for a NullPointerException. The
 * root must be a LinearLayout, since it is cast both to the root field and to addressLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import res.ids.LayoutIds;
import res.ids.ViewIds;

public final class DetailBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView actionLabel;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final TextView emailValue;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout headerCard;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView phoneValue;

  /**
   * Private, so instances come only from bind, which has already checked that every field was
   * found.
   */
  private DetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionLayout,
      @NonNull TextView actionLabel, @NonNull LinearLayout addressLayout,
      @NonNull ImageView avatarImage,
      @NonNull LinearLayout emailLayout, @NonNull TextView emailValue,
      @NonNull TextView footerLabel, @NonNull LinearLayout footerLayout,
      @NonNull LinearLayout headerCard, @NonNull TextView nameLabel,
      @NonNull LinearLayout nameLayout, @NonNull TextView phoneLabel,
      @NonNull LinearLayout phoneLayout, @NonNull TextView phoneValue) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.actionLabel = actionLabel;
    this.addressLayout = addressLayout;
    this.avatarImage = avatarImage;
    this.emailLayout = emailLayout;
    this.emailValue = emailValue;
    this.footerLabel = footerLabel;
    this.footerLayout = footerLayout;
    this.headerCard = headerCard;
    this.nameLabel = nameLabel;
    this.nameLayout = nameLayout;
    this.phoneLabel = phoneLabel;
    this.phoneLayout = phoneLayout;
    this.phoneValue = phoneValue;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps bind working on the
    // layout's own root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it names exactly the view that
    // was not found.
    int id;
    missingId: {
      // The header card is checked first; the order here only decides which id is reported when
      // several views are absent.
      id = ViewIds.headerCard;
      LinearLayout headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      // addressLayout is the root view itself, not a child found by id, so it needs no null check;
      // a root of another type fails here with ClassCastException.
      LinearLayout addressLayout = (LinearLayout) rootView;

      id = ViewIds.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds.emailValue;
      TextView emailValue = ViewBindings.findChildViewById(rootView, id);
      if (emailValue == null) {
        break missingId;
      }

      id = ViewIds.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      // The name label is looked up under the title id.
      id = ViewIds.title;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = ViewIds.phoneLabel;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = ViewIds.phoneLayout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = ViewIds.phoneValue;
      TextView phoneValue = ViewBindings.findChildViewById(rootView, id);
      if (phoneValue == null) {
        break missingId;
      }

      id = ViewIds.emailLayout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = ViewIds.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.footerLabel;
      TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      id = ViewIds.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = ViewIds.actionLabel;
      TextView actionLabel = ViewBindings.findChildViewById(rootView, id);
      if (actionLabel == null) {
        break missingId;
      }

      // All lookups succeeded. The root is cast again for the root field, so the root and
      // addressLayout refer to the same object.
      return new DetailBinding((LinearLayout) rootView, actionLayout, actionLabel, addressLayout,
          avatarImage, emailLayout, emailValue, footerLabel, footerLayout,
          headerCard, nameLabel, nameLayout, phoneLabel, phoneLayout, phoneValue);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so a layout lacking phoneValue produces a message whose name ends in phoneValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
