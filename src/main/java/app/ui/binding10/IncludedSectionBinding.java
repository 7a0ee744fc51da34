/*
 * Binds the included_section layout: a LinearLayout root, a nested section wrapped in its own
 * ScrollDetailBinding, and a content LinearLayout. bind first finds the section view, then binds
 * it through ScrollDetailBinding.bind, and only then looks for section_content_layout. If either
 * lookup gives null, it throws an exception naming that ID.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import app.res7.StringResIds;
import app.res7.ViewIds;

public final class IncludedSectionBinding {

  private final LinearLayout rootView;

  /**
   * Holds a binding object for the section view rather than the view itself.
   */
  public final ScrollDetailBinding section;

  public final LinearLayout contentLayout;

  private IncludedSectionBinding(LinearLayout rootView, ScrollDetailBinding section,
      LinearLayout contentLayout) {
    this.rootView = rootView;
    this.section = section;
    this.contentLayout = contentLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static IncludedSectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(StringResIds.included_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludedSectionBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.section;
      // Fetched as a plain View because only the nested binding needs its concrete type.
      View section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }
      // Anything ScrollDetailBinding.bind throws propagates from here, before
      // section_content_layout is checked.
      ScrollDetailBinding binding_section = ScrollDetailBinding.bind(section);

      id = ViewIds.section_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root cast runs last, after both lookups and the nested bind have succeeded.
      return new IncludedSectionBinding((LinearLayout) rootView, binding_section, contentLayout);
    }
    // Missing required view with ID:
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
        .getResourceName(id)));
  }
}
