/*
 * Binds a scrolling detail layout whose root is a NestedScrollView and holds an image and three
 * texts. inflate builds the view from the scrollDetail resource and passes the root to bind. bind
 * resolves detailImage, detailPrimaryText, detailSecondaryText and tertiaryText in that order. It
 * returns the binding only when all four exist and otherwise throws an exception naming the first
 * id that failed. tertiaryText is the same id LinearTextBinding resolves in its own layout.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import app.beranda.resource.IdRes;
import app.beranda.resource.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class ScrollDetailBinding2 {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView tertiaryText;

    /**
     * The three TextView parameters share a type, so their order must match bind's lookups; a swap
     * would still compile and silently mix up the primary, secondary and tertiary views.
     */
    private ScrollDetailBinding2(@NonNull NestedScrollView rootView, @NonNull ImageView image,
        @NonNull TextView primaryText, @NonNull TextView secondaryText,
        @NonNull TextView tertiaryText) {
        this.rootView = rootView;
        this.image = image;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollDetailBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With false the inflater only borrows parent's layout parameters; the root is added below
        // only when attachToParent is true.
        View root = inflater.inflate(LayoutRes.scrollDetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollDetailBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is reassigned before each of the four lookups, so it always names the view that
            // just failed: an image that is present with detailPrimaryText absent makes the
            // message name detailPrimaryText.
            id = IdRes.detailImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = IdRes.detailPrimaryText;
                TextView primaryText = ViewBindings.findChildViewById(rootView, id);
                if (primaryText != null) {
                    id = IdRes.detailSecondaryText;
                    TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
                    if (secondaryText != null) {
                        id = IdRes.tertiaryText;
                        TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
                        if (tertiaryText != null) {
                            // The root is cast to NestedScrollView only here, so a root of another
                            // type fails only after every child is found.
                            return new ScrollDetailBinding2((NestedScrollView) rootView, image, primaryText, secondaryText, tertiaryText);
                        }
                    }
                }
            }
        }
        // Any null falls out of the nested blocks to here, and the later lookups are skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
