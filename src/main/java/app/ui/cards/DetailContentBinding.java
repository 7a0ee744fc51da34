/*
 * Binds the detailContent layout, whose root is a NestedScrollView, to fourteen fields. One of
 * those fields is a nested binding for an included sub-layout rather than a view. inflate creates
 * the tree, either detached through the one-argument overload or under a parent, and passes the
 * root to bind. bind performs fourteen lookups in a fixed order, each only after the previous one
 * returned a view, and throws a NullPointerException naming the first missing ID. The root is cast
 * to NestedScrollView only after all of them succeed.
 */
package app.ui.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.res.view.LayoutIdRes;
import app.res.view.ViewIdRes;
import androidx.viewbinding.ViewBindings;

public final class DetailContentBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout header;

  /**
   * Declared as a plain View, so any widget class under the divider ID is accepted. The narrower
   * fields instead throw ClassCastException when their ID holds a view of another class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView icon;

  /**
   * Holds the object NestedDetailBinding.bind returns for the view found under the statusInclude
   * ID, not that view itself.
   */
  @NonNull
  public final NestedDetailBinding statusInclude;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView author;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final ImageView thumbnail;

  private DetailContentBinding(@NonNull final NestedScrollView rootView,
      @NonNull final ImageView avatar, @NonNull final TextView title,
      @NonNull final LinearLayout header, @NonNull final View divider,
      @NonNull final ConstraintLayout content, @NonNull final ImageView icon,
      @NonNull final NestedDetailBinding statusInclude, @NonNull final LinearLayout footer,
      @NonNull final TextView subtitle, @NonNull final TextView price, @NonNull final TextView date,
      @NonNull final TextView author, @NonNull final LinearLayout actions,
      @NonNull final ImageView thumbnail) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.title = title;
    this.header = header;
    this.divider = divider;
    this.content = content;
    this.icon = icon;
    this.statusInclude = statusInclude;
    this.footer = footer;
    this.subtitle = subtitle;
    this.price = price;
    this.date = date;
    this.author = author;
    this.actions = actions;
    this.thumbnail = thumbnail;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailContentBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters against. The
    // returned root is not attached and must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailContentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout parameters here, and the addView below attaches the root.
    // attachToParent true with a null parent therefore fails with a NullPointerException at
    // addView.
    final View root = inflater.inflate(LayoutIdRes.detailContent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailContentBinding bind(@NonNull final View rootView) {
    // id always holds the last looked-up view, so a failure reports that one.
    int id = ViewIdRes.avatar;
    final ImageView avatar = ViewBindings.findChildViewById(rootView, id);
    if (avatar != null) {
      id = ViewIdRes.title;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title != null) {
        id = ViewIdRes.header;
        final LinearLayout header = ViewBindings.findChildViewById(rootView, id);
        if (header != null) {
          id = ViewIdRes.divider;
          final View divider = ViewBindings.findChildViewById(rootView, id);
          if (divider != null) {
            id = ViewIdRes.content;
            // Assignment to ConstraintLayout casts the found view. A different class under the
            // content ID throws ClassCastException before the later lookups run.
            final ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content != null) {
              id = ViewIdRes.icon;
              final ImageView icon = ViewBindings.findChildViewById(rootView, id);
              if (icon != null) {
                id = ViewIdRes.statusInclude;
                // The include is first found as a plain View. Its missing-view check is the same
                // as for the ordinary views around it.
                View statusInclude = ViewBindings.findChildViewById(rootView, id);
                if (statusInclude != null) {
                  // The nested bind runs before the remaining seven lookups. If one of those then
                  // fails, the nested binding already built is dropped along with the thrown
                  // exception.
                  final NestedDetailBinding statusIncludeBinding = NestedDetailBinding.bind(statusInclude);
                  id = ViewIdRes.footer;
                  final LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
                  if (footer != null) {
                    id = ViewIdRes.subtitle;
                    final TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                    if (subtitle != null) {
                      id = ViewIdRes.price;
                      final TextView price = ViewBindings.findChildViewById(rootView, id);
                      if (price != null) {
                        id = ViewIdRes.date;
                        final TextView date = ViewBindings.findChildViewById(rootView, id);
                        if (date != null) {
                          id = ViewIdRes.author;
                          final TextView author = ViewBindings.findChildViewById(rootView, id);
                          if (author != null) {
                            id = ViewIdRes.actions;
                            final LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
                            if (actions != null) {
                              id = ViewIdRes.thumbnail;
                              // Example: with every view present except the one under thumbnail,
                              // thirteen lookups succeed, id ends at the thumbnail ID, and the
                              // message names it.
                              final ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
                              if (thumbnail != null) {
                                // The NestedScrollView cast comes only after all fourteen lookups.
                                // A root of another type throws ClassCastException, not the
                                // missing-view error.
                                return new DetailContentBinding((NestedScrollView) rootView, avatar, title, header, divider, content, icon, statusIncludeBinding, footer, subtitle, price, date, author, actions, thumbnail);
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
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
