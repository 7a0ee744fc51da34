/*
 * Binds the screen layout's root LinearLayout and fifteen child views to typed fields. inflate
 * builds the tree from LayoutIds.screen, may add it to a parent, and passes it to bind. bind looks
 * up container, toolbar, first, second, third, bottomBar, refresher and then label1 through
 * label8, in that order. Each lookup must succeed before the next one runs. The first null ends
 * the block, and its resource name goes into a NullPointerException. The cast of the root to
 * LinearLayout happens only after the last label is found, so a screen with a missing view never
 * reaches it.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import resources.LayoutIds;
import resources.ViewIds;

/**
 * Only bind creates instances, so every field of a ScreenBinding holds a view that was actually
 * found in the tree.
 */
public final class ScreenBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final FrameLayout container;

    /**
     * toolbar and bottomBar must be LinearLayoutCompat views; a plain LinearLayout under those ids
     * makes the assignment fail with ClassCastException.
     */
    @NonNull
    public final LinearLayoutCompat toolbar;

    /**
     * first, second and third come from ViewIds.firstGroup, secondGroup and thirdGroup;
     * secondGroup is also the id FormBinding expects to be a RelativeLayout.
     */
    @NonNull
    public final LinearLayout first;

    @NonNull
    public final LinearLayout second;

    @NonNull
    public final LinearLayout third;

    @NonNull
    public final LinearLayoutCompat bottomBar;

    /**
     * The SwipeRefreshLayout found under ViewIds.refresher, the same id FormBinding and
     * RefreshListBinding use.
     */
    @NonNull
    public final SwipeRefreshLayout refresher;

    /**
     * label1 through label8 are filled in order from ViewIds.screenLabel1 through screenLabel8.
     */
    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextView label4;

    @NonNull
    public final TextView label5;

    @NonNull
    public final TextView label6;

    @NonNull
    public final TextView label7;

    @NonNull
    public final TextView label8;

    private ScreenBinding(
            @NonNull final LinearLayout root,
            @NonNull final FrameLayout container,
            @NonNull final LinearLayoutCompat toolbar,
            @NonNull final LinearLayout first,
            @NonNull final LinearLayout second,
            @NonNull final LinearLayout third,
            @NonNull final LinearLayoutCompat bottomBar,
            @NonNull final SwipeRefreshLayout refresher,
            @NonNull final TextView label1,
            @NonNull final TextView label2,
            @NonNull final TextView label3,
            @NonNull final TextView label4,
            @NonNull final TextView label5,
            @NonNull final TextView label6,
            @NonNull final TextView label7,
            @NonNull final TextView label8
    ) {
        this.root = root;
        this.container = container;
        this.toolbar = toolbar;
        this.first = first;
        this.second = second;
        this.third = third;
        this.bottomBar = bottomBar;
        this.refresher = refresher;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Only the three-argument form exists, so a caller that wants no parent passes null and false.
     */
    @NonNull
    public static ScreenBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // With an attach flag of true the inflater would return the parent, so attaching is done
        // by addView and bind receives the inflated screen root.
        final View root = inflater.inflate(LayoutIds.screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenBinding bind(@NonNull final View root) {
        // Every path that leaves the block without returning stores the failing id first; the
        // initial 0 is never used.
        int missingId = 0;
        // A lookup that finds nothing stores its id and leaves the block to report it.
        missing: {
            // Example: if container, toolbar and firstGroup exist but secondGroup does not,
            // missingId becomes ViewIds.secondGroup and the remaining eleven lookups never run.
            final int containerId = ViewIds.container;
            final FrameLayout container = ViewBindings.findChildViewById(root, containerId);
            final boolean containerExists = container != null;
            if (!containerExists) {
                missingId = containerId;
                break missing;
            }

            final int toolbarId = ViewIds.toolbar;
            final LinearLayoutCompat toolbar = ViewBindings.findChildViewById(root, toolbarId);
            if (toolbar == null) {
                missingId = toolbarId;
                break missing;
            }

            final int firstId = ViewIds.firstGroup;
            final LinearLayout first = ViewBindings.findChildViewById(root, firstId);
            if (first == null) {
                missingId = firstId;
                break missing;
            }

            final int secondId = ViewIds.secondGroup;
            final LinearLayout second = ViewBindings.findChildViewById(root, secondId);
            if (second == null) {
                missingId = secondId;
                break missing;
            }

            final int thirdId = ViewIds.thirdGroup;
            final LinearLayout third = ViewBindings.findChildViewById(root, thirdId);
            if (third == null) {
                missingId = thirdId;
                break missing;
            }

            final int bottomBarId = ViewIds.bottomBar;
            final LinearLayoutCompat bottomBar = ViewBindings.findChildViewById(root, bottomBarId);
            if (bottomBar == null) {
                missingId = bottomBarId;
                break missing;
            }

            final int refresherId = ViewIds.refresher;
            final SwipeRefreshLayout refresher = ViewBindings.findChildViewById(root, refresherId);
            if (refresher == null) {
                missingId = refresherId;
                break missing;
            }

            // The eight label lookups run in ascending order; with label3 and label6 both absent,
            // only label3 is reported.
            final int label1Id = ViewIds.screenLabel1;
            final TextView label1 = ViewBindings.findChildViewById(root, label1Id);
            if (label1 == null) {
                missingId = label1Id;
                break missing;
            }

            final int label2Id = ViewIds.screenLabel2;
            final TextView label2 = ViewBindings.findChildViewById(root, label2Id);
            if (label2 == null) {
                missingId = label2Id;
                break missing;
            }

            final int label3Id = ViewIds.screenLabel3;
            final TextView label3 = ViewBindings.findChildViewById(root, label3Id);
            if (label3 == null) {
                missingId = label3Id;
                break missing;
            }

            final int label4Id = ViewIds.screenLabel4;
            final TextView label4 = ViewBindings.findChildViewById(root, label4Id);
            if (label4 == null) {
                missingId = label4Id;
                break missing;
            }

            final int label5Id = ViewIds.screenLabel5;
            final TextView label5 = ViewBindings.findChildViewById(root, label5Id);
            if (label5 == null) {
                missingId = label5Id;
                break missing;
            }

            final int label6Id = ViewIds.screenLabel6;
            final TextView label6 = ViewBindings.findChildViewById(root, label6Id);
            if (label6 == null) {
                missingId = label6Id;
                break missing;
            }

            final int label7Id = ViewIds.screenLabel7;
            final TextView label7 = ViewBindings.findChildViewById(root, label7Id);
            if (label7 == null) {
                missingId = label7Id;
                break missing;
            }

            final int label8Id = ViewIds.screenLabel8;
            final TextView label8 = ViewBindings.findChildViewById(root, label8Id);
            if (label8 != null) {
                // Reached only when all fifteen lookups succeeded; casting root to LinearLayout is
                // the final check.
                return new ScreenBinding(
                        (LinearLayout) root,
                        container,
                        toolbar,
                        first,
                        second,
                        third,
                        bottomBar,
                        refresher,
                        label1,
                        label2,
                        label3,
                        label4,
                        label5,
                        label6,
                        label7,
                        label8
                );
            }
            missingId = label8Id;
        }

        // Turns the first missing id into its full resource name so the message identifies the
        // absent view among the fifteen checked.
        final String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
