/*
 * Collects the views of a two-row grid: six ImageViews, a second row, and six RelativeLayout
 * cells. The top row is the root itself and is not found by id. A single static bind walks
 * thirteen ids under the root, casts the root to LinearLayout partway through, and passes that
 * root both as the private root and as rowTop. Lookups stop at the first null, and the id of that
 * lookup is left in the local id for the error. The private constructor only stores its arguments.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.res8.ViewResIds;
import androidx.viewbinding.ViewBindings;

public final class GridBinding {

    /**
     * Holds the same object as rowTop.
     */
    private final LinearLayout root;

    /**
     * dot1 to dot6 are read from the icon1 to icon6 ids, in that order.
     */
    @NonNull
    public final ImageView dot1;

    @NonNull
    public final ImageView dot2;

    @NonNull
    public final ImageView dot3;

    @NonNull
    public final ImageView dot4;

    @NonNull
    public final ImageView dot5;

    @NonNull
    public final ImageView dot6;

    /**
     * Never looked up by id: bind assigns the cast rootView here.
     */
    @NonNull
    public final LinearLayout rowTop;

    @NonNull
    public final LinearLayout rowBottom;

    /**
     * cellOne to cellSix come from ids with matching names, and they are searched after rowBottom.
     */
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

    /**
     * root and rowTop are separate parameters, but bind's only call passes the same view to both.
     */
    private GridBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView dot1,
            @NonNull ImageView dot2,
            @NonNull ImageView dot3,
            @NonNull ImageView dot4,
            @NonNull ImageView dot5,
            @NonNull ImageView dot6,
            @NonNull LinearLayout rowTop,
            @NonNull LinearLayout rowBottom,
            @NonNull RelativeLayout cellOne,
            @NonNull RelativeLayout cellTwo,
            @NonNull RelativeLayout cellThree,
            @NonNull RelativeLayout cellFour,
            @NonNull RelativeLayout cellFive,
            @NonNull RelativeLayout cellSix) {
        this.root = root;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.dot4 = dot4;
        this.dot5 = dot5;
        this.dot6 = dot6;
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
     * The lookup order is dot1 to dot6, then the root cast, then rowBottom and cellOne to
     * cellSix. That is thirteen id lookups for fourteen view fields. The first null stops the
     * search, and a found view of the wrong class throws ClassCastException.
     */
    @NonNull
    public static GridBinding bind(@NonNull View rootView) {
        // findChildViewById returns null for a rootView that is not a ViewGroup, so such a root
        // fails at this first step and the error names the icon1 id.
        int id = ViewResIds.icon1;
        ImageView dot1 = ViewBindings.findChildViewById(rootView, id);

        if (dot1 != null) {
            id = ViewResIds.icon2;
            ImageView dot2 = ViewBindings.findChildViewById(rootView, id);

            if (dot2 != null) {
                id = ViewResIds.icon3;
                ImageView dot3 = ViewBindings.findChildViewById(rootView, id);

                if (dot3 != null) {
                    id = ViewResIds.icon4;
                    ImageView dot4 = ViewBindings.findChildViewById(rootView, id);

                    if (dot4 != null) {
                        id = ViewResIds.icon5;
                        ImageView dot5 = ViewBindings.findChildViewById(rootView, id);

                        if (dot5 != null) {
                            id = ViewResIds.icon6;
                            ImageView dot6 = ViewBindings.findChildViewById(rootView, id);

                            if (dot6 != null) {
                                // The cast sits after the six icon lookups and before the rest.
                                // Example: if dot2 is missing, the NullPointerException names
                                // icon2 whatever the root type is. If all six icons exist but the
                                // root is not a LinearLayout, ClassCastException is thrown here,
                                // and a missing cellTwo is never reported.
                                LinearLayout rowTop = (LinearLayout) rootView;
                                // Unlike rowTop, rowBottom must be a descendant found under the
                                // root by its own id.
                                id = ViewResIds.rowBottom;
                                LinearLayout rowBottom = ViewBindings.findChildViewById(rootView, id);

                                if (rowBottom != null) {
                                    id = ViewResIds.cellOne;
                                    RelativeLayout cellOne = ViewBindings.findChildViewById(rootView, id);

                                    if (cellOne != null) {
                                        id = ViewResIds.cellTwo;
                                        RelativeLayout cellTwo = ViewBindings.findChildViewById(rootView, id);

                                        if (cellTwo != null) {
                                            id = ViewResIds.cellThree;
                                            RelativeLayout cellThree = ViewBindings.findChildViewById(rootView, id);

                                            if (cellThree != null) {
                                                id = ViewResIds.cellFour;
                                                RelativeLayout cellFour = ViewBindings.findChildViewById(rootView, id);

                                                if (cellFour != null) {
                                                    id = ViewResIds.cellFive;
                                                    RelativeLayout cellFive = ViewBindings.findChildViewById(rootView, id);

                                                    if (cellFive != null) {
                                                        id = ViewResIds.cellSix;
                                                        RelativeLayout cellSix = ViewBindings.findChildViewById(rootView, id);

                                                        if (cellSix != null) {
                                                            // rowTop fills both the root parameter and the
                                                            // rowTop parameter.
                                                            return new GridBinding(
                                                                    rowTop,
                                                                    dot1,
                                                                    dot2,
                                                                    dot3,
                                                                    dot4,
                                                                    dot5,
                                                                    dot6,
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

        // Only the first missing id is named. For example, if dot3 and cellFive are absent, the
        // message names dot3.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the failing int id into its full package:type/entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
