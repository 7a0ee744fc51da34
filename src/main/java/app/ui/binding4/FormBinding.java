/*
 * Wraps the views of the form layout in one object so callers reach each child through a typed
 * final field instead of looking it up again. The flow starts in inflate, which builds the layout
 * from Styles.form and can attach it to a parent. inflate then hands the root to bind. bind looks
 * up every required child by id in a fixed order and, only when all are found, passes them
 * positionally to the private constructor. If any lookup returns null, bind throws at once, with a
 * message naming the first missing id, so a caller never receives a partly filled binding.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.widget.ColorSwipeRefreshView;
import app.resource.Ids;
import app.resource.Styles;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null once an instance exists.
 */
public final class FormBinding {
  /**
   * Kept private and exposed through getRootView. It is the same object as headerLayout, since
   * both are the root view cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final EditText searchField;

  public final ImageView logoImage;

  public final ImageView photoImage;

  public final ImageView avatarImage;

  public final ImageView bannerImage;

  public final ImageView thumbnailImage;

  public final ImageView coverImage;

  public final ImageView badgeImage;

  public final ImageView markerImage;

  public final ImageView arrowImage;

  public final ImageView flagImage;

  public final ImageButton actionButton;

  public final ImageView statusImage;

  public final ImageView trailingImage;

  public final LinearLayout sectionOneLayout;

  public final ConstraintLayout cardOneLayout;

  public final LinearLayout sectionTwoLayout;

  public final ConstraintLayout cardTwoLayout;

  public final LinearLayout sectionThreeLayout;

  public final ConstraintLayout cardThreeLayout;

  public final ConstraintLayout cardFourLayout;

  public final ConstraintLayout cardFiveLayout;

  public final LinearLayout rowOneLayout;

  public final LinearLayout rowTwoLayout;

  public final LinearLayout rowThreeLayout;

  /**
   * Unlike the other fields, this one is not looked up by id: bind fills it with the root view
   * itself.
   */
  public final ConstraintLayout headerLayout;

  public final View dividerOne;

  public final View dividerTwo;

  public final View dividerThree;

  public final View dividerFour;

  public final View dividerFive;

  public final View dividerSix;

  public final RatingBar ratingBar;

  public final AppCompatRatingBar ratingBarCompat;

  public final RecyclerView listOne;

  public final RecyclerView listTwo;

  public final RecyclerView listThree;

  public final ColorSwipeRefreshView swipeRefreshView;

  public final ConstraintLayout rootContentLayout;

  public final TextView nameText;

  public final TextView emailText;

  public final TextView phoneText;

  public final TextView priceText;

  public final TextView cityText;

  public final TextView countryText;

  public final TextView zipText;

  public final TextView streetText;

  public final TextView descriptionText;

  public final TextView categoryText;

  public final TextView statusText;

  public final TextView dateText;

  public final TextView amountText;

  public final TextView totalText;

  public final TextView discountText;

  public final TextView taxText;

  public final TextView balanceText;

  public final TextView feeText;

  public final TextView rateText;

  public final View footerDivider;

