/*
 * Collects the nine required views of the form layout into one immutable holder. Only the
 * three-argument inflate is offered, so callers always choose the parent and the attach flag. bind
 * looks up the container, button, three texts, two inputs and two images in declaration order, and
 * stops at the first missing one with a NullPointerException that names its id. The root is cast
 * to LinearLayout only when the holder is constructed, after every lookup.
 */
package app.ui.binding5;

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

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class FormBinding {
    /**
     * The layout root, distinct from containerLayout, which is a descendant found by id.
     */
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout containerLayout;

    /**
     * Read from IdRes.formButton, not from an id called actionButton.
     */
    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final EditText firstInput;

    @NonNull
    public final EditText secondInput;

    @NonNull
    public final ImageView mainImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView messageText;

    /**
     * Private; bind supplies every argument after null-checking it.
     */
    private FormBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout containerLayout,
            @NonNull Button actionButton,
            @NonNull TextView titleText,
            @NonNull TextView descriptionText,
            @NonNull EditText firstInput,
            @NonNull EditText secondInput,
            @NonNull ImageView mainImage,
            @NonNull ImageView iconImage,
            @NonNull TextView messageText
    ) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.mainImage = mainImage;
        this.iconImage = iconImage;
        this.messageText = messageText;
    }

    @NonNull
    public static FormBinding bind(@NonNull View view) {
        // Lookups search only beneath the root, so containerLayout cannot be the root itself.
        int coreId = IdRes.containerLayout;
        LinearLayout containerLayout = ViewBindings.findChildViewById(view, coreId);
        if (containerLayout == null) {
            throw missingId(coreId, view);
        }

        // The field is actionButton but the id is formButton; keep this mapping in mind when
        // editing the layout.
        coreId = IdRes.formButton;
        Button actionButton = ViewBindings.findChildViewById(view, coreId);
        if (actionButton == null) {
            throw missingId(coreId, view);
        }

        coreId = IdRes.titleText;
        TextView titleText = ViewBindings.findChildViewById(view, coreId);
        if (titleText == null) {
            throw missingId(coreId, view);
        }

        coreId = IdRes.descriptionText;
        TextView descriptionText = ViewBindings.findChildViewById(view, coreId);
        if (descriptionText == null) {
            throw missingId(coreId, view);
        }

        // firstInput and secondInput are separate ids and are checked independently, so a layout
        // with only one input fails at the other.
        coreId = IdRes.firstInput;
        EditText firstInput = ViewBindings.findChildViewById(view, coreId);
        if (firstInput == null) {
            throw missingId(coreId, view);
        }

        coreId = IdRes.secondInput;
        EditText secondInput = ViewBindings.findChildViewById(view, coreId);
        if (secondInput == null) {
            throw missingId(coreId, view);
        }

        coreId = IdRes.mainImage;
        ImageView mainImage = ViewBindings.findChildViewById(view, coreId);
        if (mainImage == null) {
            throw missingId(coreId, view);
        }

        coreId = IdRes.iconImage;
        ImageView iconImage = ViewBindings.findChildViewById(view, coreId);
        if (iconImage == null) {
            throw missingId(coreId, view);
        }

        // Last lookup: a failure here still discards the eight views already found, and nothing is
        // returned.
        coreId = IdRes.messageText;
        TextView messageText = ViewBindings.findChildViewById(view, coreId);
        if (messageText == null) {
            throw missingId(coreId, view);
        }

        // The LinearLayout cast runs only after all nine lookups, so a wrong root type surfaces as
        // ClassCastException rather than as a missing id.
        return new FormBinding(
                (LinearLayout) view,
                containerLayout,
                actionButton,
                titleText,
                descriptionText,
                firstInput,
                secondInput,
                mainImage,
                iconImage,
                messageText
        );
    }

    @NonNull
    public static FormBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is used for layout params; attaching is handled separately below.
        View root = inflater.inflate(LayoutRes.form, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // If a child is missing, bind throws after the root has already been attached.
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    private static NullPointerException missingId(int id, @NonNull View view) {
        // The id is turned into its resource name for the message; an unresolvable id makes
        // getResourceName throw Resources.NotFoundException instead.
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
