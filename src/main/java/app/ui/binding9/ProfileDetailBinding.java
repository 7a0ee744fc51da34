/*
 * Binds the profile detail layout, a LinearLayout root, to thirteen child views: an avatar
 * ImageView, a divider, six TextViews, three row sections, a RelativeLayout badge and a footer.
 * The six TextViews are the title, the subtitle, three labels and the badge text. inflate builds
 * the tree and passes it to bind. bind resolves each id in order, keeping the current id for the
 * error message, and constructs the binding only once every view is found. All fields are final,
 * so the binding is a fixed mapping from names to the views of one tree.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res5.LayoutIds;
import app.res5.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ProfileDetailBinding {
  private final LinearLayout rootView;

  public final ImageView avatarView;

  public final View dividerView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final LinearLayout rowOne;

  public final LinearLayout rowTwo;

  public final LinearLayout rowThree;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final RelativeLayout badgeLayout;

  /**
   * Found by its own id search starting from the root, not by searching inside badgeLayout.
   */
  public final TextView badgeText;

  public final LinearLayout footerLayout;

  private ProfileDetailBinding(LinearLayout rootView, ImageView avatarView,
      View dividerView, TextView titleView, TextView subtitleView,
      LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree,
      TextView labelOne, TextView labelTwo, TextView labelThree,
      RelativeLayout badgeLayout, TextView badgeText,
      LinearLayout footerLayout) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.dividerView = dividerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.badgeLayout = badgeLayout;
    this.badgeText = badgeText;
    this.footerLayout = footerLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ProfileDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, the addView below
    // attaches the root and requires a non-null parent.
    View root = inflater.inflate(LayoutIds.profileDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileDetailBinding bind(View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Thirteen lookups run in declaration order. For example, if the avatar and divider exist but
    // the heading view does not, the break fires with id set to ViewIds.headingId, and that
    // resource name is thrown.
    missingId: {
      id = ViewIds.avatarId;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = ViewIds.dividerId;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.headingId;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.labelId;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.firstSectionId;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = ViewIds.secondSectionId;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = ViewIds.thirdSectionId;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = ViewIds.captionId;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ViewIds.detailTextId;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = ViewIds.detailTextId;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // The badge container is required just like the plain text views. If it is absent, the
      // binding fails even when the badge text would have been found.
      id = ViewIds.badgeId;
      RelativeLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = ViewIds.badgeTextId;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = ViewIds.bottomSectionId;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The three row layouts and the text
      // views share types, so swapping any two of them would still compile but would expose the
      // wrong view under each name.
      return new ProfileDetailBinding((LinearLayout) rootView, avatarView, dividerView, titleView,
          subtitleView, rowOne, rowTwo, rowThree, labelOne, labelTwo, labelThree, badgeLayout,
          badgeText, footerLayout);
    }
    // Runs only after a break. id holds the last id assigned before the failing lookup, which is
    // always the id of the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
