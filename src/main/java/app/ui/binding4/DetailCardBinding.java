/*
 * Gives typed access to the views of a detail card layout whose root is a ConstraintLayout.
 * inflate inflates the layout and calls bind; bind can also be called on a root inflated
 * elsewhere. bind finds each child by id in a fixed order, stops at the first one missing and
 * throws naming it, and otherwise builds the binding through the private constructor. There is no
 * inflate overload without a parent, so callers always pass one, which may be null, along with the
 * attach flag.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.resource.Ids;
import app.resource.Styles;
import androidx.viewbinding.ViewBindings;

public final class DetailCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final CheckBox checkBox;

  /**
   * iconImage is the view found under Ids.imageView; its field name and its id differ.
   */
  @NonNull
  public final ImageView iconImage;

  /**
   * topSection through sixthSection are separate ConstraintLayout children, each found under its
   * own id; none of them is the root.
   */
  @NonNull
  public final ConstraintLayout topSection;

  @NonNull
  public final ConstraintLayout secondSection;

  @NonNull
  public final ConstraintLayout thirdSection;

  @NonNull
  public final ConstraintLayout fourthSection;

  @NonNull
  public final ConstraintLayout fifthSection;

  @NonNull
  public final ConstraintLayout sixthSection;

  /**
   * contentLayout is the root itself, cast in bind, so it is the same object that getRootView
   * returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * titleText and subtitleText are found under Ids.cardTitleText and Ids.cardSubtitleText.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView noteText;

  /**
   * footerLayout is the view found under Ids.toolbar, not under an id of its own name.
   */
  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView footerTitle;

  @NonNull
  public final TextView footerSubtitle;

  @NonNull
  public final TextView footerDate;

  @NonNull
  public final TextView footerTime;

  @NonNull
  public final TextView footerAmount;

  /**
   * footerStatus and footerNote come from Ids.headerText and Ids.infoText. Go by the lookups in
   * bind, not by these names, to learn which view each field holds.
   */
  @NonNull
  public final TextView footerStatus;

  @NonNull
  public final TextView footerNote;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final TextView detailValue;

  @NonNull
  public final TextView detailNote;

  @NonNull
  public final TextView detailExtra;

  @NonNull
  public final TextView detailStatus;

  @NonNull
  public final TextView detailFooter;

  /**
   * Stores each argument as given. The parameter order must match the call at the end of bind, and
   * because many neighbouring parameters share the type TextView or ConstraintLayout, a swapped
   * pair would still compile and silently bind the wrong views.
   */
  private DetailCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull CheckBox checkBox,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout topSection,
      @NonNull ConstraintLayout secondSection, @NonNull ConstraintLayout thirdSection,
      @NonNull ConstraintLayout fourthSection, @NonNull ConstraintLayout fifthSection,
      @NonNull ConstraintLayout sixthSection, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView dateText,
      @NonNull TextView timeText, @NonNull TextView amountText, @NonNull TextView statusText,
      @NonNull TextView noteText, @NonNull ConstraintLayout footerLayout,
      @NonNull TextView footerTitle, @NonNull TextView footerSubtitle,
      @NonNull TextView footerDate, @NonNull TextView footerTime, @NonNull TextView footerAmount,
      @NonNull TextView footerStatus, @NonNull TextView footerNote,
      @NonNull ShapeableImageView avatarImage, @NonNull TextView detailLabel,
      @NonNull TextView detailValue, @NonNull TextView detailNote, @NonNull TextView detailExtra,
      @NonNull TextView detailStatus, @NonNull TextView detailFooter) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.checkBox = checkBox;
    this.iconImage = iconImage;
    this.topSection = topSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.fourthSection = fourthSection;
    this.fifthSection = fifthSection;
    this.sixthSection = sixthSection;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.noteText = noteText;
    this.footerLayout = footerLayout;
    this.footerTitle = footerTitle;
    this.footerSubtitle = footerSubtitle;
    this.footerDate = footerDate;
    this.footerTime = footerTime;
    this.footerAmount = footerAmount;
    this.footerStatus = footerStatus;
    this.footerNote = footerNote;
    this.avatarImage = avatarImage;
    this.detailLabel = detailLabel;
    this.detailValue = detailValue;
    this.detailNote = detailNote;
    this.detailExtra = detailExtra;
    this.detailStatus = detailStatus;
    this.detailFooter = detailFooter;
  }

  /**
   * Returns the same ConstraintLayout held in contentLayout, since bind passes the root for both.
   */
  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static DetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent, so the view returned is the card's root rather
    // than the parent, which is what bind needs. The parent only supplies layout params.
    View root = inflater.inflate(Styles.detailCard, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent ends in a NullPointerException from this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the earliest one here is
      // reported. For example, if both checkBox and dateText are absent, the message names
      // Ids.checkBox.
      id = Ids.actionButton;
      // The result is cast to AppCompatButton on assignment, so a view of another class under this
      // id throws ClassCastException rather than the missing-view error.
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = Ids.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = Ids.imageView;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = Ids.topSection;
      ConstraintLayout topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      id = Ids.secondSection;
      ConstraintLayout secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      id = Ids.thirdSection;
      ConstraintLayout thirdSection = ViewBindings.findChildViewById(rootView, id);
      if (thirdSection == null) {
        break missingId;
      }

      id = Ids.fourthSection;
      ConstraintLayout fourthSection = ViewBindings.findChildViewById(rootView, id);
      if (fourthSection == null) {
        break missingId;
      }

      id = Ids.fifthSection;
      ConstraintLayout fifthSection = ViewBindings.findChildViewById(rootView, id);
      if (fifthSection == null) {
        break missingId;
      }

      id = Ids.sixthSection;
      ConstraintLayout sixthSection = ViewBindings.findChildViewById(rootView, id);
      if (sixthSection == null) {
        break missingId;
      }

      // The root is cast only here, after nine lookups. A non-ConstraintLayout root that lacks one
      // of the views above is reported as a missing id; otherwise it fails here with
      // ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = Ids.cardTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.cardSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = Ids.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = Ids.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = Ids.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = Ids.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = Ids.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = Ids.toolbar;
      // The view under Ids.toolbar must be a ConstraintLayout in this layout, or the assignment's
      // cast throws.
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = Ids.footerTitle;
      TextView footerTitle = ViewBindings.findChildViewById(rootView, id);
      if (footerTitle == null) {
        break missingId;
      }

      id = Ids.footerSubtitle;
      TextView footerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (footerSubtitle == null) {
        break missingId;
      }

      id = Ids.footerDate;
      TextView footerDate = ViewBindings.findChildViewById(rootView, id);
      if (footerDate == null) {
        break missingId;
      }

      id = Ids.footerTime;
      TextView footerTime = ViewBindings.findChildViewById(rootView, id);
      if (footerTime == null) {
        break missingId;
      }

      id = Ids.footerAmount;
      TextView footerAmount = ViewBindings.findChildViewById(rootView, id);
      if (footerAmount == null) {
        break missingId;
      }

      id = Ids.headerText;
      TextView footerStatus = ViewBindings.findChildViewById(rootView, id);
      if (footerStatus == null) {
        break missingId;
      }

      id = Ids.infoText;
      TextView footerNote = ViewBindings.findChildViewById(rootView, id);
      if (footerNote == null) {
        break missingId;
      }

      // avatarImage must be a ShapeableImageView; a plain ImageView under this id fails the cast.
      id = Ids.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = Ids.detailLabel;
      TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      id = Ids.detailValue;
      TextView detailValue = ViewBindings.findChildViewById(rootView, id);
      if (detailValue == null) {
        break missingId;
      }

      id = Ids.detailNote;
      TextView detailNote = ViewBindings.findChildViewById(rootView, id);
      if (detailNote == null) {
        break missingId;
      }

      id = Ids.detailExtra;
      TextView detailExtra = ViewBindings.findChildViewById(rootView, id);
      if (detailExtra == null) {
        break missingId;
      }

      id = Ids.detailStatus;
      TextView detailStatus = ViewBindings.findChildViewById(rootView, id);
      if (detailStatus == null) {
        break missingId;
      }

      id = Ids.detailFooter;
      TextView detailFooter = ViewBindings.findChildViewById(rootView, id);
      if (detailFooter == null) {
        break missingId;
      }

      // The root reaches the binding twice: once as the private rootView and once, through
      // contentLayout, as a public field.
      return new DetailCardBinding((ConstraintLayout) rootView, actionButton, checkBox, iconImage,
          topSection, secondSection, thirdSection, fourthSection, fifthSection, sixthSection,
          contentLayout, titleText, subtitleText, dateText, timeText, amountText, statusText,
          noteText, footerLayout, footerTitle, footerSubtitle, footerDate, footerTime, footerAmount,
          footerStatus, footerNote, avatarImage, detailLabel, detailValue, detailNote, detailExtra,
          detailStatus, detailFooter);
    }
    // Example: if every view through noteText is found but the one under Ids.toolbar is not, id
    // still holds Ids.toolbar. The message is then the fixed prefix followed by that resource's
    // full name as getResourceName gives it.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound card; every field of a returned
    // binding was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
