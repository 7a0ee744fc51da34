/*
 * Builds and binds a screen layout whose FrameLayout root holds eight required children, among
 * them a RecyclerView and a ColorSwipeRefreshView. inflate creates the view from a layout resource
 * and hands it to bind. bind looks up each child by ID in order and throws on the first missing
 * one. getRoot exposes the root so callers can place it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.go.evrazo.smartcity.jaki.widget.ColorSwipeRefreshView;

import resource.ids.LayoutIds;
import resource.ids.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding {
  private final FrameLayout rootView;

  public final LinearLayout loadingLayout;

  public final LinearLayout contentLayout;

  public final FrameLayout errorLayout;

  public final LinearLayout toolbarLayout;

  public final RecyclerView recyclerView;

  public final ColorSwipeRefreshView swipeRefresh;

  public final TextView titleText;

  public final TextView subtitleText;

  private ListScreenBinding(FrameLayout rootView, LinearLayout loadingLayout,
      LinearLayout contentLayout, FrameLayout errorLayout, LinearLayout toolbarLayout,
      RecyclerView recyclerView, ColorSwipeRefreshView swipeRefresh, TextView titleText,
      TextView subtitleText) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.contentLayout = contentLayout;
    this.errorLayout = errorLayout;
    this.toolbarLayout = toolbarLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Returns the root given to bind. For inflate callers this is the inflated view, attached to the
   * parent only if that was requested.
   */
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params from the parent
    // without adding the view. Adding happens separately below.
    View root = inflater.inflate(LayoutIds.layoutFooter, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws NullPointerException.
      // bind runs after adding, so a missing child throws with the view already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListScreenBinding bind(View rootView) {
    int id;
    missingId: {
      // Each ID is assigned before its lookup, so on a break id names the view that was not found.
      id = ViewIds.idDivider;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = ViewIds.idPager;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.idButton;
      FrameLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = ViewIds.idList;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = ViewIds.idFooter;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.idName;
      // The generic lookup casts to the declared local type, so this ID must resolve to a
      // ColorSwipeRefreshView, not just any view.
      ColorSwipeRefreshView swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = ViewIds.idChipThree;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.idChipSixteen;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ListScreenBinding((FrameLayout) rootView, loadingLayout, contentLayout,
          errorLayout, toolbarLayout, recyclerView, swipeRefresh, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
