/*
 * Binds the form layout, whose LinearLayout root holds a submit button, titles, a hint, images,
 * nested layouts, a radio group with two radio buttons and two text inputs. Only a three-argument
 * inflate exists, so callers pass a parent, or null with false. It inflates without attaching,
 * adds the root to the parent when asked, and calls bind. bind looks up each child by ID in a
 * fixed order and throws NullPointerException naming the first missing ID. Several fields are
 * found under form_-prefixed IDs that differ from their field names.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.res2.IdRes;
import app.res2.LayoutRes;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout {@link LayoutRes#form}.
 */
public final class FormBinding {

    /**
     * Same object as formLayout; bind casts the root once for formLayout and again when building
     * the instance.
     */
    private final LinearLayout rootView;

    public final Button submitButton;

    /**
     * Looked up under form_title_text, not title_text, so it does not collide with the title ID
     * used by DetailScrollBinding.
     */
    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView hintText;

    /**
     * Looked up under form_image.
     */
    public final ImageView imageView;

    public final LinearLayout sectionLayout;

    /**
     * Looked up under form_icon_image, separate from the IdRes.image ID used by ItemBinding and
     * CameraScreenBinding.
     */
    public final ImageView iconImage;

    public final TextView footerText;

    public final LinearLayout optionsLayout;

    /**
     * The root itself cast to LinearLayout, not a child found by ID.
     */
    public final LinearLayout formLayout;

    /**
     * The group and both radio buttons are each searched from the root. The binding does not check
     * that the buttons actually sit inside this group.
     */
    public final RadioGroup radioGroup;

    public final RadioButton firstRadio;

    public final RadioButton secondRadio;

    /**
     * inputOne and inputTwo are the two EditText fields, found under input_one and input_two.
     */
    public final EditText inputOne;

    public final EditText inputTwo;

    private FormBinding(
        final LinearLayout rootView,
        final Button submitButton,
        final TextView titleText,
        final TextView subtitleText,
        final TextView hintText,
        final ImageView imageView,
        final LinearLayout sectionLayout,
        final ImageView iconImage,
        final TextView footerText,
        final LinearLayout optionsLayout,
        final LinearLayout formLayout,
        final RadioGroup radioGroup,
        final RadioButton firstRadio,
        final RadioButton secondRadio,
        final EditText inputOne,
        final EditText inputTwo
    ) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.imageView = imageView;
        this.sectionLayout = sectionLayout;
        this.iconImage = iconImage;
        this.footerText = footerText;
        this.optionsLayout = optionsLayout;
        this.formLayout = formLayout;
        this.radioGroup = radioGroup;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
    }

    /**
     * Returns the LinearLayout root; the same object is exposed as formLayout.
     */
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Method for inflating {@link FormBinding} from layout {@link LayoutRes#form}.
     *
     * @param layoutInflater layout inflater
     * @param parent parent view
     * @param isAttachedToParent view is attached to parent immediately
     *
     * @return {@link FormBinding}
     */
    public static FormBinding inflate(
        final LayoutInflater layoutInflater,
        final ViewGroup parent,
        final boolean isAttachedToParent
    ) {
        // attachToRoot is false so the inflater returns the form root, while a non-null parent
        // still gives it layout params.
        final View rootView = layoutInflater.inflate(
            LayoutRes.form, parent, false);
        // parent must be non-null when isAttachedToParent is true, because addView is called on it
        // directly.
        if (isAttachedToParent) {
            parent.addView(rootView);
        }

        // bind performs all child checks, so a layout missing any required view fails here.
        return bind(rootView);
    }

    /**
     * Method for binding {@link FormBinding} to view.
     *
     * @param rootView layout root view
     *
     * @return {@link FormBinding}
     */
    public static FormBinding bind(final View rootView) {
        // Lookups run top to bottom, and the first null result throws with that ID's resource
        // name.
        int id;
        id = IdRes.submit_button;
        final Button submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = IdRes.form_title_text;
        final TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = IdRes.form_subtitle_text;
        final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = IdRes.hint_text;
        final TextView hintText = ViewBindings.findChildViewById(rootView, id);
        if (hintText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = IdRes.form_image;
        final ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = IdRes.section_layout;
        final LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
        if (sectionLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = IdRes.form_icon_image;
        final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = IdRes.footer_text;
        final TextView footerText = ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = IdRes.options_layout;
        final LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
        if (optionsLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Cast here, between the options_layout and radio_group lookups. A wrong root type
        // therefore fails with ClassCastException only after the first nine children were found.
        final LinearLayout formLayout = (LinearLayout)rootView;
        id = IdRes.radio_group;
        final RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
        if (radioGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = IdRes.first_radio;
        final RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
        if (firstRadio == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = IdRes.second_radio;
        final RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
        if (secondRadio == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = IdRes.input_one;
        final EditText inputOne = ViewBindings.findChildViewById(rootView, id);
        if (inputOne == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = IdRes.input_two;
        final EditText inputTwo = ViewBindings.findChildViewById(rootView, id);
        if (inputTwo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root is cast a second time for the rootView field; both casts yield the same object.
        return new FormBinding((LinearLayout)rootView, submitButton, titleText, subtitleText, hintText, imageView, sectionLayout, iconImage, footerText, optionsLayout, formLayout, radioGroup, firstRadio, secondRadio, inputOne, inputTwo);
    }
}
