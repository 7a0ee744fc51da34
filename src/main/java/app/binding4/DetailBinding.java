/*
 * Binds the screenDetail layout to final typed fields. The layout is a ConstraintLayout root
 * holding five section layouts, two included sub-layouts, two images, a nested scroll view and
 * twelve text views. inflate creates the tree and calls bind. bind looks up twenty-two children by
 * id in a fixed order, wraps the two includes with DetailsBinding.bind and GridBinding.bind as
 * soon as each is found, and passes everything to the private constructor. The first lookup that
 * returns null stops the chain and becomes a NullPointerException naming that id. Field names do
 * not match the ids: balanceLayout, for example, is the view with the firstSection id.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.res8.LayoutResIds;
import app.res8.ViewResIds;
import androidx.viewbinding.ViewBindings;

public final class DetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout balanceLayout;

  @NonNull
  public final ConstraintLayout toggleBalanceButton;

  /**
   * Wraps the view found under the detailsInclude id, built by DetailsBinding.bind during bind.
   */
  @NonNull
  public final DetailsBinding keypad;

  /**
   * Wraps the view found under the gridInclude id, built by GridBinding.bind.
   */
  @NonNull
  public final GridBinding pinIndicator;

  @NonNull
  public final ImageView toggleBalanceIcon;

  @NonNull
  public final TextView labelEleven;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelNine;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelTen;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView merchantNameText;

  @NonNull
  public final ConstraintLayout submitButton;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout fourthLayout;

  @NonNull
  public final ConstraintLayout fifthLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Arguments are matched only by position, and twelve of them are TextViews. Swapping two of them
   * in the call inside bind still compiles but silently binds fields to the wrong views. This
   * parameter order must stay in step with that call, not with the field order above.
   */
  private DetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout balanceLayout, @NonNull ConstraintLayout toggleBalanceButton,
      @NonNull ConstraintLayout submitButton, @NonNull ConstraintLayout fourthLayout,
      @NonNull ConstraintLayout fifthLayout, @NonNull DetailsBinding keypad,
      @NonNull GridBinding pinIndicator, @NonNull ImageView toggleBalanceIcon, @NonNull TextView titleView,
      @NonNull ImageView thumbnailView, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView balanceText,
      @NonNull TextView merchantNameText, @NonNull TextView amountText, @NonNull TextView labelFour,
      @NonNull TextView labelFive, @NonNull TextView labelSix, @NonNull TextView labelSeven,
      @NonNull TextView labelEight, @NonNull TextView labelNine, @NonNull TextView labelTen,
      @NonNull TextView labelEleven) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.balanceLayout = balanceLayout;
    this.toggleBalanceButton = toggleBalanceButton;
    this.keypad = keypad;
    this.pinIndicator = pinIndicator;
    this.toggleBalanceIcon = toggleBalanceIcon;
    this.labelEleven = labelEleven;
    this.labelEight = labelEight;
    this.labelFive = labelFive;
    this.labelFour = labelFour;
    this.labelNine = labelNine;
    this.balanceText = balanceText;
    this.labelSeven = labelSeven;
    this.labelSix = labelSix;
    this.labelTen = labelTen;
    this.amountText = amountText;
    this.merchantNameText = merchantNameText;
    this.submitButton = submitButton;
    this.thumbnailView = thumbnailView;
    this.titleView = titleView;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.scrollView = scrollView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload here, so callers without a container pass a null parent
   * and false.
   */
  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached. When attachToParent is true, the parent must be non-null for
    // addView.
    View root = inflater.inflate(LayoutResIds.screenDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and is reported by its id.
    int id;
    missingId: {
      // Lookups run in this order, and id is updated before each one, so the exception reports the
      // earliest missing view. For example, if both thirdSection and labelTwo are absent, only
      // thirdSection is named.
      id = ViewResIds.firstSection;
      ConstraintLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = ViewResIds.secondSection;
      ConstraintLayout toggleBalanceButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleBalanceButton == null) {
        break missingId;
      }

      id = ViewResIds.thirdSection;
      ConstraintLayout submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewResIds.fourthSection;
      ConstraintLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = ViewResIds.fifthSection;
      ConstraintLayout fifthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthLayout == null) {
        break missingId;
      }

      id = ViewResIds.detailsInclude;
      View keypad = ViewBindings.findChildViewById(rootView, id);
      if (keypad == null) {
        break missingId;
      }
      // The include is wrapped immediately. An exception from DetailsBinding.bind is therefore
      // thrown before any later id, such as gridInclude, is checked.
      DetailsBinding binding_details = DetailsBinding.bind(keypad);

      // Same as the keypad include: GridBinding.bind gets the raw view, and its failures pass
      // through uncaught.
      id = ViewResIds.gridInclude;
      View pinIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pinIndicator == null) {
        break missingId;
      }
      GridBinding binding_grid = GridBinding.bind(pinIndicator);

      id = ViewResIds.iconImage;
      ImageView toggleBalanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (toggleBalanceIcon == null) {
        break missingId;
      }

      id = ViewResIds.titleText;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewResIds.thumbnailImage;
      ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = ViewResIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root cast sits between the scrollView and labelOne lookups. A root that is not a
      // ConstraintLayout throws ClassCastException only after the first eleven lookups succeed,
      // and no label is ever checked in that case.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // balanceText, merchantNameText and amountText take the labelOne, labelTwo and labelThree
      // ids. From labelFour on, field and id names line up.
      id = ViewResIds.labelOne;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = ViewResIds.labelTwo;
      TextView merchantNameText = ViewBindings.findChildViewById(rootView, id);
      if (merchantNameText == null) {
        break missingId;
      }

      id = ViewResIds.labelThree;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ViewResIds.labelFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = ViewResIds.labelFive;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = ViewResIds.labelSix;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = ViewResIds.labelSeven;
      TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = ViewResIds.labelEight;
      TextView labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = ViewResIds.labelNine;
      TextView labelNine = ViewBindings.findChildViewById(rootView, id);
      if (labelNine == null) {
        break missingId;
      }

      id = ViewResIds.labelTen;
      TextView labelTen = ViewBindings.findChildViewById(rootView, id);
      if (labelTen == null) {
        break missingId;
      }

      id = ViewResIds.labelEleven;
      TextView labelEleven = ViewBindings.findChildViewById(rootView, id);
      if (labelEleven == null) {
        break missingId;
      }

      // This call is positional and must match the constructor's parameter order. The root is cast
      // a second time here and is the same object as contentLayout.
      return new DetailBinding((ConstraintLayout) rootView, balanceLayout, toggleBalanceButton, submitButton,
          fourthLayout, fifthLayout, binding_details, binding_grid, toggleBalanceIcon, titleView, thumbnailView,
          scrollView, contentLayout, balanceText, merchantNameText, amountText, labelFour, labelFive, labelSix,
          labelSeven, labelEight, labelNine, labelTen, labelEleven);
    }
    // getResourceName gives the full package-qualified name of the failed id, and that name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
