/*
 * Binds StringResIds.item_swipelist_signalemen, a NestedScrollView root with three LinearLayout
 * sections under ViewIds.layoutFirst, layoutSecond and layoutThird. inflate builds the tree, adds
 * it to the parent if asked, and calls bind. bind looks the sections up in that order and throws a
 * NullPointerException naming the first one missing. A layout lacking several sections therefore
 * reports only the earliest.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import app.res7.StringResIds;
import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ThreePanelScrollBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout firstSection;

  @NonNull
  public final LinearLayout secondSection;

  @NonNull
  public final LinearLayout thirdSection;

  private ThreePanelScrollBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout firstSection, @NonNull LinearLayout secondSection,
      @NonNull LinearLayout thirdSection) {
    this.rootView = rootView;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreePanelScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The attach is done below with addView and needs a
    // non-null parent.
    View root = inflater.inflate(StringResIds.item_swipelist_signalemen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreePanelScrollBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup reports the missing view.
    int id;
    missingId: {
      id = ViewIds.layoutFirst;
      // Sections are searched in the descendants of the scroll view. A root that is not a
      // ViewGroup makes this first lookup return null.
      LinearLayout firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = ViewIds.layoutSecond;
      LinearLayout secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      id = ViewIds.layoutThird;
      LinearLayout thirdSection = ViewBindings.findChildViewById(rootView, id);
      if (thirdSection == null) {
        break missingId;
      }

      // NestedScrollView is the root type getRoot exposes. Another root class throws
      // ClassCastException after all three sections were found.
      return new ThreePanelScrollBinding((NestedScrollView) rootView, firstSection, secondSection,
          thirdSection);
    }
    // Example: with only layoutThird absent, id holds ViewIds.layoutThird here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
