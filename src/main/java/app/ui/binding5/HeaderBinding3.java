/*
 * Holds typed references to the views of the form layout, whose root is a LinearLayout. inflate
 * creates that layout from LayoutRes.form, optionally attaches it to a parent and hands the root
 * to bind. bind looks up each required descendant by IdRes id, in the same order as the fields,
 * and either builds the holder or throws a NullPointerException naming the first id not found. The
 * fields are final and are set once in the private constructor, so the references never change
 * after bind returns, and getRootView gives back the root that was bound.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import app.resources3.IdRes;
import app.resources3.LayoutRes;

/**
 * Instances exist only through bind or inflate, so each field refers to a view that was present
 * when binding ran.
 */
public final class HeaderBinding3 {
  /**
   * The inflated or bound root; the same object is also exposed as linearLayout15.
   */
  private final LinearLayout rootView;

  /**
   * The view fields are public, so callers read them directly; they keep pointing at the views
   * found during bind.
   */
  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  public final TextView textView8;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ImageView imageView4;

  public final ImageView imageView5;

  public final ImageView imageView6;

  public final LinearLayout linearLayout1;

  public final LinearLayout linearLayout2;

  public final Button button1;

  public final Button button2;

  public final Button button3;

  public final EditText editText1;

  public final EditText editText2;

  public final EditText editText3;

  public final EditText editText4;

  public final TextView textView9;

  public final EditText editText5;

  public final EditText editText6;

  public final LinearLayout linearLayout3;

  public final LinearLayout linearLayout4;

  public final LinearLayout linearLayout5;

  public final LinearLayout linearLayout6;

  public final LinearLayout linearLayout7;

  public final LinearLayout linearLayout8;

  /**
   * Required like every other field, so a layout without this spinner cannot be bound at all.
   */
  public final Spinner spinner;

  public final EditText editText7;

  public final EditText editText8;

  public final LinearLayout linearLayout9;

  public final LinearLayout linearLayout10;

  public final LinearLayout linearLayout11;

  public final LinearLayout linearLayout12;

  public final LinearLayout linearLayout13;

  public final LinearLayout linearLayout14;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object
   * getRootView returns.
   */
  public final LinearLayout linearLayout15;

  public final LinearLayout linearLayout16;

  public final ImageView imageView7;

  public final ImageView imageView8;

  public final ImageView imageView9;

  public final LinearLayout linearLayout17;

  public final LinearLayout linearLayout18;

