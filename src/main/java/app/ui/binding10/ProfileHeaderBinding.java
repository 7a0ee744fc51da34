/*
 * Binds an already-inflated profile header whose root is a LinearLayout, exposing two nested
 * LinearLayouts, an avatar ImageView and twelve TextViews. It offers no inflate, so callers supply
 * a view tree built elsewhere and pass it to bind. bind resolves the fifteen children one after
 * another and constructs the binding only once all are found; the first absent id ends the search
 * and is reported by name in a NullPointerException.
 */
package app.ui.binding10;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ProfileHeaderBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned by getRoot.
   */
  private final LinearLayout rootView;

  public final TextView detailAccountView;

  public final TextView detailAddressView;

  public final ImageView detailAvatarView;

  public final TextView detailBioView;

  public final TextView detailEmailView;

  public final LinearLayout detailHeaderLayout;

  public final TextView detailJoinDateView;

  public final TextView detailLastActiveView;

  public final TextView detailLikesView;

  public final LinearLayout detailProfileSectionLayout;

  public final TextView detailStatsFollowerView;

  public final TextView detailStatsFollowingView;

  public final TextView detailStatsPostView;

  public final TextView detailUsernameView;

  public final TextView detailWebsiteView;

  private ProfileHeaderBinding(LinearLayout rootView, TextView detailAccountView, TextView detailAddressView,
      ImageView detailAvatarView, TextView detailBioView, TextView detailEmailView,
      LinearLayout detailHeaderLayout, TextView detailJoinDateView, TextView detailLastActiveView,
      TextView detailLikesView, LinearLayout detailProfileSectionLayout, TextView detailStatsFollowerView,
      TextView detailStatsFollowingView, TextView detailStatsPostView, TextView detailUsernameView,
      TextView detailWebsiteView) {
    this.rootView = rootView;
    this.detailAccountView = detailAccountView;
    this.detailAddressView = detailAddressView;
    this.detailAvatarView = detailAvatarView;
    this.detailBioView = detailBioView;
    this.detailEmailView = detailEmailView;
    this.detailHeaderLayout = detailHeaderLayout;
    this.detailJoinDateView = detailJoinDateView;
    this.detailLastActiveView = detailLastActiveView;
    this.detailLikesView = detailLikesView;
    this.detailProfileSectionLayout = detailProfileSectionLayout;
    this.detailStatsFollowerView = detailStatsFollowerView;
    this.detailStatsFollowingView = detailStatsFollowingView;
    this.detailStatsPostView = detailStatsPostView;
    this.detailUsernameView = detailUsernameView;
    this.detailWebsiteView = detailWebsiteView;
  }

  /**
   * Lookup order is detailHeader, avatar, profileSection, then the text ids, and id is reassigned
   * before each one; if everything through statusText is present but saveText is missing, the
   * block is left with id equal to saveText and that resource name goes into the message.
   */
  public static ProfileHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.detailHeader;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, and returns null rather than throwing when nothing matches, which is what
      // lets each if fall through to the error path.
      LinearLayout detailHeaderLayout = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (detailHeaderLayout != null) {
        id = ViewIds.avatar;
        ImageView detailAvatarView = ViewBindings.<ImageView>findChildViewById(rootView, id);
        if (detailAvatarView != null) {
          id = ViewIds.profileSection;
          LinearLayout detailProfileSectionLayout = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
          if (detailProfileSectionLayout != null) {
            // The text fields are filled from ids whose names differ from theirs:
            // detailUsernameView from subtitleText, detailEmailView from timeText,
            // detailAccountView from descriptionText, detailAddressView from ratingText,
            // detailBioView from authorText, detailWebsiteView from categoryText.
            id = ViewIds.subtitleText;
            TextView detailUsernameView = ViewBindings.<TextView>findChildViewById(rootView, id);
            if (detailUsernameView != null) {
              id = ViewIds.timeText;
              TextView detailEmailView = ViewBindings.<TextView>findChildViewById(rootView, id);
              if (detailEmailView != null) {
                id = ViewIds.descriptionText;
                TextView detailAccountView = ViewBindings.<TextView>findChildViewById(rootView, id);
                if (detailAccountView != null) {
                  id = ViewIds.ratingText;
                  TextView detailAddressView = ViewBindings.<TextView>findChildViewById(rootView, id);
                  if (detailAddressView != null) {
                    id = ViewIds.authorText;
                    TextView detailBioView = ViewBindings.<TextView>findChildViewById(rootView, id);
                    if (detailBioView != null) {
                      id = ViewIds.categoryText;
                      TextView detailWebsiteView = ViewBindings.<TextView>findChildViewById(rootView, id);
                      if (detailWebsiteView != null) {
                        id = ViewIds.tagsText;
                        // Likewise the three stats views come from tagsText, statusText and
                        // saveText, detailLikesView from reportText, detailJoinDateView from
                        // contactText and detailLastActiveView from actionText.
                        TextView detailStatsFollowerView = ViewBindings.<TextView>findChildViewById(rootView, id);
                        if (detailStatsFollowerView != null) {
                          id = ViewIds.statusText;
                          TextView detailStatsFollowingView = ViewBindings.<TextView>findChildViewById(rootView, id);
                          if (detailStatsFollowingView != null) {
                            id = ViewIds.saveText;
                            TextView detailStatsPostView = ViewBindings.<TextView>findChildViewById(rootView, id);
                            if (detailStatsPostView != null) {
                              id = ViewIds.reportText;
                              TextView detailLikesView = ViewBindings.<TextView>findChildViewById(rootView, id);
                              if (detailLikesView != null) {
                                id = ViewIds.contactText;
                                TextView detailJoinDateView = ViewBindings.<TextView>findChildViewById(rootView, id);
                                if (detailJoinDateView != null) {
                                  id = ViewIds.actionText;
                                  TextView detailLastActiveView = ViewBindings.<TextView>findChildViewById(rootView, id);
                                  if (detailLastActiveView != null) {
                                    // Twelve of the arguments are TextView, so a misordered pair
                                    // still compiles and silently swaps which view a field points
                                    // to; the constructor order is alphabetical by field name, not
                                    // the lookup order.
                                    return new ProfileHeaderBinding((LinearLayout) rootView, detailAccountView, detailAddressView, detailAvatarView, detailBioView, detailEmailView, detailHeaderLayout, detailJoinDateView, detailLastActiveView, detailLikesView, detailProfileSectionLayout, detailStatsFollowerView, detailStatsFollowingView, detailStatsPostView, detailUsernameView, detailWebsiteView);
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
    // Reached only when a lookup returned null; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
