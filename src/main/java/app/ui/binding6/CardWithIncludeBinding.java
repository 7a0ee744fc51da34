/*
 * Binds the card layout whose root is a CardView, exposing eleven child views and a nested
 * SimpleLinearBinding for an included sub-layout. inflate creates the layout and passes its root
 * to bind. bind looks up each required view in order, hands the included view to
 * SimpleLinearBinding.bind, and throws at the first absent view. The root is stored twice, as
 * rootView and as cardContainer, and the title view is stored twice, as titleText and codeText.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.res6.ViewIds;
import app.res6.ResourceIds;

public final class CardWithIncludeBinding {
    private final CardView rootView;

    public final ImageView imageView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final LinearLayout infoLayout;

    public final TextView dateText;

    public final ImageView thumbImage;

    public final TextView statusText;

    /**
     * Wraps the view found under ViewIds.includedLayout, and its contentLayout is that same view
     * cast to LinearLayout.
     */
    public final SimpleLinearBinding includedBinding;

    /**
     * This is the same object as rootView, which getRoot returns.
     */
    public final CardView cardContainer;

    public final ImageView badgeImage;

    public final LinearLayout footerLayout;

    public final TextView priceText;

    /**
     * The name the report bookmark card reads for its tracking code, shown in the title line.
     */
    public final TextView codeText;

    private CardWithIncludeBinding(@NonNull CardView rootView, @NonNull ImageView imageView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull LinearLayout infoLayout, @NonNull TextView dateText, @NonNull ImageView thumbImage, @NonNull TextView statusText, @NonNull SimpleLinearBinding includedBinding, @NonNull CardView cardContainer, @NonNull ImageView badgeImage, @NonNull LinearLayout footerLayout, @NonNull TextView priceText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoLayout = infoLayout;
        this.dateText = dateText;
        this.thumbImage = thumbImage;
        this.statusText = statusText;
        this.includedBinding = includedBinding;
        this.cardContainer = cardContainer;
        this.badgeImage = badgeImage;
        this.footerLayout = footerLayout;
        this.priceText = priceText;
        // codeText gets no lookup of its own and is the same TextView as titleText, so text set
        // through one shows through the other.
        this.codeText = titleText;
    }

    public CardView getRoot() {
        return rootView;
    }

    /**
     * attachToRoot is false so the returned view is the CardView root that bind casts, not parent.
     * Attaching is done later by addView, so parent must be non-null when attachToParent is true.
     */
    public static CardWithIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIds.cardWithInclude, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardWithIncludeBinding bind(@NonNull View root) {
        int id = ViewIds.contentView;
        // findChildViewById casts to the declared type, so the view under ViewIds.contentView must
        // be an ImageView or this assignment throws ClassCastException.
        ImageView imageView = ViewBindings.findChildViewById(root, id);
        if (imageView != null) {
            id = ViewIds.cardTitleText;
            TextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText != null) {
                id = ViewIds.cardSubtitleText;
                TextView subtitleText = ViewBindings.findChildViewById(root, id);
                if (subtitleText != null) {
                    id = ViewIds.infoLayout;
                    LinearLayout infoLayout = ViewBindings.findChildViewById(root, id);
                    if (infoLayout != null) {
                        id = ViewIds.dateText;
                        TextView dateText = ViewBindings.findChildViewById(root, id);
                        if (dateText != null) {
                            id = ViewIds.thumbImage;
                            ImageView thumbImage = ViewBindings.findChildViewById(root, id);
                            if (thumbImage != null) {
                                id = ViewIds.statusText;
                                TextView statusText = ViewBindings.findChildViewById(root, id);
                                if (statusText != null) {
                                    id = ViewIds.includedLayout;
                                    View includedView = ViewBindings.findChildViewById(root, id);
                                    if (includedView != null) {
                                        // A view that is not a LinearLayout raises
                                        // ClassCastException from SimpleLinearBinding.bind, not
                                        // the missing-view exception at the end of this method.
                                        SimpleLinearBinding includedBinding = SimpleLinearBinding.bind(includedView);
                                        // The root view is also exposed as the card container.
                                        CardView cardContainer = (CardView) root;
                                        // The root cast above runs before the badge lookup, so a
                                        // root that is not a CardView fails with
                                        // ClassCastException even when every later view is
                                        // present.
                                        id = ViewIds.cardBadgeImage;
                                        ImageView badgeImage = ViewBindings.findChildViewById(root, id);
                                        if (badgeImage != null) {
                                            id = ViewIds.footerLayout;
                                            LinearLayout footerLayout = ViewBindings.findChildViewById(root, id);
                                            if (footerLayout != null) {
                                                id = ViewIds.priceText;
                                                TextView priceText = ViewBindings.findChildViewById(root, id);
                                                if (priceText != null) {
                                                    // cardContainer is passed for both the rootView and
                                                    // cardContainer parameters.
                                                    return new CardWithIncludeBinding(cardContainer, imageView, titleText, subtitleText, infoLayout, dateText, thumbImage, statusText, includedBinding, cardContainer, badgeImage, footerLayout, priceText);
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

        // This is reached only after some lookup returned null. id then holds that lookup's ID,
        // for example ViewIds.footerLayout when the footer is absent.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
