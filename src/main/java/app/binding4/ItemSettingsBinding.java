/*
 * Gathers the views of a settings layout into an immutable holder with one typed field per view.
 * inflate builds the tree from LayoutResIds.layoutResLowerU and calls bind. bind resolves ids in a
 * fixed order and wraps the included header in an ExtendedDetailsBinding, then returns the holder
 * or throws on the first id not found. The footer field is filled with the root view itself, so
 * footer and getRoot return one object.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;
import app.res8.LayoutResIds;
import app.res8.ViewResIds;

public final class ItemSettingsBinding {

    /**
     * Private, exposed by getRoot, and reused as footer by bind.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout top;

    @NonNull
    public final ConstraintLayout middle;

    @NonNull
    public final ExtendedDetailsBinding headerInclude;

    /**
     * switchOne through switchSeven are ImageView fields, each resolved from its own id. switchOne
     * uses viewIdLowerE0, while the rest use viewIdLowerK0 through viewIdLowerP0.
     */
    @NonNull
    public final ImageView switchOne;

    @NonNull
    public final ImageView switchTwo;

    @NonNull
    public final ImageView switchThree;

    @NonNull
    public final ImageView switchFour;

    @NonNull
    public final ImageView switchFive;

    @NonNull
    public final ImageView switchSix;

    @NonNull
    public final ImageView switchSeven;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout groupOne;

    @NonNull
    public final LinearLayout groupTwo;

    /**
     * Set from rootView rather than an id lookup, so it is the same object as getRoot().
     */
    @NonNull
    public final ConstraintLayout footer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * Only bind calls this, after every required view has resolved. With seven ImageView
     * parameters in a row, call order is the sole mapping from view to field.
     */
    private ItemSettingsBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout top,
            @NonNull ConstraintLayout middle,
            @NonNull ExtendedDetailsBinding headerInclude,
            @NonNull ImageView switchOne,
            @NonNull ImageView switchTwo,
            @NonNull ImageView switchThree,
            @NonNull ImageView switchFour,
            @NonNull ImageView switchFive,
            @NonNull ImageView switchSix,
            @NonNull ImageView switchSeven,
            @NonNull NestedScrollView scrollView,
            @NonNull LinearLayout groupOne,
            @NonNull LinearLayout groupTwo,
            @NonNull ConstraintLayout footer,
            @NonNull TextView titleText,
            @NonNull TextView valueText) {
        this.root = root;
        this.top = top;
        this.middle = middle;
        this.headerInclude = headerInclude;
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.switchThree = switchThree;
        this.switchFour = switchFour;
        this.switchFive = switchFive;
        this.switchSix = switchSix;
        this.switchSeven = switchSeven;
        this.scrollView = scrollView;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.footer = footer;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflating with attachToParent false means the call returns the layout's own root, which bind
     * expects. Attaching then happens through addView, which needs a non-null parent.
     */
    @NonNull
    public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutResIds.layoutResLowerU, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsBinding bind(@NonNull View rootView) {
        // Declared outside missingId so that after a break it still holds the id that was being
        // looked up.
        int id;
        missingId: {
            id = ViewResIds.viewIdLowerS;
            ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerT;
            ConstraintLayout middle = ViewBindings.findChildViewById(rootView, id);
            if (middle == null) {
                break missingId;
            }

            // The include is found as a plain View and converted by ExtendedDetailsBinding.bind.
            // Only its presence is checked here, so a missing include is reported as viewIdUpperR.
            id = ViewResIds.viewIdUpperR;
            View headerIncludeView = ViewBindings.findChildViewById(rootView, id);
            if (headerIncludeView == null) {
                break missingId;
            }
            ExtendedDetailsBinding headerInclude = ExtendedDetailsBinding.bind(headerIncludeView);

            // Lookups resume the usual pattern here, and order matters for the message. For
            // example, if switchThree and groupTwo are both absent, the block exits at
            // viewIdLowerL0 and groupTwo is never searched.
            id = ViewResIds.viewIdLowerE0;
            ImageView switchOne = ViewBindings.findChildViewById(rootView, id);
            if (switchOne == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerK0;
            ImageView switchTwo = ViewBindings.findChildViewById(rootView, id);
            if (switchTwo == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerL0;
            ImageView switchThree = ViewBindings.findChildViewById(rootView, id);
            if (switchThree == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerM0;
            ImageView switchFour = ViewBindings.findChildViewById(rootView, id);
            if (switchFour == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerN0;
            ImageView switchFive = ViewBindings.findChildViewById(rootView, id);
            if (switchFive == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerO0;
            ImageView switchSix = ViewBindings.findChildViewById(rootView, id);
            if (switchSix == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerP0;
            ImageView switchSeven = ViewBindings.findChildViewById(rootView, id);
            if (switchSeven == null) {
                break missingId;
            }

            id = ViewResIds.viewIdLowerY0;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewResIds.viewIdUpperF0;
            LinearLayout groupOne = ViewBindings.findChildViewById(rootView, id);
            if (groupOne == null) {
                break missingId;
            }

            id = ViewResIds.viewIdUpperG0;
            LinearLayout groupTwo = ViewBindings.findChildViewById(rootView, id);
            if (groupTwo == null) {
                break missingId;
            }

            id = ViewResIds.viewIdUpperF1;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewResIds.viewIdUpperS1;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // rootView fills both root and footer after a ConstraintLayout cast, which throws
            // ClassCastException if the root is another type.
            return new ItemSettingsBinding((ConstraintLayout) rootView, top, middle, headerInclude, switchOne, switchTwo, switchThree, switchFour, switchFive, switchSix, switchSeven, scrollView, groupOne, groupTwo, (ConstraintLayout) rootView, titleText, valueText);
        }
        // Only reachable through a break. The resource name of the stored id is appended to the
        // message, giving the failing view's name instead of its number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