  /**
   * The argument order must match the order bind passes them. Many parameters share a type, so a
   * swap would still compile but would bind the wrong view to a field.
   */
  private HeaderBinding3(LinearLayout rootView, TextView textView1, TextView textView2,
      TextView textView3, TextView textView4, TextView textView5, TextView textView6,
      TextView textView7, TextView textView8, ImageView imageView1, ImageView imageView2,
      ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6,
      LinearLayout linearLayout1, LinearLayout linearLayout2, Button button1, Button button2,
      Button button3, EditText editText1, EditText editText2, EditText editText3, EditText editText4,
      TextView textView9, EditText editText5, EditText editText6, LinearLayout linearLayout3,
      LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6,
      LinearLayout linearLayout7, LinearLayout linearLayout8, Spinner spinner, EditText editText7,
      EditText editText8, LinearLayout linearLayout9, LinearLayout linearLayout10,
      LinearLayout linearLayout11, LinearLayout linearLayout12, LinearLayout linearLayout13,
      LinearLayout linearLayout14, LinearLayout linearLayout15, LinearLayout linearLayout16,
      ImageView imageView7, ImageView imageView8, ImageView imageView9, LinearLayout linearLayout17,
      LinearLayout linearLayout18) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.textView9 = textView9;
    this.editText5 = editText5;
    this.editText6 = editText6;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.spinner = spinner;
    this.editText7 = editText7;
    this.editText8 = editText8;
    this.linearLayout9 = linearLayout9;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.linearLayout12 = linearLayout12;
    this.linearLayout13 = linearLayout13;
    this.linearLayout14 = linearLayout14;
    this.linearLayout15 = linearLayout15;
    this.linearLayout16 = linearLayout16;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.linearLayout17 = linearLayout17;
    this.linearLayout18 = linearLayout18;
  }

  /**
   * Returns the root LinearLayout passed to bind, which is also the view inflate created.
   */
  public LinearLayout getRootView() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout and must contain every id below as a descendant. On the first
   * absent id the labeled block is left and the exception is thrown, so later ids are never looked
   * up.
   */
  public static HeaderBinding3 bind(View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // The labeled block lets each failed check jump straight to the error path with break,
    // skipping the return. The block ends normally only through return, so the code after it runs
    // only when a view is missing.
    missingId: {
      id = IdRes.form_text_view_1;
      // findChildViewById is generic and its result is cast to the declared type. A view of
      // another class under this id throws ClassCastException instead of returning null.
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = IdRes.form_text_view_2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = IdRes.form_text_view_3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = IdRes.form_text_view_4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = IdRes.form_text_view_5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = IdRes.form_text_view_6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = IdRes.form_text_view_7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = IdRes.form_text_view_8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // Image views are checked after all eight text views. A layout missing both form_text_view_8
      // and form_image_view_1 is reported as missing form_text_view_8, because the first failure
      // wins.
      id = IdRes.form_image_view_1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = IdRes.form_image_view_2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = IdRes.form_image_view_3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = IdRes.form_image_view_4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = IdRes.form_image_view_5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = IdRes.form_image_view_6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = IdRes.form_linear_layout_1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = IdRes.form_linear_layout_2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = IdRes.form_button_1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = IdRes.form_button_2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = IdRes.form_button_3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      // Each lookup reuses the shared id variable, so only the most recent assignment reaches the
      // error path.
      id = IdRes.form_edit_text_1;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = IdRes.form_edit_text_2;
      EditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = IdRes.form_edit_text_3;
      EditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = IdRes.form_edit_text_4;
      EditText editText4 = ViewBindings.findChildViewById(rootView, id);
      if (editText4 == null) {
        break missingId;
      }

      // textView9 is looked up between the edit texts, matching its place in the fields and
      // constructor; the order matters only for which missing id is reported.
      id = IdRes.form_text_view_9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = IdRes.form_edit_text_5;
      EditText editText5 = ViewBindings.findChildViewById(rootView, id);
      if (editText5 == null) {
        break missingId;
      }

      id = IdRes.form_edit_text_6;
      EditText editText6 = ViewBindings.findChildViewById(rootView, id);
      if (editText6 == null) {
        break missingId;
      }

      // The order of container lookups affects only which id is named when several are absent at
      // once.
      id = IdRes.form_linear_layout_3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = IdRes.form_linear_layout_4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = IdRes.form_linear_layout_5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = IdRes.form_linear_layout_6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = IdRes.form_linear_layout_7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = IdRes.form_linear_layout_8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      // A missing spinner reports IdRes.form_spinner, since id was set to it just before the
      // lookup.
      id = IdRes.form_spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = IdRes.form_edit_text_7;
      EditText editText7 = ViewBindings.findChildViewById(rootView, id);
      if (editText7 == null) {
        break missingId;
      }

      id = IdRes.form_edit_text_8;
      EditText editText8 = ViewBindings.findChildViewById(rootView, id);
      if (editText8 == null) {
        break missingId;
      }

      id = IdRes.form_linear_layout_9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = IdRes.form_linear_layout_10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = IdRes.form_linear_layout_11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = IdRes.form_linear_layout_12;
      LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = IdRes.form_linear_layout_13;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = IdRes.form_linear_layout_14;
      LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout14 == null) {
        break missingId;
      }

      // The root fills linearLayout15 with no id lookup and no null check. This cast throws
      // ClassCastException if the root is not a LinearLayout, even after all earlier lookups
      // succeeded.
      LinearLayout linearLayout15 = (LinearLayout) rootView;

      id = IdRes.form_linear_layout_16;
      LinearLayout linearLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout16 == null) {
        break missingId;
      }

      // These image views come after the root-based linearLayout15, so a failed cast there stops
      // binding before these lookups run.
      id = IdRes.form_image_view_7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = IdRes.form_image_view_8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = IdRes.form_image_view_9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = IdRes.form_linear_layout_17;
      LinearLayout linearLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout17 == null) {
        break missingId;
      }

      // Last required lookup; passing it means all 47 views looked up by id exist.
      id = IdRes.form_linear_layout_18;
      LinearLayout linearLayout18 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout18 == null) {
        break missingId;
      }

      // The root is cast again here. It is the same object as linearLayout15, so rootView and that
      // field always refer to one view.
      return new HeaderBinding3((LinearLayout) rootView, textView1, textView2, textView3, textView4,
          textView5, textView6, textView7, textView8, imageView1, imageView2, imageView3,
          imageView4, imageView5, imageView6, linearLayout1, linearLayout2, button1, button2,
          button3, editText1, editText2, editText3, editText4, textView9, editText5, editText6,
          linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8,
          spinner, editText7, editText8, linearLayout9, linearLayout10, linearLayout11,
          linearLayout12, linearLayout13, linearLayout14, linearLayout15, linearLayout16,
          imageView7, imageView8, imageView9, linearLayout17, linearLayout18);
    }
    // Reached only through break, with id still holding the failing id. getResourceName turns it
    // into a readable resource name for the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  public static HeaderBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind expects. When parent is given, it still supplies the layout parameters for that
    // root.
    View root = inflater.inflate(LayoutRes.form, parent, false);
    if (attachToParent) {
      // Attaching here keeps the inflated root as the view passed to bind. The view joins the
      // parent before bind runs, so a missing id throws after the view has already been added.
      parent.addView(root);
    }
    return bind(root);
  }
}
