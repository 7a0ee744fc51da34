/*
 * Builds a binding for a LinearLayout root that holds a button, an icon, a nested LinearLayout and
 * ten labels. Everything is resolved by one static bind that looks up each id under the root in a
 * fixed order. The root is not looked up. bind casts it once and stores it twice, as the private
 * root field and as the public rootContainer. The cast sits between the third and fourth lookups,
 * so which failure a caller sees depends on where the view tree first falls short. The local id
 * tracks the latest lookup and feeds the error message.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res8.ViewResIds;
import androidx.viewbinding.ViewBindings;

public final class ExtendedDetailsBinding {

    /**
     * Holds the same object as rootContainer, because bind passes the one cast rootView to both
     * parameters.
     */
    private final LinearLayout root;

    /**
     * Filled from the backButton id.
     */
    @NonNull
    public final ImageButton deleteButton;

    @NonNull
    public final ImageView extraKey;

    /**
     * Filled from the detailsContainer id, which does not match this field's name.
     */
    @NonNull
    public final LinearLayout statusView;

    /**
     * Not found by id: bind assigns the cast rootView here, so this field is always the binding's
     * root.
     */
    @NonNull
    public final LinearLayout rootContainer;

    /**
     * key1 to key9 come from detailLabel1 to detailLabel9, and key0 comes from detailLabel10.
     */
    @NonNull
    public final TextView key1;

    @NonNull
    public final TextView key2;

    @NonNull
    public final TextView key3;

    @NonNull
    public final TextView key4;

    @NonNull
    public final TextView key5;

    @NonNull
    public final TextView key6;

    @NonNull
    public final TextView key7;

    @NonNull
    public final TextView key8;

    @NonNull
    public final TextView key9;

    @NonNull
    public final TextView key0;

    /**
     * root and rootContainer are separate parameters, but bind's only call passes the same view to
     * both.
     */
    private ExtendedDetailsBinding(
            @NonNull LinearLayout root,
            @NonNull ImageButton deleteButton,
            @NonNull ImageView extraKey,
            @NonNull LinearLayout statusView,
            @NonNull LinearLayout rootContainer,
            @NonNull TextView key1,
            @NonNull TextView key2,
            @NonNull TextView key3,
            @NonNull TextView key4,
            @NonNull TextView key5,
            @NonNull TextView key6,
            @NonNull TextView key7,
            @NonNull TextView key8,
            @NonNull TextView key9,
            @NonNull TextView key0) {
        this.root = root;
        this.deleteButton = deleteButton;
        this.extraKey = extraKey;
        this.statusView = statusView;
        this.rootContainer = rootContainer;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.key0 = key0;
    }

    /**
     * Looks up deleteButton, extraKey and the header container, then casts the root, then looks up
     * key1 to key0. The first null stops the search and is reported. A found view
     * of the wrong class throws ClassCastException.
     */
    @NonNull
    public static ExtendedDetailsBinding bind(@NonNull View rootView) {
        // findChildViewById gives null for a rootView that is not a ViewGroup, so that case fails
        // here and names the backButton id.
        int id = ViewResIds.backButton;
        ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);

        if (deleteButton != null) {
            id = ViewResIds.iconView;
            ImageView extraKey = ViewBindings.findChildViewById(rootView, id);

            if (extraKey != null) {
                id = ViewResIds.detailsContainer;
                LinearLayout statusView = ViewBindings.findChildViewById(rootView, id);

                if (statusView != null) {
                    // The cast runs before any label is searched. A root that is not a
                    // LinearLayout throws ClassCastException here even when a later label is also
                    // missing, so that missing label is never reported. If one of the first three
                    // lookups fails instead, no cast happens and the NullPointerException below is
                    // what the caller sees.
                    LinearLayout rootContainer = (LinearLayout) rootView;
                    id = ViewResIds.detailLabel1;
                    TextView key1 = ViewBindings.findChildViewById(rootView, id);

                    if (key1 != null) {
                        id = ViewResIds.detailLabel2;
                        TextView key2 = ViewBindings.findChildViewById(rootView, id);

                        if (key2 != null) {
                            id = ViewResIds.detailLabel3;
                            TextView key3 = ViewBindings.findChildViewById(rootView, id);

                            if (key3 != null) {
                                id = ViewResIds.detailLabel4;
                                TextView key4 = ViewBindings.findChildViewById(rootView, id);

                                if (key4 != null) {
                                    id = ViewResIds.detailLabel5;
                                    TextView key5 = ViewBindings.findChildViewById(rootView, id);

                                    if (key5 != null) {
                                        id = ViewResIds.detailLabel6;
                                        TextView key6 = ViewBindings.findChildViewById(rootView, id);

                                        if (key6 != null) {
                                            id = ViewResIds.detailLabel7;
                                            TextView key7 = ViewBindings.findChildViewById(rootView, id);

                                            if (key7 != null) {
                                                id = ViewResIds.detailLabel8;
                                                TextView key8 = ViewBindings.findChildViewById(rootView, id);
                                                if (key8 != null) {
                                                    id = ViewResIds.detailLabel9;
                                                    TextView key9 = ViewBindings.findChildViewById(rootView, id);
                                                    if (key9 != null) {
                                                        id = ViewResIds.detailLabel10;
                                                        // The tenth label lookup fills key0.
                                                        TextView key0 = ViewBindings.findChildViewById(rootView, id);

                                                        if (key0 != null) {
                                                            // rootContainer is passed twice, filling both the
                                                            // private root and the public rootContainer.
                                                            return new ExtendedDetailsBinding(
                                                                    rootContainer,
                                                                    deleteButton,
                                                                    extraKey,
                                                                    statusView,
                                                                    rootContainer,
                                                                    key1,
                                                                    key2,
                                                                    key3,
                                                                    key4,
                                                                    key5,
                                                                    key6,
                                                                    key7,
                                                                    key8,
                                                                    key9,
                                                                    key0);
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

        // Only the first missing id in lookup order is reported. For example, if key2 and
        // key9 are both absent, the message names key2.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName resolves the int id to its full package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
