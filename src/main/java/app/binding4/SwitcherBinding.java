/*
 * Binds the switcherScreen layout, either freshly inflated or already in place, to typed
 * references for a ViewSwitcher and five TextViews under a LinearLayout root. inflate hands the
 * new root to bind. bind searches six ids under the root one after another, stops at the first
 * null, and casts the root only when all six are found. The local id holds the last attempted
 * lookup and feeds the error message.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res8.LayoutResIds;
import app.res8.ViewResIds;
import androidx.viewbinding.ViewBindings;

public final class SwitcherBinding {

    /**
     * Holds rootView after the cast at the end of bind.
     */
    private final LinearLayout root;

    @NonNull
    public final ViewSwitcher switcher;

    /**
     * Each text is found by its own id search under the root, not through switcher, so bind
     * accepts a tree whether or not these labels sit inside the switcher.
     */
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    private SwitcherBinding(
            @NonNull LinearLayout root,
            @NonNull ViewSwitcher switcher,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText,
            @NonNull TextView fourthText,
            @NonNull TextView fifthText) {
        this.root = root;
        this.switcher = switcher;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SwitcherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for the root's layout params. attachToRoot stays false, and
        // attaching is done by the addView below.
        View root = inflater.inflate(LayoutResIds.switcherScreen, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitcherBinding bind(@NonNull View rootView) {
        // A rootView that is not a ViewGroup makes findChildViewById return null, so the error
        // then names the switcher id.
        int id = ViewResIds.switcher;
        ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);

        if (switcher != null) {
            id = ViewResIds.firstText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);

            if (firstText != null) {
                id = ViewResIds.secondText;
                TextView secondText = ViewBindings.findChildViewById(rootView, id);

                if (secondText != null) {
                    id = ViewResIds.thirdText;
                    TextView thirdText = ViewBindings.findChildViewById(rootView, id);

                    if (thirdText != null) {
                        id = ViewResIds.fourthText;
                        TextView fourthText = ViewBindings.findChildViewById(rootView, id);
                        if (fourthText != null) {
                            id = ViewResIds.fifthText;
                            TextView fifthText = ViewBindings.findChildViewById(rootView, id);

                            if (fifthText != null) {
                                // Because the cast comes after all six lookups, a missing view is
                                // reported before a wrong root type can throw ClassCastException.
                                LinearLayout linRoot = (LinearLayout) rootView;
                                return new SwitcherBinding(
                                        linRoot,
                                        switcher,
                                        firstText,
                                        secondText,
                                        thirdText,
                                        fourthText,
                                        fifthText);
                            }
                        }
                    }
                }
            }
        }

        // Example: with secondText and fifthText both absent, lookups stop at secondText, so the
        // message names that id in full package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
