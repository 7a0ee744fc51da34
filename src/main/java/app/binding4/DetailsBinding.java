/*
 * Gives typed access to fourteen views of an already-inflated tree through one static bind call
 * that walks a fixed list of resource ids under the given root. bind returns an instance only when
 * all thirteen child lookups succeed and the root is a LinearLayout. The private constructor just
 * copies the found views into final fields, so every instance it builds is fully populated. One
 * local id variable is shared by every step and always holds the id of the latest lookup. When a
 * lookup returns null, that id is the one the exception message names.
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

public final class DetailsBinding {

    /**
     * Receives rootView after bind casts it to LinearLayout, which is the same view that every
     * child below was searched under.
     */
    private final LinearLayout root;

    /**
     * Filled from the backButton id, not from an id that matches this field's name.
     */
    @NonNull
    public final ImageButton deleteButton;

    /**
     * Filled from the iconView id.
     */
    @NonNull
    public final ImageView extraKey;

    /**
     * Filled from the detailsContainer id, so it is a descendant found under root, not root
     * itself.
     */
    @NonNull
    public final LinearLayout detailsContainer;

    /**
     * key1 through key9 are read from detailLabel1 through detailLabel9, and key0 is read from
     * detailLabel10, so key0 is the last label in lookup order.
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
     * Only bind calls this, and it stores each argument without any check, relying on bind to have
     * rejected nulls already.
     */
    private DetailsBinding(
            @NonNull LinearLayout root,
            @NonNull ImageButton deleteButton,
            @NonNull ImageView extraKey,
            @NonNull LinearLayout detailsContainer,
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
        this.detailsContainer = detailsContainer;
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
     * Looks up thirteen required children in a fixed order: deleteButton, extraKey,
     * detailsContainer, then key1 to key0. The first null ends the search. A view
     * found under an id but of another class throws ClassCastException instead.
     */
    @NonNull
    public static DetailsBinding bind(@NonNull View rootView) {
        // ViewBindings.findChildViewById returns null when rootView is not a ViewGroup, so such a
        // root fails at this first step and the error names the backButton id.
        int id = ViewResIds.backButton;
        ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);

        // Each nested test guards the next lookup. Any null drops out through every closing brace
        // to the throw at the end, with id still set to the lookup that failed.
        if (deleteButton != null) {
            id = ViewResIds.iconView;
            ImageView extraKey = ViewBindings.findChildViewById(rootView, id);

            if (extraKey != null) {
                id = ViewResIds.detailsContainer;
                LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);

                if (detailsContainer != null) {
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
                                                        // The tenth label goes into key0, so key0 is the
                                                        // last field to be filled even though its name sorts
                                                        // first.
                                                        TextView key0 = ViewBindings.findChildViewById(rootView, id);

                                                        if (key0 != null) {
                                                            // The root cast happens only after all thirteen
                                                            // children are found. A missing child is therefore
                                                            // reported as a NullPointerException before a root
                                                            // that is not a LinearLayout can throw
                                                            // ClassCastException.
                                                            LinearLayout linRoot = (LinearLayout) rootView;
                                                            // Arguments must follow the constructor's parameter
                                                            // order. All ten labels share the TextView type, so
                                                            // swapping two of them still compiles but attaches
                                                            // each label to the wrong field.
                                                            return new DetailsBinding(
                                                                    linRoot,
                                                                    deleteButton,
                                                                    extraKey,
                                                                    detailsContainer,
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

        // For example, if key4 and key7 are both absent, only key4's
        // resource name appears in the message, because the search stops there.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName returns the full package:type/entry name of the id, and that full name
        // is what the message reports.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
