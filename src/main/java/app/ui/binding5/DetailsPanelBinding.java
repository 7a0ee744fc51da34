/*
 * Holds typed references to the views of the details panel: a NestedScrollView root with a content
 * LinearLayout, two buttons, a check box, four images and eight text views. inflate builds the
 * view tree from LayoutRes.details_panel and passes its root to bind. bind looks up every child by
 * ID in a fixed order, then either returns a fully populated binding or throws an exception that
 * names the first ID it could not find. All fields are final and set once, so each instance
 * describes exactly one inflated tree.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class DetailsPanelBinding {
    /**
     * Kept private and exposed only through getRoot; it is typed as NestedScrollView because bind
     * casts the view it receives to that class.
     */
    private final NestedScrollView rootView;

    public final LinearLayout content;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final CheckBox checkBox;

    public final ImageView imageOne;

    public final ImageView imageTwo;

    public final ImageView imageThree;

    public final ImageView imageFour;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    public final TextView labelFive;

    public final TextView labelSix;

    /**
     * Only bind calls this, and only after every looked-up view has passed its null check, so no
     * public field of a returned binding is null.
     */
    private DetailsPanelBinding(NestedScrollView rootView, LinearLayout content, Button primaryButton, Button secondaryButton, CheckBox checkBox, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour, TextView titleText, TextView subtitleText, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix) {
        this.rootView = rootView;
        this.content = content;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.checkBox = checkBox;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }

    /**
     * Returns the very object that bind received and cast, not a copy.
     */
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * The inflater is always told not to attach, so a non-null parent only supplies the root's
     * layout parameters; the root is then added by hand when requested. With attachToRoot true,
     * parent must be non-null because parent.addView is called on it.
     */
    public static DetailsPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(LayoutRes.details_panel, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetailsPanelBinding bind(View rootView) {
        // id always holds the ID of the lookup in progress, so after a failed lookup it still
        // names the view that was missing.
        int id = IdRes.content;
        // Leaving this block early means a required view is missing.
        missing:
        {
            // Lookups stop at the first miss. For example, if image_two is absent, content through
            // imageOne are found, id is set to IdRes.image_two, the break fires, and the views
            // already found are dropped.
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) break missing;
            id = IdRes.primary_button;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) break missing;
            id = IdRes.secondary_button;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) break missing;
            id = IdRes.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) break missing;
            id = IdRes.image_one;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) break missing;
            id = IdRes.image_two;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) break missing;
            id = IdRes.image_three;
            ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) break missing;
            id = IdRes.image_four;
            ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
            if (imageFour == null) break missing;
            id = IdRes.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missing;
            id = IdRes.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break missing;
            id = IdRes.label_one;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) break missing;
            id = IdRes.label_two;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) break missing;
            id = IdRes.label_three;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) break missing;
            id = IdRes.label_four;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) break missing;
            id = IdRes.label_five;
            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) break missing;
            id = IdRes.label_six;
            TextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) break missing;
            // This is reached only after all sixteen children have been found. The cast throws
            // ClassCastException if rootView is not a NestedScrollView.
            return new DetailsPanelBinding(
                (NestedScrollView) rootView, content, primaryButton, secondaryButton, 
                checkBox, imageOne, imageTwo, imageThree, imageFour, titleText, 
                subtitleText, labelOne, labelTwo, labelThree, labelFour, labelFive, 
                labelSix);
        }

        // Only a break reaches here. getResourceName turns the numeric id into its resource name
        // for the message, and it throws Resources.NotFoundException if rootView's resources do
        // not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
