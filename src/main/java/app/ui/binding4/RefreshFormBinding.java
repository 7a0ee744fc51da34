/*
 * Gives typed access to the views of a form layout that sits in a swipe-refresh view, with a radio
 * group, button, edit field, images, dividers and text views. inflate inflates the layout and
 * calls bind, or bind can wrap a root that was already inflated. bind finds each child by id in a
 * fixed order and throws a NullPointerException naming the first one missing. Otherwise the
 * private constructor stores every view. In this binding the root is exposed as parentLayout,
 * while contentLayout is a separate child.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import id.go.evrazo.smartcity.jaki.widget.ColorSwipeRefreshView;
import app.resource.Ids;
import app.resource.Styles;
import androidx.viewbinding.ViewBindings;

public final class RefreshFormBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * contentLayout is a child found under Ids.contentLayout, not the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * parentLayout is the root itself, the same object that getRootView returns.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  /**
   * The dividers are typed as plain View, so any view class under their ids is accepted.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ColorSwipeRefreshView swipeRefresh;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final TextView footerValue;

  @NonNull
  public final TextView footerNote;

  /**
   * The order of these parameters must match the call at the end of bind. contentLayout and
   * parentLayout share a type, as do the many TextViews, so swapping two would still compile.
   */
  private RefreshFormBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup radioGroup,
      @NonNull Button button, @NonNull EditText editText, @NonNull ImageView imageView,
      @NonNull ShapeableImageView shapeImage, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout parentLayout,
      @NonNull View topDivider, @NonNull View bottomDivider,
      @NonNull ColorSwipeRefreshView swipeRefresh, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView captionText, @NonNull TextView valueText,
      @NonNull TextView hintText, @NonNull ConstraintLayout footerLayout,
      @NonNull TextView footerLabel, @NonNull TextView footerValue, @NonNull TextView footerNote) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.button = button;
    this.editText = editText;
    this.imageView = imageView;
    this.shapeImage = shapeImage;
    this.linearLayout = linearLayout;
    this.contentLayout = contentLayout;
    this.parentLayout = parentLayout;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.swipeRefresh = swipeRefresh;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.footerLayout = footerLayout;
    this.footerLabel = footerLabel;
    this.footerValue = footerValue;
    this.footerNote = footerNote;
  }

  /**
   * Returns the same object as parentLayout, because bind passes the cast root for both.
   */
  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static RefreshFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the form's root, which bind needs, rather
    // than the parent; the parent only contributes layout params.
    View root = inflater.inflate(Styles.refreshForm, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow this order, so when several views are missing only the earliest is named.
      // For example, if both editText and hintText are absent, the message names Ids.editText.
      id = Ids.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = Ids.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = Ids.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = Ids.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = Ids.shapeImage;
      ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      id = Ids.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Unlike the root-based contentLayout elsewhere, this one must exist as a separate
      // ConstraintLayout child under Ids.contentLayout.
      id = Ids.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast here, after seven lookups. A root that is not a ConstraintLayout fails
      // with ClassCastException only if all of those children were found.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = Ids.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = Ids.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = Ids.swipeRefresh;
      // The result is cast to ColorSwipeRefreshView on assignment, so a stock refresh layout under
      // this id throws ClassCastException instead of the missing-view error.
      ColorSwipeRefreshView swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = Ids.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = Ids.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = Ids.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = Ids.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // footerLayout is the view under Ids.toolbar and must be a ConstraintLayout.
      id = Ids.toolbar;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = Ids.footerLabel;
      TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      id = Ids.footerValue;
      TextView footerValue = ViewBindings.findChildViewById(rootView, id);
      if (footerValue == null) {
        break missingId;
      }

      id = Ids.footerNote;
      TextView footerNote = ViewBindings.findChildViewById(rootView, id);
      if (footerNote == null) {
        break missingId;
      }

      return new RefreshFormBinding((ConstraintLayout) rootView, radioGroup, button, editText,
          imageView, shapeImage, linearLayout, contentLayout, parentLayout, topDivider,
          bottomDivider, swipeRefresh, titleText, subtitleText, captionText, valueText, hintText,
          footerLayout, footerLabel, footerValue, footerNote);
    }
    // Example: if every view through hintText is found but Ids.toolbar is absent, id still holds
    // Ids.toolbar. The message then names that resource, and getResourceName throws
    // Resources.NotFoundException if the id does not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a returned binding always has every field filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
