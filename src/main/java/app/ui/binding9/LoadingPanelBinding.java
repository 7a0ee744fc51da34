/*
 * Binds a loading panel layout with a LinearLayout root to nine child views: a divider, four
 * LinearLayout sections, three TextViews and a DotLoader. inflate builds the tree from
 * LayoutIds.loadingPanel and calls bind. bind walks the ids in a fixed order and keeps the current
 * one in id, so the first absent view can be reported by name. The binding is constructed only
 * after every lookup succeeds, so a partly filled binding is never returned.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.go.evrazo.smartcity.jaki.widget.DotLoader;
import app.res5.LayoutIds;
import app.res5.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class LoadingPanelBinding {
  private final LinearLayout rootView;

  public final View dividerView;

  public final LinearLayout layoutOne;

  public final LinearLayout layoutTwo;

  public final LinearLayout layoutThree;

  public final TextView textOne;

  public final TextView textTwo;

  public final DotLoader loader;

  public final TextView textThree;

  public final LinearLayout footerLayout;

  private LoadingPanelBinding(LinearLayout rootView, View dividerView,
      LinearLayout layoutOne, LinearLayout layoutTwo,
      LinearLayout layoutThree, TextView textOne, TextView textTwo,
      DotLoader loader, TextView textThree,
      LinearLayout footerLayout) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.loader = loader;
    this.textThree = textThree;
    this.footerLayout = footerLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static LoadingPanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is added to the parent separately when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.loadingPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoadingPanelBinding bind(View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Nine lookups run in order. On a failure the exception text is the fixed prefix followed by
    // the resource name of the current id. For example, if every view but the loader is present,
    // the message names the dotLoaderId entry.
    missingId: {
      id = ViewIds.dividerId;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.firstSectionId;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = ViewIds.secondSectionId;
      LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = ViewIds.thirdSectionId;
      LinearLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = ViewIds.captionId;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ViewIds.detailTextId;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ViewIds.dotLoaderId;
      // findChildViewById is generic, so the cast to DotLoader happens at this assignment. A view
      // of another class under this id throws ClassCastException here rather than taking the
      // missing-view path.
      DotLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = ViewIds.statusTextId;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = ViewIds.actionRowId;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several parameters share a
      // type, such as the three section layouts and the three texts, so swapping two of them would
      // still compile but would wire the wrong views.
      return new LoadingPanelBinding((LinearLayout) rootView, dividerView, layoutOne, layoutTwo,
          layoutThree, textOne, textTwo, loader, textThree, footerLayout);
    }
    // The resource name is looked up only on the failure path, so successful binds do no string
    // work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
