/*
 * Gathers typed references to the children of a card whose root is a LinearLayout: dividers, a
 * body layout, five rows each built from a container, an icon, a title and a subtitle, and a
 * footer with its own title, text and caption. bind is the only factory in this class. It takes a
 * view tree built elsewhere and resolves 31 children by id, one after another. The constructor
 * runs only after every lookup has succeeded, so no public field of a constructed instance is
 * null.
 */
package app.ui.binding10;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res7.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ProfileCardBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so any view class under this id is accepted; only the id has to exist.
     */
    @NonNull
    public final View topDivider;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final View bodyDivider;

    /**
     * firstRow, thirdLayout, fourthLayout and fifthLayout are RelativeLayout while secondLayout is
     * a LinearLayout; bind enforces each type through the assignment cast, so changing a row
     * container's class in the layout must be matched here.
     */
    @NonNull
    public final RelativeLayout firstRow;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final TextView firstTitle;

    @NonNull
    public final TextView firstSubtitle;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final TextView secondTitle;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final TextView secondSubtitle;

    /**
     * secondCaption belongs only to the second row; the other rows stop at a subtitle.
     */
    @NonNull
    public final TextView secondCaption;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final RelativeLayout thirdLayout;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final TextView thirdTitle;

    @NonNull
    public final TextView thirdSubtitle;

    @NonNull
    public final RelativeLayout fourthLayout;

    @NonNull
    public final ImageView fourthIcon;

    @NonNull
    public final TextView fourthTitle;

    @NonNull
    public final TextView fourthSubtitle;

    @NonNull
    public final View fourthDivider;

    @NonNull
    public final RelativeLayout fifthLayout;

    @NonNull
    public final ImageView fifthIcon;

    @NonNull
    public final TextView fifthTitle;

    @NonNull
    public final TextView fifthSubtitle;

    /**
     * Bound from ViewIds.cardFooter, not an id named after this field, so renaming the field
     * leaves the lookup unchanged.
     */
    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextView footerTitle;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView footerCaption;

    /**
     * Looked up by the footerRoot id as an ordinary child; it is separate from rootView, which is
     * the cast top of the tree.
     */
    @NonNull
    public final LinearLayout footerRoot;

    /**
     * Parameter order mirrors the field order and the lookup order in bind; the call at the end of
     * bind passes all 32 values positionally, so adding a view means changing all three places in
     * step.
     */
    private ProfileCardBinding(@NonNull LinearLayout rootView, @NonNull View topDivider,
            @NonNull LinearLayout bodyLayout, @NonNull View bodyDivider,
            @NonNull RelativeLayout firstRow, @NonNull ImageView firstIcon,
            @NonNull TextView firstTitle, @NonNull TextView firstSubtitle,
            @NonNull LinearLayout secondLayout, @NonNull TextView secondTitle,
            @NonNull ImageView secondIcon, @NonNull TextView secondSubtitle,
            @NonNull TextView secondCaption, @NonNull View secondDivider,
            @NonNull RelativeLayout thirdLayout, @NonNull ImageView thirdIcon,
            @NonNull TextView thirdTitle, @NonNull TextView thirdSubtitle,
            @NonNull RelativeLayout fourthLayout, @NonNull ImageView fourthIcon,
            @NonNull TextView fourthTitle, @NonNull TextView fourthSubtitle,
            @NonNull View fourthDivider, @NonNull RelativeLayout fifthLayout,
            @NonNull ImageView fifthIcon, @NonNull TextView fifthTitle,
            @NonNull TextView fifthSubtitle, @NonNull ConstraintLayout footerLayout,
            @NonNull TextView footerTitle, @NonNull TextView footerText,
            @NonNull TextView footerCaption, @NonNull LinearLayout footerRoot) {
        this.rootView = rootView;
        this.topDivider = topDivider;
        this.bodyLayout = bodyLayout;
        this.bodyDivider = bodyDivider;
        this.firstRow = firstRow;
        this.firstIcon = firstIcon;
        this.firstTitle = firstTitle;
        this.firstSubtitle = firstSubtitle;
        this.secondLayout = secondLayout;
        this.secondTitle = secondTitle;
        this.secondIcon = secondIcon;
        this.secondSubtitle = secondSubtitle;
        this.secondCaption = secondCaption;
        this.secondDivider = secondDivider;
        this.thirdLayout = thirdLayout;
        this.thirdIcon = thirdIcon;
        this.thirdTitle = thirdTitle;
        this.thirdSubtitle = thirdSubtitle;
        this.fourthLayout = fourthLayout;
        this.fourthIcon = fourthIcon;
        this.fourthTitle = fourthTitle;
        this.fourthSubtitle = fourthSubtitle;
        this.fourthDivider = fourthDivider;
        this.fifthLayout = fifthLayout;
        this.fifthIcon = fifthIcon;
        this.fifthTitle = fifthTitle;
        this.fifthSubtitle = fifthSubtitle;
        this.footerLayout = footerLayout;
        this.footerTitle = footerTitle;
        this.footerText = footerText;
        this.footerCaption = footerCaption;
        this.footerRoot = footerRoot;
    }

    /**
     * Expects rootView to be the card's LinearLayout root; the cast is the last step, so a root of
     * another type fails with ClassCastException only after all 31 lookups pass.
     */
    @NonNull
    public static ProfileCardBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first so that a break leaves id holding the id that could not be
        // found; the code after this block is reached only through such a break.
        missingId:
        {
            id = ViewIds.topDivider;
            // A null here is the earliest possible failure; nothing has been kept yet, and the
            // throw names the topDivider id.
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = ViewIds.bodyLayout;
            LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = ViewIds.bodyDivider;
            View bodyDivider = ViewBindings.findChildViewById(rootView, id);
            if (bodyDivider == null) {
                break missingId;
            }

            id = ViewIds.firstRow;
            // Assigning to RelativeLayout inserts a cast on the generic result, so a view of
            // another class under firstRow throws ClassCastException instead of reaching the
            // missing-id path.
            RelativeLayout firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = ViewIds.firstIcon;
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = ViewIds.firstTitle;
            TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
            if (firstTitle == null) {
                break missingId;
            }

            id = ViewIds.firstSubtitle;
            // This completes the first row; the second row is looked up in a different order, with
            // its title before its icon.
            TextView firstSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (firstSubtitle == null) {
                break missingId;
            }

            id = ViewIds.secondLayout;
            LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = ViewIds.secondTitle;
            // If this lookup fails, the eight views already found are discarded and only the
            // secondTitle id is reported; later ids such as secondIcon are never checked, so a
            // layout lacking several views shows them one at a time.
            TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
            if (secondTitle == null) {
                break missingId;
            }

            id = ViewIds.secondIcon;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = ViewIds.secondSubtitle;
            TextView secondSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (secondSubtitle == null) {
                break missingId;
            }

            id = ViewIds.secondCaption;
            TextView secondCaption = ViewBindings.findChildViewById(rootView, id);
            if (secondCaption == null) {
                break missingId;
            }

            id = ViewIds.secondDivider;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            id = ViewIds.thirdLayout;
            RelativeLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }

            id = ViewIds.thirdIcon;
            ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
            if (thirdIcon == null) {
                break missingId;
            }

            id = ViewIds.thirdTitle;
            TextView thirdTitle = ViewBindings.findChildViewById(rootView, id);
            if (thirdTitle == null) {
                break missingId;
            }

            id = ViewIds.thirdSubtitle;
            TextView thirdSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (thirdSubtitle == null) {
                break missingId;
            }

            id = ViewIds.fourthLayout;
            // The fourth and fifth rows repeat the third row's pattern of container, icon, title
            // and subtitle, with fourthDivider looked up between the two rows' views.
            RelativeLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourthLayout == null) {
                break missingId;
            }

            id = ViewIds.fourthIcon;
            ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
            if (fourthIcon == null) {
                break missingId;
            }

            id = ViewIds.fourthTitle;
            TextView fourthTitle = ViewBindings.findChildViewById(rootView, id);
            if (fourthTitle == null) {
                break missingId;
            }

            id = ViewIds.fourthSubtitle;
            TextView fourthSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (fourthSubtitle == null) {
                break missingId;
            }

            id = ViewIds.fourthDivider;
            View fourthDivider = ViewBindings.findChildViewById(rootView, id);
            if (fourthDivider == null) {
                break missingId;
            }

            id = ViewIds.fifthLayout;
            RelativeLayout fifthLayout = ViewBindings.findChildViewById(rootView, id);
            if (fifthLayout == null) {
                break missingId;
            }

            id = ViewIds.fifthIcon;
            ImageView fifthIcon = ViewBindings.findChildViewById(rootView, id);
            if (fifthIcon == null) {
                break missingId;
            }

            id = ViewIds.fifthTitle;
            TextView fifthTitle = ViewBindings.findChildViewById(rootView, id);
            if (fifthTitle == null) {
                break missingId;
            }

            id = ViewIds.fifthSubtitle;
            TextView fifthSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (fifthSubtitle == null) {
                break missingId;
            }

            id = ViewIds.cardFooter;
            // The footer container is a ConstraintLayout, the only view of that type in this card;
            // the cast on assignment enforces it.
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ViewIds.footerTitle;
            TextView footerTitle = ViewBindings.findChildViewById(rootView, id);
            if (footerTitle == null) {
                break missingId;
            }

            id = ViewIds.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = ViewIds.footerCaption;
            TextView footerCaption = ViewBindings.findChildViewById(rootView, id);
            if (footerCaption == null) {
                break missingId;
            }

            id = ViewIds.footerRoot;
            // footerRoot is the last lookup, so its absence is reported only after the other 30
            // views were all found.
            LinearLayout footerRoot = ViewBindings.findChildViewById(rootView, id);
            if (footerRoot == null) {
                break missingId;
            }

            // Reached only when every one of the 31 lookups returned non-null; the root cast here
            // is the only check on the root's type.
            return new ProfileCardBinding((LinearLayout) rootView, topDivider, bodyLayout, bodyDivider, firstRow, firstIcon, firstTitle, firstSubtitle, secondLayout, secondTitle, secondIcon, secondSubtitle, secondCaption, secondDivider, thirdLayout, thirdIcon, thirdTitle, thirdSubtitle, fourthLayout, fourthIcon, fourthTitle, fourthSubtitle, fourthDivider, fifthLayout, fifthIcon, fifthTitle, fifthSubtitle, footerLayout, footerTitle, footerText, footerCaption, footerRoot);
        }
        // Converts the stored integer id to its full resource name, so the message names a view
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
