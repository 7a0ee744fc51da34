/*
 * Binds the title_subtitle layout's two TextViews under a LinearLayout root. inflate inflates
 * StringResIds.title_subtitle without attaching, adds it to the parent if asked, and calls bind.
 * bind resolves title_text and then subtitle_text, and throws an exception naming whichever is
 * missing first.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.res7.StringResIds;
import app.res7.ViewIds;

public final class TitleSubtitleBinding {

  private final LinearLayout rootView;

  /**
   * Holds the view found under ViewIds.title_text.
   */
  public final TextView firstText;

  /**
   * Holds the view found under ViewIds.subtitle_text.
   */
  public final TextView secondText;

  private TitleSubtitleBinding(LinearLayout rootView, TextView firstText, TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static TitleSubtitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(StringResIds.title_subtitle, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TitleSubtitleBinding bind(View rootView) {
    int id;
    // With only two lookups, the exception names title_text if that view is absent, and otherwise
    // subtitle_text.
    missingId: {
      id = ViewIds.title_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.subtitle_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Both children exist by here. The remaining failure is a non-LinearLayout root.
      return new TitleSubtitleBinding((LinearLayout) rootView, firstText, secondText);
    }
    // Missing required view with ID:
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
        .getResourceName(id)));
  }
}