  /**
   * Arguments are matched purely by position, and many neighbours share a type (for example eleven
   * ImageView parameters). Swapping two of them in the call inside bind still compiles but binds
   * the wrong view to a field.
   */
  private FormBinding(@NonNull ConstraintLayout rootView, @NonNull EditText searchField,
      @NonNull ImageView logoImage, @NonNull ImageView photoImage, @NonNull ImageView avatarImage,
      @NonNull ImageView bannerImage, @NonNull ImageView thumbnailImage,
      @NonNull ImageView coverImage, @NonNull ImageView badgeImage, @NonNull ImageView markerImage,
      @NonNull ImageView arrowImage, @NonNull ImageView flagImage,
      @NonNull ImageButton actionButton, @NonNull ImageView statusImage,
      @NonNull ImageView trailingImage, @NonNull LinearLayout sectionOneLayout,
      @NonNull ConstraintLayout cardOneLayout, @NonNull LinearLayout sectionTwoLayout,
      @NonNull ConstraintLayout cardTwoLayout, @NonNull LinearLayout sectionThreeLayout,
      @NonNull ConstraintLayout cardThreeLayout, @NonNull ConstraintLayout cardFourLayout,
      @NonNull ConstraintLayout cardFiveLayout, @NonNull LinearLayout rowOneLayout,
      @NonNull LinearLayout rowTwoLayout, @NonNull LinearLayout rowThreeLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull View dividerOne, @NonNull View dividerTwo,
      @NonNull View dividerThree, @NonNull View dividerFour, @NonNull View dividerFive,
      @NonNull View dividerSix, @NonNull RatingBar ratingBar,
      @NonNull AppCompatRatingBar ratingBarCompat, @NonNull RecyclerView listOne,
      @NonNull RecyclerView listTwo, @NonNull RecyclerView listThree,
      @NonNull ColorSwipeRefreshView swipeRefreshView,
      @NonNull ConstraintLayout rootContentLayout, @NonNull TextView nameText,
      @NonNull TextView emailText, @NonNull TextView phoneText, @NonNull TextView priceText,
      @NonNull TextView cityText, @NonNull TextView countryText, @NonNull TextView zipText,
      @NonNull TextView streetText, @NonNull TextView descriptionText,
      @NonNull TextView categoryText, @NonNull TextView statusText, @NonNull TextView dateText,
      @NonNull TextView amountText, @NonNull TextView totalText, @NonNull TextView discountText,
      @NonNull TextView taxText, @NonNull TextView balanceText, @NonNull TextView feeText,
      @NonNull TextView rateText, @NonNull View footerDivider) {
    this.rootView = rootView;
    this.searchField = searchField;
    this.logoImage = logoImage;
    this.photoImage = photoImage;
    this.avatarImage = avatarImage;
    this.bannerImage = bannerImage;
    this.thumbnailImage = thumbnailImage;
    this.coverImage = coverImage;
    this.badgeImage = badgeImage;
    this.markerImage = markerImage;
    this.arrowImage = arrowImage;
    this.flagImage = flagImage;
    this.actionButton = actionButton;
    this.statusImage = statusImage;
    this.trailingImage = trailingImage;
    this.sectionOneLayout = sectionOneLayout;
    this.cardOneLayout = cardOneLayout;
    this.sectionTwoLayout = sectionTwoLayout;
    this.cardTwoLayout = cardTwoLayout;
    this.sectionThreeLayout = sectionThreeLayout;
    this.cardThreeLayout = cardThreeLayout;
    this.cardFourLayout = cardFourLayout;
    this.cardFiveLayout = cardFiveLayout;
    this.rowOneLayout = rowOneLayout;
    this.rowTwoLayout = rowTwoLayout;
    this.rowThreeLayout = rowThreeLayout;
    this.headerLayout = headerLayout;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
    this.dividerSix = dividerSix;
    this.ratingBar = ratingBar;
    this.ratingBarCompat = ratingBarCompat;
    this.listOne = listOne;
    this.listTwo = listTwo;
    this.listThree = listThree;
    this.swipeRefreshView = swipeRefreshView;
    this.rootContentLayout = rootContentLayout;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.priceText = priceText;
    this.cityText = cityText;
    this.countryText = countryText;
    this.zipText = zipText;
    this.streetText = streetText;
    this.descriptionText = descriptionText;
    this.categoryText = categoryText;
    this.statusText = statusText;
    this.dateText = dateText;
    this.amountText = amountText;
    this.totalText = totalText;
    this.discountText = discountText;
    this.taxText = taxText;
    this.balanceText = balanceText;
    this.feeText = feeText;
    this.rateText = rateText;
    this.footerDivider = footerDivider;
  }

