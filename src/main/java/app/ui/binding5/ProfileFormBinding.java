/*
 * Binds the profile form: a NestedScrollView root holding a content LinearLayout, a nested app-bar
 * binding, an action button, a title, six EditText inputs and two text views. inflate builds the
 * tree from LayoutRes.profile_form and hands the root to bind. bind checks each required child in
 * a fixed order and builds the nested AppBarTextImageBinding from the toolbar view along the way.
 * The first missing child ends the process with an exception that names its ID.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.binding3.AppBarTextImageBinding;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class ProfileFormBinding {
    private final NestedScrollView rootView;

    public final LinearLayout content;

    /**
     * This is a nested binding, not a view. bind builds it from the view found under
     * IdRes.toolbar, before any of the later lookups run.
     */
    public final AppBarTextImageBinding toolbar;

    public final Button actionButton;

    public final TextView titleText;

    public final EditText nameInput;

    public final EditText emailInput;

    public final EditText phoneInput;

    public final EditText addressInput;

    public final EditText cityInput;

    public final EditText zipInput;

    public final TextView statusText;

    public final TextView footerText;

    private ProfileFormBinding(NestedScrollView rootView, LinearLayout content, AppBarTextImageBinding toolbar, Button actionButton, TextView titleText, EditText nameInput, EditText emailInput, EditText phoneInput, EditText addressInput, EditText cityInput, EditText zipInput, TextView statusText, TextView footerText) {
        this.rootView = rootView;
        this.content = content;
        this.toolbar = toolbar;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.zipInput = zipInput;
        this.statusText = statusText;
        this.footerText = footerText;
    }

    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent. The inflated root gets no layout parameters from a
     * parent and is not attached anywhere.
     */
    public static ProfileFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is never passed to the inflater. The root is added after inflating, so parent
     * must be non-null when attachToRoot is true.
     */
    public static ProfileFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(LayoutRes.profile_form, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileFormBinding bind(View rootView) {
        int id = IdRes.content;
        // Leaving this block early means a required view is missing.
        missing:
        {
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) break missing;
            id = IdRes.toolbar;
            // Fetched as a plain View because the typed wrapper for it is the nested binding built
            // on the next step, not a widget class.
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) break missing;
            // Runs only after the null check above. If the toolbar view is missing, the break
            // fires first and the nested bind is never called.
            AppBarTextImageBinding toolbar = AppBarTextImageBinding.bind(toolbarView);
            id = IdRes.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) break missing;
            // The title field comes from IdRes.form_title, so a missing-view message for it names
            // form_title.
            id = IdRes.form_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missing;
            id = IdRes.name_input;
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) break missing;
            id = IdRes.email_input;
            EditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) break missing;
            id = IdRes.phone_input;
            EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) break missing;
            id = IdRes.address_input;
            EditText addressInput = ViewBindings.findChildViewById(rootView, id);
            if (addressInput == null) break missing;
            id = IdRes.city_input;
            EditText cityInput = ViewBindings.findChildViewById(rootView, id);
            if (cityInput == null) break missing;
            id = IdRes.zip_input;
            EditText zipInput = ViewBindings.findChildViewById(rootView, id);
            if (zipInput == null) break missing;
            id = IdRes.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) break missing;
            id = IdRes.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) break missing;
            // Reached only once every child lookup has passed. The cast throws ClassCastException
            // if the root is any view type other than NestedScrollView.
            return new ProfileFormBinding(
                (NestedScrollView) rootView, content, toolbar, actionButton, titleText, 
                nameInput, emailInput, phoneInput, addressInput, cityInput, 
                zipInput, statusText, footerText);
        }

        // id still holds the ID whose lookup failed. For example, a missing zip_input leaves
        // IdRes.zip_input here, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
