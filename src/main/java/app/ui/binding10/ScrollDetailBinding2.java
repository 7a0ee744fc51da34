/*
 * Binds a detail screen whose root is a NestedScrollView containing one LinearLayout and nineteen
 * TextViews. Callers pass an already-inflated tree to bind and reach the children through the
 * public fields, while the root is held privately. bind checks twenty ids in a fixed order, builds
 * the binding once all are present, and otherwise throws a NullPointerException naming the first
 * id that was absent.
 */
package app.ui.binding10;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ScrollDetailBinding2 {
  /**
   * The NestedScrollView root passed to bind.
   */
  private final NestedScrollView rootView;

  public final TextView actionView;

  public final TextView authorView;

  public final TextView categoryView;

  public final TextView contactView;

  public final TextView dateView;

  public final TextView descriptionView;

  public final LinearLayout detailsLayout;

  public final TextView footerView;

  public final TextView locationView;

  public final TextView priceView;

  public final TextView ratingView;

  public final TextView reportView;

  public final TextView reviewCountView;

  public final TextView saveView;

  public final TextView shareView;

  public final TextView statusView;

  public final TextView subtitleView;

  public final TextView tagsView;

  public final TextView timeView;

  public final TextView titleView;

  /**
   * Stores each view exactly as given; bind is the only caller in this class and reaches it only
   * after every lookup returned non-null.
   */
  private ScrollDetailBinding2(NestedScrollView rootView, TextView actionView, TextView authorView,
      TextView categoryView, TextView contactView, TextView dateView, TextView descriptionView,
      LinearLayout detailsLayout, TextView footerView, TextView locationView, TextView priceView,
      TextView ratingView, TextView reportView, TextView reviewCountView, TextView saveView,
      TextView shareView, TextView statusView, TextView subtitleView, TextView tagsView,
      TextView timeView, TextView titleView) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.authorView = authorView;
    this.categoryView = categoryView;
    this.contactView = contactView;
    this.dateView = dateView;
    this.descriptionView = descriptionView;
    this.detailsLayout = detailsLayout;
    this.footerView = footerView;
    this.locationView = locationView;
    this.priceView = priceView;
    this.ratingView = ratingView;
    this.reportView = reportView;
    this.reviewCountView = reviewCountView;
    this.saveView = saveView;
    this.shareView = shareView;
    this.statusView = statusView;
    this.subtitleView = subtitleView;
    this.tagsView = tagsView;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  /**
   * Lookups run from titleText through statusText, then detailsLayout, then footerText, shareText,
   * saveText, reportText, contactText and actionText; id is set before each, so the id left in
   * place on exit is the one that failed. For example, with every view present except shareText,
   * nothing after it is tried and the message names shareText.
   */
  public static ScrollDetailBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.titleText;
      // findChildViewById looks among the root's children and their subtrees, not at the root
      // itself, and yields null instead of throwing when the id is absent.
      TextView titleView = ViewBindings.<TextView>findChildViewById(rootView, id);
      // Each nesting level adds one required view; the binding is created only in the innermost
      // branch, so a partially filled instance is never built.
      if (titleView != null) {
        id = ViewIds.subtitleText;
        TextView subtitleView = ViewBindings.<TextView>findChildViewById(rootView, id);
        if (subtitleView != null) {
          id = ViewIds.dateText;
          TextView dateView = ViewBindings.<TextView>findChildViewById(rootView, id);
          if (dateView != null) {
            id = ViewIds.timeText;
            TextView timeView = ViewBindings.<TextView>findChildViewById(rootView, id);
            if (timeView != null) {
              id = ViewIds.locationText;
              TextView locationView = ViewBindings.<TextView>findChildViewById(rootView, id);
              if (locationView != null) {
                id = ViewIds.descriptionText;
                TextView descriptionView = ViewBindings.<TextView>findChildViewById(rootView, id);
                if (descriptionView != null) {
                  id = ViewIds.priceText;
                  TextView priceView = ViewBindings.<TextView>findChildViewById(rootView, id);
                  if (priceView != null) {
                    id = ViewIds.ratingText;
                    TextView ratingView = ViewBindings.<TextView>findChildViewById(rootView, id);
                    if (ratingView != null) {
                      // Checked right after ratingText; if ratingText is missing, reviewCountText
                      // and every later id are never looked up.
                      id = ViewIds.reviewCountText;
                      TextView reviewCountView = ViewBindings.<TextView>findChildViewById(rootView, id);
                      if (reviewCountView != null) {
                        id = ViewIds.authorText;
                        TextView authorView = ViewBindings.<TextView>findChildViewById(rootView, id);
                        if (authorView != null) {
                          id = ViewIds.categoryText;
                          TextView categoryView = ViewBindings.<TextView>findChildViewById(rootView, id);
                          if (categoryView != null) {
                            id = ViewIds.tagsText;
                            TextView tagsView = ViewBindings.<TextView>findChildViewById(rootView, id);
                            if (tagsView != null) {
                              id = ViewIds.statusText;
                              TextView statusView = ViewBindings.<TextView>findChildViewById(rootView, id);
                              if (statusView != null) {
                                id = ViewIds.detailsLayout;
                                // The only non-TextView lookup; the type argument is only checked
                                // where the result is assigned, so a view with this id that is not
                                // a LinearLayout fails with ClassCastException here rather than
                                // reaching the missing-id message.
                                LinearLayout detailsLayout = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
                                if (detailsLayout != null) {
                                  id = ViewIds.footerText;
                                  TextView footerView = ViewBindings.<TextView>findChildViewById(rootView, id);
                                  if (footerView != null) {
                                    id = ViewIds.shareText;
                                    TextView shareView = ViewBindings.<TextView>findChildViewById(rootView, id);
                                    if (shareView != null) {
                                      id = ViewIds.saveText;
                                      TextView saveView = ViewBindings.<TextView>findChildViewById(rootView, id);
                                      if (saveView != null) {
                                        id = ViewIds.reportText;
                                        TextView reportView = ViewBindings.<TextView>findChildViewById(rootView, id);
                                        if (reportView != null) {
                                          id = ViewIds.contactText;
                                          TextView contactView = ViewBindings.<TextView>findChildViewById(rootView, id);
                                          if (contactView != null) {
                                            id = ViewIds.actionText;
                                            TextView actionView = ViewBindings.<TextView>findChildViewById(rootView, id);
                                            if (actionView != null) {
                                              // Arguments follow the constructor's alphabetical
                                              // parameter order, not the lookup order, and all but
                                              // detailsLayout are TextView, so a swapped pair
                                              // still compiles and silently crosses two fields.
                                              return new ScrollDetailBinding2((NestedScrollView) rootView, actionView,
                                                  authorView, categoryView, contactView, dateView, descriptionView,
                                                  detailsLayout, footerView, locationView, priceView, ratingView,
                                                  reportView, reviewCountView, saveView, shareView, statusView,
                                                  subtitleView, tagsView, timeView, titleView);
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
    }
    // Reached only by leaving the labeled block without returning; getResourceName resolves id to
    // its full resource name and would itself throw if the id were not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  
}
