/*
 * Holds direct references to the views inside a card whose root is a RelativeLayout, so callers
 * can set text, images and listeners without repeated id lookups. The static bind method is the
 * only way to build an instance. It looks up 22 required children by id in a fixed order. It then
 * either passes them all to the private constructor or throws, naming the first id it could not
 * find. The constructor also stores thirteen second names that point at the same view objects as
 * some of those 22 fields, so both names reach one view.
 */
package app.binding7;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import app.resources5.ViewIds;

public final class CardItemBinding {
  /**
   * Kept with the type RelativeLayout because bind casts the root to it; a root of any other class
   * fails at that cast with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView bottomSubtitle;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView centerIcon;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final ImageView footerIcon;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final TextView rightLabel;

  /**
   * Typed as plain View, so a view of any class under this id satisfies the lookup in bind.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final FrameLayout badgeLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * The names the profile tab reads, each one of the card's views above: the avatar with its
   * badge, the name, the edit icon, the status chip, the status box with its title, description
   * and link, the verified row, and the PIN and statistics buttons.
   */
  public final FrameLayout avatarContainer;

  /**
   * Same object as logoImage; a change made through either name shows on one view.
   */
  public final ImageView avatarImage;

  /**
   * Same view as titleText.
   */
  public final TextView nameText;

  /**
   * Same view as rightIcon.
   */
  public final ImageView editButton;

  /**
   * Same view as centerIcon.
   */
  public final ImageView statusIcon;

  /**
   * Same view as statusText.
   */
  public final TextView statusChip;

  /**
   * Same view as bottomLayout.
   */
  public final LinearLayout statusContainer;

  /**
   * Same view as bottomTitle.
   */
  public final TextView statusTitle;

  /**
   * Same view as bottomSubtitle.
   */
  public final TextView statusDescription;

  /**
   * Same view as subtitleText.
   */
  public final TextView statusLink;

  /**
   * Same view as actionLayout.
   */
  public final LinearLayout verifyGroup;

  /**
   * Same view as leftLayout.
   */
  public final LinearLayout pinButton;

  /**
   * Same view as rightLayout.
   */
  public final LinearLayout statisticButton;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * the constructor only stores references and does no lookups of its own.
   */
  private CardItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView badgeIcon,
      @NonNull TextView bottomSubtitle, @NonNull TextView bottomTitle,
      @NonNull LinearLayout actionLayout, @NonNull LinearLayout bottomLayout,
      @NonNull ImageView bottomIcon, @NonNull TextView footerText, @NonNull ImageView centerIcon,
      @NonNull LinearLayout centerLayout, @NonNull ImageView footerIcon,
      @NonNull TextView leftLabel, @NonNull TextView rightLabel, @NonNull View separatorView,
      @NonNull ImageView leftIcon, @NonNull TextView statusText, @NonNull FrameLayout badgeLayout,
      @NonNull ImageView logoImage, @NonNull LinearLayout leftLayout,
      @NonNull ImageView rightIcon, @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull LinearLayout rightLayout) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.bottomSubtitle = bottomSubtitle;
    this.bottomTitle = bottomTitle;
    this.actionLayout = actionLayout;
    this.bottomLayout = bottomLayout;
    this.bottomIcon = bottomIcon;
    this.footerText = footerText;
    this.centerIcon = centerIcon;
    this.centerLayout = centerLayout;
    this.footerIcon = footerIcon;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
    this.separatorView = separatorView;
    this.leftIcon = leftIcon;
    this.statusText = statusText;
    this.badgeLayout = badgeLayout;
    this.logoImage = logoImage;
    this.leftLayout = leftLayout;
    this.rightIcon = rightIcon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.rightLayout = rightLayout;
    // The second names carry no @NonNull mark, yet none can be null here. Each is set from a
    // parameter that bind already checked, rather than looked up again, so it shares that
    // parameter's view.
    this.avatarContainer = badgeLayout;
    this.avatarImage = logoImage;
    this.nameText = titleText;
    this.editButton = rightIcon;
    this.statusIcon = centerIcon;
    this.statusChip = statusText;
    this.statusContainer = bottomLayout;
    this.statusTitle = bottomTitle;
    this.statusDescription = bottomSubtitle;
    this.statusLink = subtitleText;
    this.verifyGroup = actionLayout;
    this.pinButton = leftLayout;
    this.statisticButton = rightLayout;
  }

  /**
   * Either all 22 children are found and one binding is returned, or nothing is built and an
   * exception is thrown. If several ids are missing, only the one checked first is reported. For
   * example, with both footerText and titleText absent, the message names footerText, because its
   * check comes earlier in the sequence.
   */
  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is overwritten before each lookup. When a break leaves the block, it still holds the id
    // whose lookup came back null, and the message below resolves that id.
    missingId: {
      id = ViewIds.badgeIcon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = ViewIds.bottomSubtitle;
      TextView bottomSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSubtitle == null) {
        break missingId;
      }

      id = ViewIds.bottomTitle;
      TextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = ViewIds.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = ViewIds.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.bottomIcon;
      ImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = ViewIds.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.centerIcon;
      ImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }

      id = ViewIds.centerLayout;
      LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = ViewIds.footerIcon;
      ImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      id = ViewIds.leftLabel;
      TextView leftLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = ViewIds.rightLabel;
      TextView rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      id = ViewIds.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = ViewIds.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.badgeLayout;
      FrameLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = ViewIds.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.leftLayout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = ViewIds.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // Reached only when no break fired. The cast runs after every lookup has succeeded, so a
      // root of the wrong class fails here and not earlier.
      return new CardItemBinding((RelativeLayout) rootView, badgeIcon, bottomSubtitle,
          bottomTitle, actionLayout, bottomLayout, bottomIcon, footerText, centerIcon,
          centerLayout, footerIcon, leftLabel, rightLabel, separatorView, leftIcon, statusText,
          badgeLayout, logoImage, leftLayout, rightIcon, subtitleText, titleText, rightLayout);
    }
    // Turns the numeric id into its resource name in Android's package:type/entry form, so the
    // message names the view; getResourceName throws Resources.NotFoundException instead if the id
    // is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise that bind makes to its
    // callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
