/*
 * Binds a card layout whose root is a ConstraintLayout and holds a RoundedImageView and two texts.
 * inflate builds the view from the roundedCard resource and passes the root to bind. bind resolves
 * avatar, subtitleText and titleText in that order. It returns the binding when all three exist
 * and otherwise throws an exception naming the first id that failed.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import app.beranda.resource.IdRes;
import app.beranda.resource.LayoutRes;
import androidx.viewbinding.ViewBindings;

public final class RoundedCardBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * The subtitle comes before the title here, as in bind's lookup order. Both are TextViews, so
     * swapping them still compiles and silently exchanges the two views.
     */
    private RoundedCardBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView avatar,
        @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoundedCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With false the inflater only borrows parent's layout parameters; the root is attached
        // below only when attachToParent is true.
        View root = inflater.inflate(LayoutRes.roundedCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoundedCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id holds the lookup in progress: with the avatar and subtitle present and the title
            // absent, id ends at titleText and the message names it.
            id = IdRes.avatar;
            RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar != null) {
                id = IdRes.subtitleText;
                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = IdRes.titleText;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {

                        // The root is cast to ConstraintLayout only after all three children are
                        // found.
                        return new RoundedCardBinding((ConstraintLayout) rootView, avatar,
                            subtitleText, titleText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
