package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.res8.ViewResIds;
import viewutil.ViewFinder;

/**
 * Holds typed references to a grid layout: six icons, two rows and six cells, all required. Only
 * bind is offered, so the caller inflates the layout and passes its root.
 */
public final class GridBinding {

    /**
     * This is the same object as rowTop, because bind passes the cast root view for both.
     */
    private final LinearLayout root;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final ImageView icon4;

    @NonNull
    public final ImageView icon5;

    @NonNull
    public final ImageView icon6;

    /**
     * Not looked up by id. This is rootView itself, cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout rowTop;

    @NonNull
    public final LinearLayout rowBottom;

    @NonNull
    public final RelativeLayout cellOne;

    @NonNull
    public final RelativeLayout cellTwo;

    @NonNull
    public final RelativeLayout cellThree;

    @NonNull
    public final RelativeLayout cellFour;

    @NonNull
    public final RelativeLayout cellFive;

    @NonNull
    public final RelativeLayout cellSix;

    private GridBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView icon1,
            @NonNull ImageView icon2,
            @NonNull ImageView icon3,
            @NonNull ImageView icon4,
            @NonNull ImageView icon5,
            @NonNull ImageView icon6,
            @NonNull LinearLayout rowTop,
            @NonNull LinearLayout rowBottom,
            @NonNull RelativeLayout cellOne,
            @NonNull RelativeLayout cellTwo,
            @NonNull RelativeLayout cellThree,
            @NonNull RelativeLayout cellFour,
            @NonNull RelativeLayout cellFive,
            @NonNull RelativeLayout cellSix) {
        this.root = root;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.rowTop = rowTop;
        this.rowBottom = rowBottom;
        this.cellOne = cellOne;
        this.cellTwo = cellTwo;
        this.cellThree = cellThree;
        this.cellFour = cellFour;
        this.cellFive = cellFive;
        this.cellSix = cellSix;
    }

    /**
     * The lookup order is icon1 to icon6, then the root cast, then rowBottom and cellOne to
     * cellSix. That is thirteen id lookups for fourteen view fields. The first null stops the
     * search, and a found view of the wrong class throws ClassCastException.
     */
    @NonNull
    public static GridBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so a failure reports the id that was missing.
        int id = ViewResIds.icon1;
        ImageView icon1 = (ImageView) ViewFinder.findChildView(rootView, id);

        if (icon1 != null) {
            id = ViewResIds.icon2;
            ImageView icon2 = (ImageView) ViewFinder.findChildView(rootView, id);

            if (icon2 != null) {
                id = ViewResIds.icon3;
                ImageView icon3 = (ImageView) ViewFinder.findChildView(rootView, id);

                if (icon3 != null) {
                    id = ViewResIds.icon4;
                    ImageView icon4 = (ImageView) ViewFinder.findChildView(rootView, id);

                    if (icon4 != null) {
                        id = ViewResIds.icon5;
                        ImageView icon5 = (ImageView) ViewFinder.findChildView(rootView, id);

                        if (icon5 != null) {
                            id = ViewResIds.icon6;
                            ImageView icon6 = (ImageView) ViewFinder.findChildView(rootView, id);

                            if (icon6 != null) {
                                // The root is cast only after all six icons are found. A
                                // non-LinearLayout root then throws ClassCastException even if a
                                // row or cell is also missing.
                                LinearLayout rowTop = (LinearLayout) rootView;
                                id = ViewResIds.rowBottom;
                                LinearLayout rowBottom = (LinearLayout) ViewFinder.findChildView(rootView, id);

                                if (rowBottom != null) {
                                    id = ViewResIds.cellOne;
                                    RelativeLayout cellOne = (RelativeLayout) ViewFinder.findChildView(rootView, id);

                                    if (cellOne != null) {
                                        id = ViewResIds.cellTwo;
                                        RelativeLayout cellTwo = (RelativeLayout) ViewFinder.findChildView(rootView, id);

                                        if (cellTwo != null) {
                                            id = ViewResIds.cellThree;
                                            RelativeLayout cellThree = (RelativeLayout) ViewFinder.findChildView(rootView, id);

                                            if (cellThree != null) {
                                                id = ViewResIds.cellFour;
                                                RelativeLayout cellFour = (RelativeLayout) ViewFinder.findChildView(rootView, id);

                                                if (cellFour != null) {
                                                    id = ViewResIds.cellFive;
                                                    RelativeLayout cellFive = (RelativeLayout) ViewFinder.findChildView(rootView, id);

                                                    if (cellFive != null) {
                                                        id = ViewResIds.cellSix;
                                                        RelativeLayout cellSix = (RelativeLayout) ViewFinder.findChildView(rootView, id);

                                                        if (cellSix != null) {
                                                            // rowTop is passed both as the root and as the
                                                            // rowTop field.
                                                            return new GridBinding(
                                                                    rowTop,
                                                                    icon1,
                                                                    icon2,
                                                                    icon3,
                                                                    icon4,
                                                                    icon5,
                                                                    icon6,
                                                                    rowTop,
                                                                    rowBottom,
                                                                    cellOne,
                                                                    cellTwo,
                                                                    cellThree,
                                                                    cellFour,
                                                                    cellFive,
                                                                    cellSix);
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

        // Only the first missing id is named. For example, if icon3 and cellFive are absent, the
        // message names icon3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
