/*
 * Binds a scrolling panel layout, rooted in a ScrollView, to four frames and one text view.
 * inflate passes the new tree to bind, which looks up the five children in order and throws naming
 * the first missing one.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.resources5.LayoutIds;
import app.resources5.ViewIds;

public final class ScrollPanelBinding {
  /**
   * A ScrollView holds a single direct child, so the bound views are found deeper, which
   * findChildViewById handles because it searches all descendants.
   */
  private final ScrollView rootView;

  public final FrameLayout panelFirstFrame;

  public final FrameLayout panelSecondFrame;

  public final FrameLayout panelThirdFrame;

  public final FrameLayout panelFourthFrame;

  public final TextView panelText;

  private ScrollPanelBinding(ScrollView rootView, FrameLayout panelFirstFrame,
      FrameLayout panelSecondFrame, FrameLayout panelThirdFrame,
      FrameLayout panelFourthFrame, TextView panelText) {
    this.rootView = rootView;
    this.panelFirstFrame = panelFirstFrame;
    this.panelSecondFrame = panelSecondFrame;
    this.panelThirdFrame = panelThirdFrame;
    this.panelFourthFrame = panelFourthFrame;
    this.panelText = panelText;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static ScrollPanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the optional addView below is the only attach point.
    View root = inflater.inflate(LayoutIds.scrollPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is four frames then the text; if the third frame is missing, two lookups succeed and id
   * ends as ViewIds.panelThirdFrame.
   */
  public static ScrollPanelBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.panelFirstFrame;
      FrameLayout panelFirstFrame = ViewBindings.findChildViewById(rootView, id);
      if (panelFirstFrame == null) {
        break missingId;
      }

      id = ViewIds.panelSecondFrame;
      FrameLayout panelSecondFrame = ViewBindings.findChildViewById(rootView, id);
      if (panelSecondFrame == null) {
        break missingId;
      }

      id = ViewIds.panelThirdFrame;
      FrameLayout panelThirdFrame = ViewBindings.findChildViewById(rootView, id);
      if (panelThirdFrame == null) {
        break missingId;
      }

      id = ViewIds.panelFourthFrame;
      FrameLayout panelFourthFrame = ViewBindings.findChildViewById(rootView, id);
      if (panelFourthFrame == null) {
        break missingId;
      }

      id = ViewIds.panelText;
      TextView panelText = ViewBindings.findChildViewById(rootView, id);
      if (panelText == null) {
        break missingId;
      }

      // Cast happens only after all five views are found, so a wrong root type shows as
      // ClassCastException.
      return new ScrollPanelBinding((ScrollView) rootView, panelFirstFrame, panelSecondFrame,
          panelThirdFrame, panelFourthFrame, panelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
