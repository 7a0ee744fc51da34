/*
 * Holds typed references to the ten views of the card item layout: a LinearLayout root and nine
 * views below it. Callers get an instance from inflate, which creates the layout and then binds
 * it, or from bind, which takes a root that is already inflated. bind looks up each view by ID in
 * a fixed order and throws at the first one it cannot find. Because of this, a constructed
 * instance always has every field set.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import app.res6.ViewIds;
import app.res6.ResourceIds;

public final class CardItemBinding {
    private final LinearLayout rootView;

    public final LinearLayout contentLayout;

    public final ImageView iconView;

    public final View divider;

    public final TextView titleText;

    public final FrameLayout frameLayout;

    public final RoundedImageView roundedImage;

    public final TextView subtitleText;

    public final ImageView badgeImage;

    public final TextView footerText;

    private CardItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull ImageView iconView, @NonNull View divider, @NonNull TextView titleText, @NonNull FrameLayout frameLayout, @NonNull RoundedImageView roundedImage, @NonNull TextView subtitleText, @NonNull ImageView badgeImage, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.divider = divider;
        this.titleText = titleText;
        this.frameLayout = frameLayout;
        this.roundedImage = roundedImage;
        this.subtitleText = subtitleText;
        this.badgeImage = badgeImage;
        this.footerText = footerText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with attachToRoot set to false makes the inflater return the layout's own root
     * rather than parent, and bind casts that root to LinearLayout. The parent, when given, still
     * supplies layout parameters. Attaching happens afterwards through addView, so parent must be
     * non-null whenever attachToParent is true.
     */
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds.cardItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The id variable always holds the ID of the most recent lookup. When a lookup returns null,
     * the nested ifs fall through and the exception names exactly that view: if the icon is
     * absent, for example, id still equals ViewIds.iconView. Lookups search the views under root,
     * not root itself.
     */
    public static CardItemBinding bind(@NonNull View root) {
        int id = ViewIds.contentView;
        LinearLayout contentLayout = ViewBindings.findChildViewById(root, id);
        if (contentLayout != null) {
            id = ViewIds.iconView;
            ImageView iconView = ViewBindings.findChildViewById(root, id);
            if (iconView != null) {
                id = ViewIds.divider;
                View divider = ViewBindings.findChildViewById(root, id);
                if (divider != null) {
                    id = ViewIds.itemTitleText;
                    TextView titleText = ViewBindings.findChildViewById(root, id);
                    if (titleText != null) {
                        id = ViewIds.frameLayout;
                        FrameLayout frameLayout = ViewBindings.findChildViewById(root, id);
                        if (frameLayout != null) {
                            id = ViewIds.thumbImage;
                            RoundedImageView roundedImage = ViewBindings.findChildViewById(root, id);
                            if (roundedImage != null) {
                                id = ViewIds.subtitleText;
                                TextView subtitleText = ViewBindings.findChildViewById(root, id);
                                if (subtitleText != null) {
                                    id = ViewIds.badgeImage;
                                    ImageView badgeImage = ViewBindings.findChildViewById(root, id);
                                    if (badgeImage != null) {
                                        id = ViewIds.footerText;
                                        TextView footerText = ViewBindings.findChildViewById(root, id);
                                        if (footerText != null) {
                                            // root is cast only after all nine lookups succeed, so
                                            // it must be a LinearLayout or this line throws
                                            // ClassCastException.
                                            return new CardItemBinding((LinearLayout) root, contentLayout, iconView, divider, titleText, frameLayout, roundedImage, subtitleText, badgeImage, footerText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric ID into its package:type/entry form for the message,
        // and it throws Resources.NotFoundException if the ID has no name.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
