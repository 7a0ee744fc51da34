/*
 * Binds a list screen whose root is a SwipeRefreshLayout. The screen holds a header with icon and
 * texts, a body with a RecyclerView and loading bar, error and retry texts, a ViewSwitcher and a
 * state area. inflate builds the tree from LayoutIdRes.swipeList and passes it to bind. bind
 * resolves nineteen children by id in a fixed order and takes swipeRefresh from the root itself.
 * It returns one immutable binding or throws naming the first child it could not find.
 */
package app.ui.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.view.LayoutIdRes;
import app.res.view.ViewIdRes;
import androidx.viewbinding.ViewBindings;

public final class SwipeListBinding2 {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentContainerAppbar;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View spacerView;

  @NonNull
  public final ConstraintLayout contentContainerBody;

  @NonNull
  public final LinearLayout indicatorBodyAppbarBody;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView retryText;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final LinearLayout stateContainer;

  private SwipeListBinding2(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull LinearLayout contentContainerAppbar,
      @NonNull LinearLayout headerLayout, @NonNull View dividerView,
      @NonNull View spacerView, @NonNull ConstraintLayout contentContainerBody,
      @NonNull LinearLayout indicatorBodyAppbarBody, @NonNull RecyclerView itemList,
      @NonNull ProgressBar loadingBar, @NonNull TextView emptyText,
      @NonNull LinearLayout contentLayout, @NonNull TextView errorText,
      @NonNull TextView retryText, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ViewSwitcher viewSwitcher, @NonNull LinearLayout stateLayout,
      @NonNull ImageView stateIcon, @NonNull LinearLayout stateContainer) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.contentContainerAppbar = contentContainerAppbar;
    this.headerLayout = headerLayout;
    this.dividerView = dividerView;
    this.spacerView = spacerView;
    this.contentContainerBody = contentContainerBody;
    this.indicatorBodyAppbarBody = indicatorBodyAppbarBody;
    this.itemList = itemList;
    this.loadingBar = loadingBar;
    this.emptyText = emptyText;
    this.contentLayout = contentLayout;
    this.errorText = errorText;
    this.retryText = retryText;
    this.swipeRefresh = swipeRefresh;
    this.viewSwitcher = viewSwitcher;
    this.stateLayout = stateLayout;
    this.stateIcon = stateIcon;
    this.stateContainer = stateContainer;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives the SwipeRefreshLayout root; attachment,
    // when requested, goes through addView and needs a non-null parent.
    View root = inflater.inflate(LayoutIdRes.swipeList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeListBinding2 bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null, so the error always names the
      // earliest missing id in this sequence, regardless of how many others are absent.
      id = ViewIdRes.icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // Field names do not follow the ids: subtitleText is read from headline, and titleText
      // from title.
      id = ViewIdRes.headline;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIdRes.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIdRes.contentContainer;
      LinearLayout contentContainerAppbar = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerAppbar == null) {
        break missingId;
      }

      id = ViewIdRes.section;
      // The section id is bound as a LinearLayout here, while CardFullBinding binds the same id as
      // a plain View; a non-LinearLayout in this layout therefore throws ClassCastException
      // instead of the missing-id error.
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIdRes.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIdRes.emptyView;
      // spacerView is read from the emptyView id and kept as a plain View, so any widget type
      // there is accepted.
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = ViewIdRes.bodyContainer;
      // bodyContainer must be a ConstraintLayout in this layout, matching how NestedDetailBinding
      // binds the same id.
      ConstraintLayout contentContainerBody = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerBody == null) {
        break missingId;
      }

      id = ViewIdRes.indicatorBody;
      LinearLayout indicatorBodyAppbarBody = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBodyAppbarBody == null) {
        break missingId;
      }

      id = ViewIdRes.list;
      // The RecyclerView comes from the list id, not recyclerList as in the ColorSwipe bindings.
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = ViewIdRes.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // emptyText is read from infoText.
      id = ViewIdRes.infoText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = ViewIdRes.confirmContainer;
      // contentLayout is read from the confirmContainer id.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIdRes.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = ViewIdRes.retryText;
      TextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      // swipeRefresh is the root itself, so it and getRoot return the same object; this cast sits
      // after fifteen lookups, so a root of another type is noticed only once those children were
      // found.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = ViewIdRes.viewSwitcher;
      // A ViewSwitcher typed variable casts the found view; a different widget under this id fails
      // with ClassCastException.
      ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      id = ViewIdRes.stateLayout;
      LinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = ViewIdRes.stateIcon;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = ViewIdRes.stateContainer;
      LinearLayout stateContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }

      // All nineteen children were found and the root is already known to be a SwipeRefreshLayout,
      // so this constructor call cannot fail on a cast.
      return new SwipeListBinding2((SwipeRefreshLayout) rootView, iconView, subtitleText,
          titleText, contentContainerAppbar, headerLayout,
          dividerView, spacerView, contentContainerBody, indicatorBodyAppbarBody,
          itemList, loadingBar, emptyText, contentLayout, errorText, retryText,
          swipeRefresh, viewSwitcher, stateLayout, stateIcon, stateContainer);
    }
    // id still holds the id of the lookup that broke out, for example ViewIdRes.stateContainer
    // when only the last child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
