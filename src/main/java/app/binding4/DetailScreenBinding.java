/*
 * Gives callers direct references to every view of the detail-screen layout, so they need no id
 * lookups of their own. A caller either passes an already-inflated root to bind or lets inflate
 * create one, and both paths end in bind. bind resolves twenty ids one after another and turns two
 * included subtrees into nested binding objects of their own. It stops at the first id it cannot
 * find and throws a NullPointerException naming that id. Every field is final and set once by the
 * private constructor, and the root view is stored twice: once as mainLayout and once behind
 * getRoot.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import app.res8.LayoutResIds;
import app.res8.ViewResIds;

public final class DetailScreenBinding {
    public final ConstraintLayout actionLayout;
    public final ImageView avatarImage;
    public final ConstraintLayout bodyLayout;
    public final TextView dateText;
    public final TextView footerText;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout headerLayout;
    public final ImageView iconImage;
    /**
     * Nested binding built from the included intro subtree. Its inner views are reached through
     * this object, not through fields of this class.
     */
    public final DetailsBinding introSection;

    /**
     * Same object as the private root field, because bind passes the cast root view for both
     * constructor arguments.
     */
    public final ConstraintLayout mainLayout;
    public final TextView noteText;
    public final TextView priceText;
    public final TextView rateText;
    public final TextView statusText;
    /**
     * Filled from the view whose id is ViewResIds.sideLayout, so a change to that id in the layout
     * affects this field.
     */
    public final ConstraintLayout detailContainer;
    public final NestedScrollView scrollContainer;
    public final TextView subtitleText;
    public final GridBinding summarySection;
    public final TextView timeText;
    public final TextView titleText;
    public final TextView totalText;

    /**
     * Returned by getRoot. It is the view that was passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout root;

    /**
     * Only bind calls this, so every argument is already checked non-null. The parameter order
     * differs from the field order, so a new argument has to be matched by position against the
     * call in bind.
     */
    private DetailScreenBinding(
            ConstraintLayout root,
            ConstraintLayout headerLayout,
            ConstraintLayout bodyLayout,
            ConstraintLayout footerLayout,
            ConstraintLayout detailContainer,
            ConstraintLayout actionLayout,
            DetailsBinding introSection,
            GridBinding summarySection,
            ImageView iconImage,
            TextView titleText,
            ImageView avatarImage,
            TextView subtitleText,
            NestedScrollView scrollContainer,
            ConstraintLayout mainLayout,
            TextView priceText,
            TextView rateText,
            TextView totalText,
            TextView dateText,
            TextView timeText,
            TextView noteText,
            TextView statusText,
            TextView footerText) {

        this.root = root;

        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.detailContainer = detailContainer;
        this.actionLayout = actionLayout;

        this.introSection = introSection;
        this.summarySection = summarySection;

        this.iconImage = iconImage;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.subtitleText = subtitleText;

        this.scrollContainer = scrollContainer;
        this.mainLayout = mainLayout;

        this.priceText = priceText;
        this.rateText = rateText;
        this.totalText = totalText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.noteText = noteText;
        this.statusText = statusText;
        this.footerText = footerText;
    }

    /**
     * Resolves each required child in a fixed order and throws on the first one that is absent, so
     * a layout missing several views reports only the earliest in this sequence. For example, a
     * layout lacking both priceText and noteText fails with a message naming priceText. The root
     * itself is not looked up by id; it is cast, which throws ClassCastException if the layout
     * root is not a ConstraintLayout.
     */
    public static DetailScreenBinding bind(View view) {

        int idHeader = ViewResIds.headerLayout;
        ConstraintLayout headerLayout = ViewBindings.findChildViewById(view, idHeader);
        if (headerLayout == null) {
            throw missing(view, idHeader);
        }

        int idBody = ViewResIds.bodyLayout;
        ConstraintLayout bodyLayout = ViewBindings.findChildViewById(view, idBody);
        if (bodyLayout == null) {
            throw missing(view, idBody);
        }

        int idFooter = ViewResIds.footerLayout;
        ConstraintLayout footerLayout = ViewBindings.findChildViewById(view, idFooter);
        if (footerLayout == null) {
            throw missing(view, idFooter);
        }

        int idSide = ViewResIds.sideLayout;
        ConstraintLayout detailContainer = ViewBindings.findChildViewById(view, idSide);
        if (detailContainer == null) {
            throw missing(view, idSide);
        }

        int idAction = ViewResIds.actionLayout;
        ConstraintLayout actionLayout = ViewBindings.findChildViewById(view, idAction);
        if (actionLayout == null) {
            throw missing(view, idAction);
        }

        int idIntro = ViewResIds.introSection;
        // Fetched as a plain View because it only serves as the root handed to the nested binder
        // on the next step.
        View introRaw = ViewBindings.findChildViewById(view, idIntro);
        if (introRaw == null) {
            throw missing(view, idIntro);
        }
        // Delegates to the included layout's own binder. Any exception it throws for a missing
        // inner view is not caught and leaves this bind as is.
        DetailsBinding introSection = DetailsBinding.bind(introRaw);

        int idSummary = ViewResIds.summarySection;
        View summaryRaw = ViewBindings.findChildViewById(view, idSummary);
        if (summaryRaw == null) {
            throw missing(view, idSummary);
        }
        // Same pattern as the intro section: the summary root is checked here, and its inner views
        // are checked by GridBinding.bind.
        GridBinding summarySection = GridBinding.bind(summaryRaw);

        int idIcon = ViewResIds.iconImage;
        ImageView iconImage = ViewBindings.findChildViewById(view, idIcon);
        if (iconImage == null) {
            throw missing(view, idIcon);
        }

        int idTitle = ViewResIds.titleText;
        TextView titleText = ViewBindings.findChildViewById(view, idTitle);
        if (titleText == null) {
            throw missing(view, idTitle);
        }

        int idAvatar = ViewResIds.avatarImage;
        ImageView avatarImage = ViewBindings.findChildViewById(view, idAvatar);
        if (avatarImage == null) {
            throw missing(view, idAvatar);
        }

        int idSubtitle = ViewResIds.subtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(view, idSubtitle);
        if (subtitleText == null) {
            throw missing(view, idSubtitle);
        }

        int idScroll = ViewResIds.scrollContainer;
        NestedScrollView scrollContainer = ViewBindings.findChildViewById(view, idScroll);
        if (scrollContainer == null) {
            throw missing(view, idScroll);
        }

        // Taken from the argument itself rather than by id. The cast runs after the first twelve
        // lookups, so a missing earlier child is reported before a wrong root type would be.
        ConstraintLayout mainLayout = (ConstraintLayout) view;

        int idPrice = ViewResIds.priceText;
        TextView priceText = ViewBindings.findChildViewById(view, idPrice);
        if (priceText == null) {
            throw missing(view, idPrice);
        }

        int idRate = ViewResIds.rateText;
        TextView rateText = ViewBindings.findChildViewById(view, idRate);
        if (rateText == null) {
            throw missing(view, idRate);
        }

        int idTotal = ViewResIds.totalText;
        TextView totalText = ViewBindings.findChildViewById(view, idTotal);
        if (totalText == null) {
            throw missing(view, idTotal);
        }

        int idDate = ViewResIds.dateText;
        TextView dateText = ViewBindings.findChildViewById(view, idDate);
        if (dateText == null) {
            throw missing(view, idDate);
        }

        int idTime = ViewResIds.timeText;
        TextView timeText = ViewBindings.findChildViewById(view, idTime);
        if (timeText == null) {
            throw missing(view, idTime);
        }

        int idNote = ViewResIds.noteText;
        TextView noteText = ViewBindings.findChildViewById(view, idNote);
        if (noteText == null) {
            throw missing(view, idNote);
        }

        int idStatus = ViewResIds.statusText;
        TextView statusText = ViewBindings.findChildViewById(view, idStatus);
        if (statusText == null) {
            throw missing(view, idStatus);
        }

        int idFooterText = ViewResIds.footerText;
        TextView footerText = ViewBindings.findChildViewById(view, idFooterText);
        if (footerText == null) {
            throw missing(view, idFooterText);
        }

        // mainLayout appears twice because the first parameter becomes the private root and the
        // fourteenth becomes the public mainLayout field.
        return new DetailScreenBinding(
                mainLayout,
                headerLayout,
                bodyLayout,
                footerLayout,
                detailContainer,
                actionLayout,
                introSection,
                summarySection,
                iconImage,
                titleText,
                avatarImage,
                subtitleText,
                scrollContainer,
                mainLayout,
                priceText,
                rateText,
                totalText,
                dateText,
                timeText,
                noteText,
                statusText,
                footerText
        );
    }

    /**
     * parent must be non-null whenever attachToParent is true, since addView is called on it
     * directly.
     */
    public static DetailScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent together with false lets the inflater build the root's layout params from
        // parent without adding the view to it yet.
        View view = inflater.inflate(LayoutResIds.detailScreen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Binding runs after attachment, so if bind throws, the new view has already been added to
        // parent.
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Builds the exception but does not throw it, so each branch in bind reads throw missing(...).
     * getResourceName turns the numeric id into its package:type/entry name, and it throws
     * Resources.NotFoundException itself for an id unknown to the resources.
     */
    private static NullPointerException missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
