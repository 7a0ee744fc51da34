/*
 * Binds the form layout, whose root is a RelativeLayout, to seventeen typed child fields. inflate
 * builds the tree from LayoutIds.form, may add it to a parent, and passes it to bind. bind looks
 * up container, image, toolbar, panel, refresher, title, subtitle and then value1 through value10.
 * Each lookup must succeed before the next one runs, so only the first absent view is reported, by
 * resource name, in a NullPointerException. The root cast to RelativeLayout happens only when the
 * final lookup succeeds, and no reference to any found view survives a failed bind.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import resources.LayoutIds;
import resources.ViewIds;

/**
 * Instances exist only through bind, so each field of a FormBinding refers to a view that was
 * found in the tree.
 */
public final class FormBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayoutCompat toolbar;

    /**
     * Looked up with ViewIds.secondGroup, the same id ScreenBinding uses for a LinearLayout; here
     * the view found must be a RelativeLayout, or the assignment fails with ClassCastException.
     */
    @NonNull
    public final RelativeLayout panel;

    /**
     * A SwipeRefreshLayout found below the root.
     */
    @NonNull
    public final SwipeRefreshLayout refresher;

    /**
     * Filled from ViewIds.formTitle, and subtitle from ViewIds.formSubtitle.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    /**
     * value1 through value10 are filled in order from ViewIds.formValue1 through
     * ViewIds.formValue10.
     */
    @NonNull
    public final TextView value1;

    @NonNull
    public final TextView value2;

    @NonNull
    public final TextView value3;

    @NonNull
    public final TextView value4;

    @NonNull
    public final TextView value5;

    @NonNull
    public final TextView value6;

    @NonNull
    public final TextView value7;

    @NonNull
    public final TextView value8;

    @NonNull
    public final TextView value9;

    @NonNull
    public final TextView value10;

    private FormBinding(
            @NonNull final RelativeLayout root,
            @NonNull final FrameLayout container,
            @NonNull final ImageView image,
            @NonNull final LinearLayoutCompat toolbar,
            @NonNull final RelativeLayout panel,
            @NonNull final SwipeRefreshLayout refresher,
            @NonNull final TextView title,
            @NonNull final TextView subtitle,
            @NonNull final TextView value1,
            @NonNull final TextView value2,
            @NonNull final TextView value3,
            @NonNull final TextView value4,
            @NonNull final TextView value5,
            @NonNull final TextView value6,
            @NonNull final TextView value7,
            @NonNull final TextView value8,
            @NonNull final TextView value9,
            @NonNull final TextView value10
    ) {
        this.root = root;
        this.container = container;
        this.image = image;
        this.toolbar = toolbar;
        this.panel = panel;
        this.refresher = refresher;
        this.title = title;
        this.subtitle = subtitle;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
        this.value8 = value8;
        this.value9 = value9;
        this.value10 = value10;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Only this three-argument form is provided, so every caller must choose a parent (or null)
     * and the attach flag.
     */
    @NonNull
    public static FormBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // The inflater is never asked to attach, because with true it would return the parent
        // rather than the new view; addView below attaches it while root stays the inflated view
        // passed to bind.
        final View root = inflater.inflate(LayoutIds.form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormBinding bind(@NonNull final View root) {
        // Every way out of the block that reaches the throw assigns the id that failed, so this 0
        // is never passed to getResourceName.
        int missingId = 0;
        // A lookup that finds nothing stores its id and leaves the block to report it.
        missing: {
            // With toolbar absent, missingId takes ViewIds.toolbar and panel through value10 are
            // never looked up, so the message names only the toolbar resource.
            final int containerId = ViewIds.container;
            final FrameLayout container = ViewBindings.findChildViewById(root, containerId);
            final boolean containerExists = container != null;
            if (!containerExists) {
                missingId = containerId;
                break missing;
            }

            final int imageId = ViewIds.formImage;
            final ImageView image = ViewBindings.findChildViewById(root, imageId);
            if (image == null) {
                missingId = imageId;
                break missing;
            }

            final int toolbarId = ViewIds.toolbar;
            final LinearLayoutCompat toolbar = ViewBindings.findChildViewById(root, toolbarId);
            if (toolbar == null) {
                missingId = toolbarId;
                break missing;
            }

            final int panelId = ViewIds.secondGroup;
            final RelativeLayout panel = ViewBindings.findChildViewById(root, panelId);
            if (panel == null) {
                missingId = panelId;
                break missing;
            }

            final int refresherId = ViewIds.refresher;
            final SwipeRefreshLayout refresher = ViewBindings.findChildViewById(root, refresherId);
            if (refresher == null) {
                missingId = refresherId;
                break missing;
            }

            final int titleId = ViewIds.formTitle;
            final TextView title = ViewBindings.findChildViewById(root, titleId);
            if (title == null) {
                missingId = titleId;
                break missing;
            }

            final int subtitleId = ViewIds.formSubtitle;
            final TextView subtitle = ViewBindings.findChildViewById(root, subtitleId);
            if (subtitle == null) {
                missingId = subtitleId;
                break missing;
            }

            // The ten value lookups run in ascending order; with value4 and value7 both absent,
            // only value4 is reported.
            final int value1Id = ViewIds.formValue1;
            final TextView value1 = ViewBindings.findChildViewById(root, value1Id);
            if (value1 == null) {
                missingId = value1Id;
                break missing;
            }

            final int value2Id = ViewIds.formValue2;
            final TextView value2 = ViewBindings.findChildViewById(root, value2Id);
            if (value2 == null) {
                missingId = value2Id;
                break missing;
            }

            final int value3Id = ViewIds.formValue3;
            final TextView value3 = ViewBindings.findChildViewById(root, value3Id);
            if (value3 == null) {
                missingId = value3Id;
                break missing;
            }

            final int value4Id = ViewIds.formValue4;
            final TextView value4 = ViewBindings.findChildViewById(root, value4Id);
            if (value4 == null) {
                missingId = value4Id;
                break missing;
            }

            final int value5Id = ViewIds.formValue5;
            final TextView value5 = ViewBindings.findChildViewById(root, value5Id);
            if (value5 == null) {
                missingId = value5Id;
                break missing;
            }

            final int value6Id = ViewIds.formValue6;
            final TextView value6 = ViewBindings.findChildViewById(root, value6Id);
            if (value6 == null) {
                missingId = value6Id;
                break missing;
            }

            final int value7Id = ViewIds.formValue7;
            final TextView value7 = ViewBindings.findChildViewById(root, value7Id);
            if (value7 == null) {
                missingId = value7Id;
                break missing;
            }

            final int value8Id = ViewIds.formValue8;
            final TextView value8 = ViewBindings.findChildViewById(root, value8Id);
            if (value8 == null) {
                missingId = value8Id;
                break missing;
            }

            final int value9Id = ViewIds.formValue9;
            final TextView value9 = ViewBindings.findChildViewById(root, value9Id);
            if (value9 == null) {
                missingId = value9Id;
                break missing;
            }

            final int value10Id = ViewIds.formValue10;
            final TextView value10 = ViewBindings.findChildViewById(root, value10Id);
            if (value10 != null) {
                // Reached only when all seventeen lookups succeeded; the RelativeLayout cast of
                // root is the last check made.
                return new FormBinding(
                        (RelativeLayout) root,
                        container,
                        image,
                        toolbar,
                        panel,
                        refresher,
                        title,
                        subtitle,
                        value1,
                        value2,
                        value3,
                        value4,
                        value5,
                        value6,
                        value7,
                        value8,
                        value9,
                        value10
                );
            }
            missingId = value10Id;
        }

        // Reports the first missing view by its full resource name, which is easier to match
        // against the layout file than the raw integer id.
        final String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
