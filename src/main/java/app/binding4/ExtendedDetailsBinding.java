package app.binding4;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res8.ViewResIds;
import viewutil.ViewFinder;

/**
 * Holds typed references to an extended details layout: back button, icon, header container, the
 * root as rootContainer, and ten labels. Only bind is offered, so the caller inflates the layout
 * and passes its root.
 */
public final class ExtendedDetailsBinding {

    /**
     * This is the same object as rootContainer, because bind passes the cast root view for both.
     */
    private final LinearLayout root;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageView iconView;

    /**
     * Filled from the detailsContainer id, the same id DetailsBinding uses for its
     * detailsContainer field.
     */
    @NonNull
    public final LinearLayout headerContainer;

    /**
     * Not looked up by id. This is rootView itself.
     */
    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final TextView detailLabel1;

    @NonNull
    public final TextView detailLabel2;

    @NonNull
    public final TextView detailLabel3;

    @NonNull
    public final TextView detailLabel4;

    @NonNull
    public final TextView detailLabel5;

    @NonNull
    public final TextView detailLabel6;

    @NonNull
    public final TextView detailLabel7;

    @NonNull
    public final TextView detailLabel8;

    @NonNull
    public final TextView detailLabel9;

    @NonNull
    public final TextView detailLabel10;

    private ExtendedDetailsBinding(
            @NonNull LinearLayout root,
            @NonNull ImageButton backButton,
            @NonNull ImageView iconView,
            @NonNull LinearLayout headerContainer,
            @NonNull LinearLayout rootContainer,
            @NonNull TextView detailLabel1,
            @NonNull TextView detailLabel2,
            @NonNull TextView detailLabel3,
            @NonNull TextView detailLabel4,
            @NonNull TextView detailLabel5,
            @NonNull TextView detailLabel6,
            @NonNull TextView detailLabel7,
            @NonNull TextView detailLabel8,
            @NonNull TextView detailLabel9,
            @NonNull TextView detailLabel10) {
        this.root = root;
        this.backButton = backButton;
        this.iconView = iconView;
        this.headerContainer = headerContainer;
        this.rootContainer = rootContainer;
        this.detailLabel1 = detailLabel1;
        this.detailLabel2 = detailLabel2;
        this.detailLabel3 = detailLabel3;
        this.detailLabel4 = detailLabel4;
        this.detailLabel5 = detailLabel5;
        this.detailLabel6 = detailLabel6;
        this.detailLabel7 = detailLabel7;
        this.detailLabel8 = detailLabel8;
        this.detailLabel9 = detailLabel9;
        this.detailLabel10 = detailLabel10;
    }

    /**
     * Looks up backButton, iconView and the header container, then casts the root, then looks up
     * detailLabel1 to detailLabel10. The first null stops the search and is reported. A found view
     * of the wrong class throws ClassCastException.
     */
    @NonNull
    public static ExtendedDetailsBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the failure message names the view that was
        // absent.
        int id = ViewResIds.backButton;
        ImageButton backButton = (ImageButton) ViewFinder.findChildView(rootView, id);

        if (backButton != null) {
            id = ViewResIds.iconView;
            ImageView iconView = (ImageView) ViewFinder.findChildView(rootView, id);

            if (iconView != null) {
                // The header is looked up with the detailsContainer id, so the layout must use
                // that id for it.
                id = ViewResIds.detailsContainer;
                LinearLayout headerContainer = (LinearLayout) ViewFinder.findChildView(rootView, id);

                if (headerContainer != null) {
                    // The root is cast before the labels are checked. A root that is not a
                    // LinearLayout throws ClassCastException even if a label is also missing.
                    LinearLayout rootContainer = (LinearLayout) rootView;
                    id = ViewResIds.detailLabel1;
                    TextView detailLabel1 = (TextView) ViewFinder.findChildView(rootView, id);

                    if (detailLabel1 != null) {
                        id = ViewResIds.detailLabel2;
                        TextView detailLabel2 = (TextView) ViewFinder.findChildView(rootView, id);

                        if (detailLabel2 != null) {
                            id = ViewResIds.detailLabel3;
                            TextView detailLabel3 = (TextView) ViewFinder.findChildView(rootView, id);

                            if (detailLabel3 != null) {
                                id = ViewResIds.detailLabel4;
                                TextView detailLabel4 = (TextView) ViewFinder.findChildView(rootView, id);

                                if (detailLabel4 != null) {
                                    id = ViewResIds.detailLabel5;
                                    TextView detailLabel5 = (TextView) ViewFinder.findChildView(rootView, id);

                                    if (detailLabel5 != null) {
                                        id = ViewResIds.detailLabel6;
                                        TextView detailLabel6 = (TextView) ViewFinder.findChildView(rootView, id);

                                        if (detailLabel6 != null) {
                                            id = ViewResIds.detailLabel7;
                                            TextView detailLabel7 = (TextView) ViewFinder.findChildView(rootView, id);

                                            if (detailLabel7 != null) {
                                                id = ViewResIds.detailLabel8;
                                                TextView detailLabel8 = (TextView) ViewFinder.findChildView(rootView, id);
                                                if (detailLabel8 != null) {
                                                    id = ViewResIds.detailLabel9;
                                                    TextView detailLabel9 = (TextView) ViewFinder.findChildView(rootView, id);
                                                    if (detailLabel9 != null) {
                                                        id = ViewResIds.detailLabel10;
                                                        TextView detailLabel10 = (TextView) ViewFinder.findChildView(rootView, id);

                                                        if (detailLabel10 != null) {
                                                            // rootContainer fills both the root and the
                                                            // rootContainer parameters, so getRoot-style access
                                                            // and the field refer to one view.
                                                            return new ExtendedDetailsBinding(
                                                                    rootContainer,
                                                                    backButton,
                                                                    iconView,
                                                                    headerContainer,
                                                                    rootContainer,
                                                                    detailLabel1,
                                                                    detailLabel2,
                                                                    detailLabel3,
                                                                    detailLabel4,
                                                                    detailLabel5,
                                                                    detailLabel6,
                                                                    detailLabel7,
                                                                    detailLabel8,
                                                                    detailLabel9,
                                                                    detailLabel10);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only the first missing id in lookup order is reported. For example, if detailLabel2 and
        // detailLabel9 are both absent, the message names detailLabel2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
