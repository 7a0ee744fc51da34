/*
 * Binds the swipeList layout, whose root is a SwipeRefreshLayout, to twenty-one typed fields.
 * These include three RecyclerViews, a ViewSwitcher and a set of text, image and layout views.
 * inflate creates the tree, and bind performs twenty lookups in a fixed order, stopping at the
 * first missing view and naming its ID in a NullPointerException. innerRefresh is not looked up:
 * bind stores the root itself there, so innerRefresh and getRoot return the same object. Field
 * names often differ from their IDs, so bind is the reference for which view each field holds.
 */
package app.ui.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class SwipeListBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Filled from the listHeader ID.
   */
  @NonNull
  public final LinearLayout header;

  /**
   * Filled from the headerImage ID.
   */
  @NonNull
  public final ImageView avatar;

  /**
   * Filled from the content ID.
   */
  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final RecyclerView thirdList;

  @NonNull
  public final TextView emptyText;

  /**
   * The root itself, not a descendant; the same object getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout innerRefresh;

  /**
   * Filled from the listSwitcher ID.
   */
  @NonNull
  public final ViewSwitcher switcher;

  /**
   * Filled from the actions ID.
   */
  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView footerText;

  /**
   * Filled from the thumbnail ID.
   */
  @NonNull
  public final ImageView footerIcon;

  private SwipeListBinding(@NonNull final SwipeRefreshLayout rootView,
      @NonNull final LinearLayout header, @NonNull final ImageView avatar,
      @NonNull final ConstraintLayout topBar, @NonNull final ImageView logo,
      @NonNull final TextView titleText, @NonNull final TextView subtitleText,
      @NonNull final RecyclerView firstList, @NonNull final TextView labelOne,
      @NonNull final TextView labelTwo, @NonNull final TextView labelThree,
      @NonNull final RecyclerView secondList, @NonNull final TextView valueOne,
      @NonNull final TextView valueTwo, @NonNull final TextView valueThree,
      @NonNull final RecyclerView thirdList, @NonNull final TextView emptyText,
      @NonNull final SwipeRefreshLayout innerRefresh, @NonNull final ViewSwitcher switcher,
      @NonNull final LinearLayout footer, @NonNull final TextView footerText,
      @NonNull final ImageView footerIcon) {
    this.rootView = rootView;
    this.header = header;
    this.avatar = avatar;
    this.topBar = topBar;
    this.logo = logo;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstList = firstList;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.secondList = secondList;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.thirdList = thirdList;
    this.emptyText = emptyText;
    this.innerRefresh = innerRefresh;
    this.switcher = switcher;
    this.footer = footer;
    this.footerText = footerText;
    this.footerIcon = footerIcon;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is only used to build layout parameters, and addView below does the attaching.
    // attachToParent true with a null parent throws a NullPointerException there. Unlike some
    // other bindings, this class has no overload without a parent argument.
    final View root = inflater.inflate(LayoutIdRes.swipeList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sits inside the previous one's null check, so views after the first missing one
   * are never looked up. Adding a field means adding one more level in this chain and one more
   * constructor argument.
   */
  @NonNull
  public static SwipeListBinding bind(@NonNull final View rootView) {
    // id always holds the last looked-up view, so a failure reports that one.
    int id = ViewIdRes.listHeader;
    final LinearLayout header = ViewBindings.findChildViewById(rootView, id);
    if (header != null) {
      id = ViewIdRes.headerImage;
      final ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar != null) {
        id = ViewIdRes.content;
        // Assigning to ConstraintLayout casts the found view, so a different class under the
        // content ID throws ClassCastException here.
        final ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
        if (topBar != null) {
          id = ViewIdRes.logo;
          final ImageView logo = ViewBindings.findChildViewById(rootView, id);
          if (logo != null) {
            id = ViewIdRes.titleText;
            final TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
              id = ViewIdRes.subtitleText;
              final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
              if (subtitleText != null) {
                id = ViewIdRes.firstList;
                final RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
                if (firstList != null) {
                  id = ViewIdRes.labelOne;
                  final TextView labelOne = ViewBindings.findChildViewById(rootView, id);
                  if (labelOne != null) {
                    id = ViewIdRes.labelTwo;
                    final TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
                    if (labelTwo != null) {
                      id = ViewIdRes.labelThree;
                      final TextView labelThree = ViewBindings.findChildViewById(rootView, id);
                      if (labelThree != null) {
                        id = ViewIdRes.secondList;
                        final RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
                        if (secondList != null) {
                          id = ViewIdRes.valueOne;
                          final TextView valueOne = ViewBindings.findChildViewById(rootView, id);
                          if (valueOne != null) {
                            id = ViewIdRes.valueTwo;
                            final TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
                            if (valueTwo != null) {
                              id = ViewIdRes.valueThree;
                              final TextView valueThree = ViewBindings.findChildViewById(rootView, id);
                              if (valueThree != null) {
                                id = ViewIdRes.thirdList;
                                final RecyclerView thirdList = ViewBindings.findChildViewById(rootView, id);
                                if (thirdList != null) {
                                  id = ViewIdRes.emptyText;
                                  final TextView emptyText = ViewBindings.findChildViewById(rootView, id);
                                  if (emptyText != null) {
                                    // The root is cast here, before the last four lookups. A root
                                    // that is not a SwipeRefreshLayout therefore throws
                                    // ClassCastException even when switcher, footer, footerText or
                                    // footerIcon is also missing.
                                    final SwipeRefreshLayout innerRefresh = (SwipeRefreshLayout) rootView;
                                    id = ViewIdRes.listSwitcher;
                                    final ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
                                    if (switcher != null) {
                                      id = ViewIdRes.actions;
                                      final LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
                                      if (footer != null) {
                                        id = ViewIdRes.footerText;
                                        final TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                        if (footerText != null) {
                                          // Example: if every view except the one under thumbnail
                                          // is present, nineteen lookups succeed, id ends at the
                                          // thumbnail ID, and the exception names that ID.
                                          id = ViewIdRes.thumbnail;
                                          final ImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
                                          if (footerIcon != null) {
                                            // innerRefresh is passed twice, once as the private
                                            // root and once as the public field.
                                            return new SwipeListBinding(innerRefresh, header, avatar, topBar, logo, titleText, subtitleText, firstList, labelOne, labelTwo, labelThree, secondList, valueOne, valueTwo, valueThree, thirdList, emptyText, innerRefresh, switcher, footer, footerText, footerIcon);
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