  /**
   * Returns the top view of the layout, either the one inflate created or the one passed to bind.
   */
  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater read the root's layout parameters against it, while false
    // keeps the root detached so the attach step below stays under this method's control.
    View root = inflater.inflate(Styles.form, parent, false);
    // With attachToParent true and a null parent, the addView call throws NullPointerException
    // before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so a layout missing a required child fails
    // here with bind's exception.
    return bind(root);
  }

  /**
   * Every child listed here is required. There is no optional view, so a layout variant lacking
   * any one of them cannot be bound.
   */
  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any null lookup breaks out of this labeled block and falls through to the error-reporting
    // lines after it. The normal path always leaves through the return at the end of the block.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id of the view
      // that was not found.
      id = Ids.searchField;
      // The generic lookup takes its type from the assignment. A view that exists under this id
      // but has a different class raises ClassCastException here, not the missing-view exception.
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = Ids.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = Ids.photoImage;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = Ids.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = Ids.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = Ids.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = Ids.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = Ids.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = Ids.markerImage;
      ImageView markerImage = ViewBindings.findChildViewById(rootView, id);
      if (markerImage == null) {
        break missingId;
      }

      id = Ids.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = Ids.flagImage;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = Ids.actionButton;
      ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = Ids.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = Ids.trailingImage;
      ImageView trailingImage = ViewBindings.findChildViewById(rootView, id);
      if (trailingImage == null) {
        break missingId;
      }

      // Layout containers are checked after the image views, and only containers found under these
      // ids are bound.
      id = Ids.sectionOneLayout;
      LinearLayout sectionOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionOneLayout == null) {
        break missingId;
      }

      id = Ids.cardOneLayout;
      ConstraintLayout cardOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardOneLayout == null) {
        break missingId;
      }

      id = Ids.sectionTwoLayout;
      LinearLayout sectionTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwoLayout == null) {
        break missingId;
      }

      id = Ids.cardTwoLayout;
      ConstraintLayout cardTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardTwoLayout == null) {
        break missingId;
      }

      id = Ids.sectionThreeLayout;
      LinearLayout sectionThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionThreeLayout == null) {
        break missingId;
      }

      id = Ids.cardThreeLayout;
      ConstraintLayout cardThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardThreeLayout == null) {
        break missingId;
      }

      id = Ids.cardFourLayout;
      ConstraintLayout cardFourLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardFourLayout == null) {
        break missingId;
      }

      id = Ids.cardFiveLayout;
      ConstraintLayout cardFiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardFiveLayout == null) {
        break missingId;
      }

      id = Ids.rowOneLayout;
      LinearLayout rowOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowOneLayout == null) {
        break missingId;
      }

      id = Ids.rowTwoLayout;
      LinearLayout rowTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowTwoLayout == null) {
        break missingId;
      }

      id = Ids.rowThreeLayout;
      LinearLayout rowThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowThreeLayout == null) {
        break missingId;
      }

      // The root is cast here, between the row and divider lookups. A root that is not a
      // ConstraintLayout therefore throws ClassCastException only if every earlier lookup
      // succeeded. Otherwise the missing-view exception comes first.
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      id = Ids.dividerOne;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = Ids.dividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = Ids.dividerThree;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = Ids.dividerFour;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      id = Ids.dividerFive;
      View dividerFive = ViewBindings.findChildViewById(rootView, id);
      if (dividerFive == null) {
        break missingId;
      }

      id = Ids.dividerSix;
      View dividerSix = ViewBindings.findChildViewById(rootView, id);
      if (dividerSix == null) {
        break missingId;
      }

      id = Ids.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The plain RatingBar and the AppCompatRatingBar are separate views under separate ids, and
      // both must be present.
      id = Ids.ratingBarCompat;
      AppCompatRatingBar ratingBarCompat = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarCompat == null) {
        break missingId;
      }

      id = Ids.listOne;
      RecyclerView listOne = ViewBindings.findChildViewById(rootView, id);
      if (listOne == null) {
        break missingId;
      }

      id = Ids.listTwo;
      RecyclerView listTwo = ViewBindings.findChildViewById(rootView, id);
      if (listTwo == null) {
        break missingId;
      }

      id = Ids.listThree;
      RecyclerView listThree = ViewBindings.findChildViewById(rootView, id);
      if (listThree == null) {
        break missingId;
      }

      id = Ids.swipeRefreshView;
      ColorSwipeRefreshView swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      // This container is a child found by id, distinct from the root and from headerLayout.
      id = Ids.rootContentLayout;
      ConstraintLayout rootContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootContentLayout == null) {
        break missingId;
      }

      // The text views follow, checked in the same order as their fields. The first absent one
      // decides which id the exception names.
      id = Ids.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = Ids.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = Ids.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = Ids.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = Ids.cityText;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = Ids.countryText;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = Ids.zipText;
      TextView zipText = ViewBindings.findChildViewById(rootView, id);
      if (zipText == null) {
        break missingId;
      }

      id = Ids.streetText;
      TextView streetText = ViewBindings.findChildViewById(rootView, id);
      if (streetText == null) {
        break missingId;
      }

      id = Ids.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = Ids.categoryText;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = Ids.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = Ids.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = Ids.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = Ids.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = Ids.discountText;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = Ids.taxText;
      TextView taxText = ViewBindings.findChildViewById(rootView, id);
      if (taxText == null) {
        break missingId;
      }

      id = Ids.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = Ids.feeText;
      TextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = Ids.rateText;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      // The last required lookup; reaching the return below means all the views listed before it
      // were found.
      id = Ids.footerDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and headerLayout refer to the
      // same instance.
      return new FormBinding((ConstraintLayout) rootView, searchField, logoImage, photoImage,
          avatarImage, bannerImage, thumbnailImage, coverImage, badgeImage, markerImage, arrowImage,
          flagImage, actionButton, statusImage, trailingImage, sectionOneLayout, cardOneLayout,
          sectionTwoLayout, cardTwoLayout, sectionThreeLayout, cardThreeLayout, cardFourLayout,
          cardFiveLayout, rowOneLayout, rowTwoLayout, rowThreeLayout, headerLayout, dividerOne,
          dividerTwo, dividerThree, dividerFour, dividerFive, dividerSix, ratingBar,
          ratingBarCompat, listOne, listTwo, listThree, swipeRefreshView, rootContentLayout,
          nameText, emailText, phoneText, priceText, cityText, countryText, zipText, streetText,
          descriptionText, categoryText, statusText, dateText, amountText, totalText, discountText,
          taxText, balanceText, feeText, rateText, footerDivider);
    }
    // Example: if the dateText lookup returned null, id still holds Ids.dateText, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is unchecked, so callers are not forced to handle it. It surfaces wherever bind
    // or inflate is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
