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
 * Holds typed references to a details layout: a back button, an icon, a container and ten labels.
 * Only bind is offered, so callers must inflate the layout themselves and pass in its root.
 */
public final class DetailsBinding {

    /**
     * The root must be a LinearLayout, and it is checked only after all thirteen child lookups
     * succeed.
     */
    private final LinearLayout root;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout detailsContainer;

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

    private DetailsBinding(
            @NonNull LinearLayout root,
            @NonNull ImageButton backButton,
            @NonNull ImageView iconView,
            @NonNull LinearLayout detailsContainer,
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
        this.detailsContainer = detailsContainer;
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
     * Looks up thirteen required children in a fixed order: backButton, iconView,
     * detailsContainer, then detailLabel1 to detailLabel10. The first null ends the search. A view
     * found under an id but of another class throws ClassCastException instead.
     */
    @NonNull
    public static DetailsBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the failure message refers to the view that was
        // missing.
        int id = ViewResIds.backButton;
        ImageButton backButton = (ImageButton) ViewFinder.findChildView(rootView, id);

        if (backButton != null) {
            id = ViewResIds.iconView;
            ImageView iconView = (ImageView) ViewFinder.findChildView(rootView, id);

            if (iconView != null) {
                id = ViewResIds.detailsContainer;
                LinearLayout detailsContainer = (LinearLayout) ViewFinder.findChildView(rootView, id);

                if (detailsContainer != null) {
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
                                                            // A root that is not a LinearLayout throws
                                                            // ClassCastException here, after every child was
                                                            // found.
                                                            LinearLayout linRoot = (LinearLayout) rootView;
                                                            return new DetailsBinding(
                                                                    linRoot,
                                                                    backButton,
                                                                    iconView,
                                                                    detailsContainer,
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

        // For example, if detailLabel4 and detailLabel7 are both absent, only detailLabel4's
        // resource name appears in the message, because the search stops there.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
