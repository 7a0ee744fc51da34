/*
 * Binds the formRefresh layout, a form whose root is a SwipeRefreshLayout, into one holder of
 * typed references to its header, content, card, icons, inputs, badges, spinners and texts.
 * inflate builds the tree detached, adds it to the parent if asked, and passes the root to bind,
 * which looks the children up one after another and constructs the holder only when every lookup
 * succeeds. The innerRefreshLayout field is not looked up at all; it is the root itself, so it and
 * getRoot always refer to the same object.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;
import app.resources5.LayoutIds;
import app.resources5.ViewIds;

public final class FormRefreshBinding {
    /**
     * headerLayout, contentLayout and cardView are the first three lookups in bind, so a missing
     * one stops binding before any icon is searched.
     */
    public final LinearLayout headerLayout;

    public final LinearLayout contentLayout;

    public final CardView cardView;

    /**
     * The seven icon fields are filled in order from iconOne to iconSeven, each from the ViewIds
     * constant of the same name, and each must be found before the next is looked up.
     */
    public final ImageView iconOne;

    public final ImageView iconTwo;

    public final ImageView iconThree;

    public final ImageView iconFour;

    public final ImageView iconFive;

    public final ImageView iconSix;

    public final ImageView iconSeven;

    /**
     * The six input fields are looked up right after the icons and before the two badges, so a
     * layout lacking an input reports that input's ID even if a badge is also absent.
     */
    public final EditText inputOne;

    public final EditText inputTwo;

    public final EditText inputThree;

    public final EditText inputFour;

    public final EditText inputFive;

    public final EditText inputSix;

    public final ImageView badgeOne;

    public final ImageView badgeTwo;

    /**
     * The generic lookup takes its type from the assignment, so a child of another class under a
     * spinner ID fails with ClassCastException instead of the missing-view error.
     */
    public final AppCompatSpinner spinnerOne;

    public final AppCompatSpinner spinnerTwo;

    public final AppCompatSpinner spinnerThree;

    public final AppCompatSpinner spinnerFour;

    /**
     * Same object as the root: bind fills it by casting rootView rather than by an ID lookup, so
     * it is never null once binding succeeds.
     */
    public final SwipeRefreshLayout innerRefreshLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView footerText;

    private final SwipeRefreshLayout root;

    /**
     * Called only by bind after every lookup has returned a view, so each argument is non-null and
     * is stored without further checks.
     */
    private FormRefreshBinding(SwipeRefreshLayout rootView, LinearLayout headerLayout,
            LinearLayout contentLayout, CardView cardView, ImageView iconOne, ImageView iconTwo,
            ImageView iconThree, ImageView iconFour, ImageView iconFive, ImageView iconSix,
            ImageView iconSeven, EditText inputOne, EditText inputTwo, EditText inputThree,
            EditText inputFour, EditText inputFive, EditText inputSix, ImageView badgeOne,
            ImageView badgeTwo, AppCompatSpinner spinnerOne, AppCompatSpinner spinnerTwo,
            AppCompatSpinner spinnerThree, AppCompatSpinner spinnerFour,
            SwipeRefreshLayout innerRefreshLayout, TextView titleText, TextView subtitleText,
            TextView footerText) {
        this.root = rootView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
        this.inputFive = inputFive;
        this.inputSix = inputSix;
        this.badgeOne = badgeOne;
        this.badgeTwo = badgeTwo;
        this.spinnerOne = spinnerOne;
        this.spinnerTwo = spinnerTwo;
        this.spinnerThree = spinnerThree;
        this.spinnerFour = spinnerFour;
        this.innerRefreshLayout = innerRefreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    /**
     * Returns the view bind received, which is the one added to the parent when inflate attaches
     * it.
     */
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    /**
     * Unlike the toolbar bindings this class has no parent-less overload; parent may be null only
     * while attachToParent is false, since addView dereferences it.
     */
    public static FormRefreshBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false lets the inflater derive the root's layout params from
        // it without adding the view twice.
        View root = inflater.inflate(LayoutIds.formRefresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FormRefreshBinding bind(View rootView) {
        // A missing child view breaks out to report its resource name.
        int id;
        // Example: if the layout has headerLayout, contentLayout and card but no iconOne, id holds
        // ViewIds.iconOne when the break happens, so the exception names that resource and none of
        // the remaining lookups run.
        missingId: {
            id = ViewIds.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ViewIds.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.card;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = ViewIds.iconOne;
            ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = ViewIds.iconTwo;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = ViewIds.iconThree;
            ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            id = ViewIds.iconFour;
            ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
            if (iconFour == null) {
                break missingId;
            }

            id = ViewIds.iconFive;
            ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
            if (iconFive == null) {
                break missingId;
            }

            id = ViewIds.iconSix;
            ImageView iconSix = ViewBindings.findChildViewById(rootView, id);
            if (iconSix == null) {
                break missingId;
            }

            id = ViewIds.iconSeven;
            ImageView iconSeven = ViewBindings.findChildViewById(rootView, id);
            if (iconSeven == null) {
                break missingId;
            }

            id = ViewIds.inputOne;
            EditText inputOne = ViewBindings.findChildViewById(rootView, id);
            if (inputOne == null) {
                break missingId;
            }

            id = ViewIds.inputThree;
            EditText inputTwo = ViewBindings.findChildViewById(rootView, id);
            if (inputTwo == null) {
                break missingId;
            }

            id = ViewIds.inputSix;
            EditText inputThree = ViewBindings.findChildViewById(rootView, id);
            if (inputThree == null) {
                break missingId;
            }

            id = ViewIds.inputEight;
            EditText inputFour = ViewBindings.findChildViewById(rootView, id);
            if (inputFour == null) {
                break missingId;
            }

            id = ViewIds.inputNine;
            EditText inputFive = ViewBindings.findChildViewById(rootView, id);
            if (inputFive == null) {
                break missingId;
            }

            id = ViewIds.inputTen;
            EditText inputSix = ViewBindings.findChildViewById(rootView, id);
            if (inputSix == null) {
                break missingId;
            }

            id = ViewIds.badgeOne;
            ImageView badgeOne = ViewBindings.findChildViewById(rootView, id);
            if (badgeOne == null) {
                break missingId;
            }

            id = ViewIds.badgeTwo;
            ImageView badgeTwo = ViewBindings.findChildViewById(rootView, id);
            if (badgeTwo == null) {
                break missingId;
            }

            id = ViewIds.spinnerOne;
            AppCompatSpinner spinnerOne = ViewBindings.findChildViewById(rootView, id);
            if (spinnerOne == null) {
                break missingId;
            }

            id = ViewIds.spinnerTwo;
            AppCompatSpinner spinnerTwo = ViewBindings.findChildViewById(rootView, id);
            if (spinnerTwo == null) {
                break missingId;
            }

            id = ViewIds.spinnerThree;
            AppCompatSpinner spinnerThree = ViewBindings.findChildViewById(rootView, id);
            if (spinnerThree == null) {
                break missingId;
            }

            id = ViewIds.spinnerFour;
            AppCompatSpinner spinnerFour = ViewBindings.findChildViewById(rootView, id);
            if (spinnerFour == null) {
                break missingId;
            }

            // No ID lookup or null check here: the root is cast directly, so a root that is not a
            // SwipeRefreshLayout throws ClassCastException before the three text views are
            // searched.
            SwipeRefreshLayout innerRefreshLayout = (SwipeRefreshLayout) rootView;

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

            // Reached only when every lookup above returned a view; this second cast of rootView
            // yields the object already held in innerRefreshLayout.
            return new FormRefreshBinding((SwipeRefreshLayout) rootView, headerLayout,
                    contentLayout, cardView, iconOne, iconTwo, iconThree, iconFour, iconFive,
                    iconSix, iconSeven, inputOne, inputTwo, inputThree, inputFour, inputFive,
                    inputSix, badgeOne, badgeTwo, spinnerOne, spinnerTwo, spinnerThree,
                    spinnerFour, innerRefreshLayout, titleText, subtitleText, footerText);
        }
        // getResourceName turns the ID of the first missing view into its package-qualified name,
        // and throws Resources.NotFoundException if the ID has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
