/*
 * Binds the map_screen layout, whose root is a RelativeLayout. It holds an osmdroid MapView, a
 * search field, two panels, a RecyclerView, a DotLoader and several icons and texts. The map
 * screen can be inflated detached through inflate, into a parent through inflateInto, or bound
 * from an existing view. bind resolves fifteen child IDs in a fixed order. It throws an exception
 * naming the first one that is missing, so every public field is non-null once a binding exists.
 */
package app.ui.binding10;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.res7.StringResIds;
import app.res7.ViewIds;
import id.go.evrazo.smartcity.jaki.widget.DotLoader;

import org.osmdroid.views.MapView;

public final class MapScreenBinding {

  /**
   * Unlike the other bindings here, the root is a RelativeLayout, and bind casts to that type.
   */
  private final RelativeLayout rootView;

  /**
   * Kept as a plain View because nothing in this binding needs a narrower type for it.
   */
  public final View overlay;

  public final ImageView thumbnail;

  public final Button actionButton;

  /**
   * An osmdroid MapView, so that library must be on the classpath for this binding to load.
   */
  public final MapView mapView;

  public final ImageButton closeButton;

  public final ImageView iconView;

  public final TextView titleText;

  public final ImageView iconTwo;

  public final EditText searchField;

  public final LinearLayout panelOne;

  public final LinearLayout panelTwo;

  public final RecyclerView recyclerList;

  public final TextView statusText;

  /**
   * Filled from ViewIds.image_view, the same ID other layouts bind as imageView or avatarImage.
   */
  public final ImageView emptyIcon;

  public final DotLoader loader;

  private MapScreenBinding(RelativeLayout rootView, View overlay, ImageView thumbnail,
      Button actionButton, MapView mapView, ImageButton closeButton, ImageView iconView,
      TextView titleText, ImageView iconTwo, EditText searchField, LinearLayout panelOne,
      LinearLayout panelTwo, RecyclerView recyclerList, TextView statusText, ImageView emptyIcon,
      DotLoader loader) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.thumbnail = thumbnail;
    this.actionButton = actionButton;
    this.mapView = mapView;
    this.closeButton = closeButton;
    this.iconView = iconView;
    this.titleText = titleText;
    this.iconTwo = iconTwo;
    this.searchField = searchField;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.recyclerList = recyclerList;
    this.statusText = statusText;
    this.emptyIcon = emptyIcon;
    this.loader = loader;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout attributes are not turned into layout params and nothing
   * is attached, so the caller must place the returned root itself.
   */
  public static MapScreenBinding inflate(LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }

  /**
   * parent may be null only if attachToParent is false. Otherwise addView is called on null.
   */
  public static MapScreenBinding inflateInto(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(StringResIds.map_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapScreenBinding bind(View rootView) {
    int id;
    // The order below decides which ID is reported when several are missing. If map_view and
    // loader are both absent, for example, only map_view is named.
    missingId: {
      id = ViewIds.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = ViewIds.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // Uses map_action_button, not the shared action_button ID that DetailItemBinding and
      // WebViewBinding look up.
      id = ViewIds.map_action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.map_view;
      // The implicit cast to MapView fails if the view under map_view has another type.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = ViewIds.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.map_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.second_icon;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = ViewIds.search_field;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = ViewIds.first_panel;
      LinearLayout panelOne = ViewBindings.findChildViewById(rootView, id);
      if (panelOne == null) {
        break missingId;
      }

      id = ViewIds.second_panel;
      LinearLayout panelTwo = ViewBindings.findChildViewById(rootView, id);
      if (panelTwo == null) {
        break missingId;
      }

      id = ViewIds.recycler_list;
      // Declared as the AndroidX RecyclerView, so the layout must use that class for this ID.
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = ViewIds.map_status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.image_view;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = ViewIds.loader;
      // Must be a DotLoader or subclass for the assignment to succeed.
      DotLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // All fifteen lookups succeeded by here. The root must be a RelativeLayout for this cast.
      return new MapScreenBinding((RelativeLayout) rootView, overlay, thumbnail, actionButton,
          mapView, closeButton, iconView, titleText, iconTwo, searchField, panelOne, panelTwo,
          recyclerList, statusText, emptyIcon, loader);
    }
    // Missing required view with ID:
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
        .getResourceName(id)));
  }
}
