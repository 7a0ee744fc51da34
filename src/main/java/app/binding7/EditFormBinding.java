/*
 * Binds the edit form layout, whose root is a SwipeRefreshLayout, to ten typed fields. inflate
 * creates the tree and hands it to bind, which resolves eight child IDs in order and casts the
 * root. The first absent child stops the walk and its ID is named in the exception.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.resources5.LayoutIds;
import app.resources5.ViewIds;

public final class EditFormBinding {
  private final SwipeRefreshLayout rootView;

  public final ImageView formImage;

  public final LinearLayout formFields;

  public final EditText formFirstInput;

  public final EditText formSecondInput;

  public final EditText formThirdInput;

  /**
   * Holds the root itself, so it is the same object that getRoot() returns.
   */
  public final SwipeRefreshLayout swipeForm;

  public final FrameLayout formFrame;

  public final ImageView formIcon;

  public final EditText formFourthInput;

  private EditFormBinding(SwipeRefreshLayout rootView, ImageView formImage,
      LinearLayout formFields, EditText formFirstInput, EditText formSecondInput,
      EditText formThirdInput, SwipeRefreshLayout swipeForm, FrameLayout formFrame,
      ImageView formIcon, EditText formFourthInput) {
    this.rootView = rootView;
    this.formImage = formImage;
    this.formFields = formFields;
    this.formFirstInput = formFirstInput;
    this.formSecondInput = formSecondInput;
    this.formThirdInput = formThirdInput;
    this.swipeForm = swipeForm;
    this.formFrame = formFrame;
    this.formIcon = formIcon;
    this.formFourthInput = formFourthInput;
  }

  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static EditFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching, if requested, happens on the next
    // lines.
    View root = inflater.inflate(LayoutIds.editForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is image, fields container, three inputs, frame, icon, fourth input; for example,
   * a missing formFrame leaves id at ViewIds.formFrame after five successful lookups and the root
   * cast.
   */
  public static EditFormBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.formImage;
      ImageView formImage = ViewBindings.findChildViewById(rootView, id);
      if (formImage == null) {
        break missingId;
      }

      id = ViewIds.formFields;
      LinearLayout formFields = ViewBindings.findChildViewById(rootView, id);
      if (formFields == null) {
        break missingId;
      }

      id = ViewIds.formFirstInput;
      EditText formFirstInput = ViewBindings.findChildViewById(rootView, id);
      if (formFirstInput == null) {
        break missingId;
      }

      id = ViewIds.formSecondInput;
      EditText formSecondInput = ViewBindings.findChildViewById(rootView, id);
      if (formSecondInput == null) {
        break missingId;
      }

      id = ViewIds.formThirdInput;
      EditText formThirdInput = ViewBindings.findChildViewById(rootView, id);
      if (formThirdInput == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a non-SwipeRefreshLayout root throws
      // ClassCastException only if the first five views are present.
      SwipeRefreshLayout swipeForm = (SwipeRefreshLayout) rootView;

      id = ViewIds.formFrame;
      FrameLayout formFrame = ViewBindings.findChildViewById(rootView, id);
      if (formFrame == null) {
        break missingId;
      }

      id = ViewIds.formIcon;
      ImageView formIcon = ViewBindings.findChildViewById(rootView, id);
      if (formIcon == null) {
        break missingId;
      }

      id = ViewIds.formFourthInput;
      EditText formFourthInput = ViewBindings.findChildViewById(rootView, id);
      if (formFourthInput == null) {
        break missingId;
      }

      return new EditFormBinding((SwipeRefreshLayout) rootView, formImage, formFields,
          formFirstInput, formSecondInput, formThirdInput, swipeForm, formFrame, formIcon,
          formFourthInput);
    }
    // id still holds the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
