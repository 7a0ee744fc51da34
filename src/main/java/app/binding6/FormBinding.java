/*
 * Wraps a form layout whose LinearLayout root holds three labels, three text inputs, a caption, a
 * button, a footnote and an image, so callers reach each child through a typed final field instead
 * of repeated ID lookups. inflate builds the tree from R.layout.calviza_form, optionally attaches
 * it, and hands it to bind. bind looks up all ten children by ID and either returns a fully
 * populated instance or throws, naming the first ID it could not find. Because the constructor is
 * private, every instance comes from bind, so no field is ever null.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class FormBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button submit;

  @NonNull
  public final EditText inputOne;

  @NonNull
  public final EditText inputThree;

  @NonNull
  public final EditText inputTwo;

  /**
   * Bound to the view with ID R.id.note, so the field name and the layout ID differ.
   */
  @NonNull
  public final TextView caption;

  /**
   * Bound to the view with ID R.id.message.
   */
  @NonNull
  public final TextView footnote;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  /**
   * Bound to the view with ID R.id.icon.
   */
  @NonNull
  public final ImageView logo;

  /**
   * Arguments are positional and several share a type, so swapping two EditText or TextView
   * arguments still compiles but binds the wrong views. bind passes them in this declared order,
   * not in its lookup order.
   */
  private FormBinding(@NonNull final LinearLayout root, @NonNull final Button submit,
      @NonNull final EditText inputOne, @NonNull final EditText inputThree,
      @NonNull final EditText inputTwo, @NonNull final TextView caption,
      @NonNull final TextView footnote, @NonNull final TextView labelOne,
      @NonNull final TextView labelThree, @NonNull final TextView labelTwo,
      @NonNull final ImageView logo) {
    this.root = root;
    this.submit = submit;
    this.inputOne = inputOne;
    this.inputThree = inputThree;
    this.inputTwo = inputTwo;
    this.caption = caption;
    this.footnote = footnote;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.logo = logo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FormBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root while parent still supplies
    // layout parameters. Attaching here instead would return parent, and bind would then search
    // the wrong view.
    final View root = inflater.inflate(R.layout.calviza_form, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException before any
      // binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull final View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    // Each step stores its ID in id before searching, so breaking out of this block leaves id
    // naming exactly the missing view. For example, if label_one and label_two exist but
    // label_three does not, the exception reports label_three and the seven later IDs are never
    // checked.
    missingId: {
      id = R.id.label_one;
      final TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      final TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      final TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.input_one;
      final EditText inputOne = ViewBindings.findChildViewById(rootView, id);
      if (inputOne == null) {
        break missingId;
      }

      id = R.id.input_two;
      final EditText inputTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputTwo == null) {
        break missingId;
      }

      id = R.id.input_three;
      final EditText inputThree = ViewBindings.findChildViewById(rootView, id);
      if (inputThree == null) {
        break missingId;
      }

      id = R.id.note;
      final TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.submit;
      final Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.message;
      final TextView footnote = ViewBindings.findChildViewById(rootView, id);
      if (footnote == null) {
        break missingId;
      }

      id = R.id.icon;
      final ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root's type is checked last: the cast
      // throws ClassCastException if rootView is not a LinearLayout.
      return new FormBinding((LinearLayout) rootView, submit, inputOne, inputThree, inputTwo,
          caption, footnote, labelOne, labelThree, labelTwo, logo);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, which makes the
    // exception message readable.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
