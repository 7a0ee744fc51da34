/*
 * Binds the formSwitcher layout, whose root is a ViewSwitcher, into a holder with a header, card,
 * two images, ten text inputs, a nested SwipeRefreshLayout and three text views. inflate builds
 * the tree detached, optionally attaches it, and calls bind, which fills the fields one lookup at
 * a time and throws on the first view it cannot find. innerSwitcher is the root cast to
 * ViewSwitcher rather than a found child, so it always matches getRoot.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;
import app.resources5.LayoutIds;
import app.resources5.ViewIds;

public final class FormSwitcherBinding {
    /**
     * headerLayout, card and topImage are the first three lookups in bind; a failure on any of
     * them stops binding before the inputs are searched.
     */
    public final LinearLayout headerLayout;

    public final CardView card;

    public final ImageView topImage;

    /**
     * The ten EditText fields are filled in order from firstInput to tenthInput, each checked for
     * null before the next lookup runs.
     */
    public final EditText firstInput;

    public final EditText secondInput;

    public final EditText thirdInput;

    public final EditText fourthInput;

    public final EditText fifthInput;

    public final EditText sixthInput;

    public final EditText seventhInput;

    public final EditText eighthInput;

    public final EditText ninthInput;

    public final EditText tenthInput;

    public final ImageView bottomImage;

    /**
     * A SwipeRefreshLayout found by ID among the root's descendants, unlike the root itself, which
     * here is a ViewSwitcher.
     */
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Filled by casting rootView, so it holds the root itself and returns the same ViewSwitcher as
     * getRoot.
     */
    public final ViewSwitcher innerSwitcher;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView footerText;

    private final ViewSwitcher root;

    /**
     * Only bind calls this, after every lookup succeeded, so no argument is null.
     */
    private FormSwitcherBinding(ViewSwitcher rootView, LinearLayout headerLayout,
            CardView card, ImageView topImage, EditText firstInput, EditText secondInput,
            EditText thirdInput, EditText fourthInput, EditText fifthInput, EditText sixthInput,
            EditText seventhInput, EditText eighthInput, EditText ninthInput,
            EditText tenthInput, ImageView bottomImage, SwipeRefreshLayout refreshLayout,
            ViewSwitcher innerSwitcher, TextView titleText, TextView subtitleText,
            TextView footerText) {
        this.root = rootView;
        this.headerLayout = headerLayout;
        this.card = card;
        this.topImage = topImage;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
        this.seventhInput = seventhInput;
        this.eighthInput = eighthInput;
        this.ninthInput = ninthInput;
        this.tenthInput = tenthInput;
        this.bottomImage = bottomImage;
        this.refreshLayout = refreshLayout;
        this.innerSwitcher = innerSwitcher;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public ViewSwitcher getRoot() {
        return root;
    }

    /**
     * There is no one-argument overload; parent may be null only when attachToParent is false,
     * because addView is called on it otherwise.
     */
    public static FormSwitcherBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater uses parent only to build layout params; the view is attached once, by
        // addView, if requested.
        View root = inflater.inflate(LayoutIds.formSwitcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FormSwitcherBinding bind(View rootView) {
        // A missing child view breaks out to report its resource name.
        int id;
        // Example: with the header, card, top image and first three inputs present but no fourth
        // input, id is ViewIds.inputFour at the break, so the message names that ID and the later
        // lookups are skipped.
        missingId: {
            id = ViewIds.contentLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ViewIds.card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = ViewIds.iconFive;
            ImageView topImage = ViewBindings.findChildViewById(rootView, id);
            if (topImage == null) {
                break missingId;
            }

            id = ViewIds.inputOne;
            EditText firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = ViewIds.inputTwo;
            EditText secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = ViewIds.inputThree;
            EditText thirdInput = ViewBindings.findChildViewById(rootView, id);
            if (thirdInput == null) {
                break missingId;
            }

            id = ViewIds.inputFour;
            EditText fourthInput = ViewBindings.findChildViewById(rootView, id);
            if (fourthInput == null) {
                break missingId;
            }

            id = ViewIds.inputFive;
            EditText fifthInput = ViewBindings.findChildViewById(rootView, id);
            if (fifthInput == null) {
                break missingId;
            }

            id = ViewIds.inputSix;
            EditText sixthInput = ViewBindings.findChildViewById(rootView, id);
            if (sixthInput == null) {
                break missingId;
            }

            id = ViewIds.inputSeven;
            EditText seventhInput = ViewBindings.findChildViewById(rootView, id);
            if (seventhInput == null) {
                break missingId;
            }

            id = ViewIds.inputEight;
            EditText eighthInput = ViewBindings.findChildViewById(rootView, id);
            if (eighthInput == null) {
                break missingId;
            }

            id = ViewIds.inputNine;
            EditText ninthInput = ViewBindings.findChildViewById(rootView, id);
            if (ninthInput == null) {
                break missingId;
            }

            id = ViewIds.inputTen;
            EditText tenthInput = ViewBindings.findChildViewById(rootView, id);
            if (tenthInput == null) {
                break missingId;
            }

            id = ViewIds.badgeOne;
            ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
            if (bottomImage == null) {
                break missingId;
            }

            id = ViewIds.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Not an ID lookup, so it has no null check; a root of another class throws
            // ClassCastException here, before the three text views are searched.
            ViewSwitcher innerSwitcher = (ViewSwitcher) rootView;

            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Only reached when every lookup returned a view; the cast gives the same object
            // already stored in innerSwitcher.
            return new FormSwitcherBinding((ViewSwitcher) rootView, headerLayout, card, topImage,
                    firstInput, secondInput, thirdInput, fourthInput, fifthInput, sixthInput,
                    seventhInput, eighthInput, ninthInput, tenthInput, bottomImage, refreshLayout,
                    innerSwitcher, titleText, subtitleText, footerText);
        }
        // The ID still in id is the first one that failed; getResourceName throws
        // Resources.NotFoundException if it has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
