/*
 * Ties the views of one login layout to typed, final fields so callers reach them without repeated
 * lookups. inflate creates the view tree from LayoutResIds.layoutResLowerV and hands it to bind.
 * bind resolves each required child by id, then either builds the holder or throws naming the
 * first absent id. The root ConstraintLayout is reachable through getRoot and also through the
 * public container field, which bind fills with that same object.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import app.res8.LayoutResIds;
import app.res8.ViewResIds;

public final class ItemLoginBinding {

    /**
     * Kept private and exposed through getRoot. bind assigns the same view to container, so both
     * references point at one object.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final ConstraintLayout form;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    private ItemLoginBinding(@NonNull ConstraintLayout root,
            @NonNull Button loginButton,
            @NonNull ConstraintLayout form,
            @NonNull EditText passwordInput,
            @NonNull ImageView logoImage,
            @NonNull ConstraintLayout container,
            @NonNull TextView titleText,
            @NonNull TextView messageText) {
        this.root = root;
        this.loginButton = loginButton;
        this.form = form;
        this.passwordInput = passwordInput;
        this.logoImage = logoImage;
        this.container = container;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for it, but attaching waits
        // for the next step. When attachToParent is true, parent must be non-null or addView
        // throws a NullPointerException.
        View root = inflater.inflate(LayoutResIds.layoutResLowerV, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first stores its id in id, then breaks out of the missingId block on null, so
     * the throw below names the view that failed first. For example, with loginButton present but
     * no view for viewIdLowerV, id is viewIdLowerV when control leaves the block, and nothing
     * after form is searched.
     */
    @NonNull
    public static ItemLoginBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewResIds.viewIdLowerF;
            Button loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerV;
            ConstraintLayout form = ViewBindings.findChildViewById(rootView, id);
            if (form == null) {
                break missingId;
            }

            id = ViewResIds.viewIdUpperI;
            EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerF0;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerM1;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewResIds.viewIdUpperL1;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout for both root and container. A root of any
            // other type ends in a ClassCastException rather than the missing-view exception.
            return new ItemLoginBinding((ConstraintLayout) rootView, loginButton, form, passwordInput, logoImage, (ConstraintLayout) rootView, titleText, messageText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
