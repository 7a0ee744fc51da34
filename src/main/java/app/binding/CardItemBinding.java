/*
 * Binds a card item whose root is a LinearLayout holding a card, an image, a title and an inner
 * layout. There is no inflate method: the caller inflates the view and passes it to bind. bind
 * checks each required child and then builds the object. The root is stored twice, once as
 * rootLayout and once as webAppContainer.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.res4.ViewRes;

public final class CardItemBinding {
    public final CardView webAppButton;
    public final LinearLayout webAppContainer;
    public final LinearLayout footerLayout;
    public final ImageView imageView;
    private final LinearLayout rootLayout;
    public final TextView titleView;

    /**
     * Parameter order differs from field order: bind passes the root as webAppContainer and
     * innerLayout as footerLayout.
     */
    private CardItemBinding(LinearLayout linearLayout, CardView webAppButton, LinearLayout linearLayout2, LinearLayout linearLayout3, ImageView imageView, TextView textView) {
        this.rootLayout = linearLayout;
        this.webAppButton = webAppButton;
        this.webAppContainer = linearLayout2;
        this.footerLayout = linearLayout3;
        this.imageView = imageView;
        this.titleView = textView;
    }

    /**
     * Lookup order is card, innerLayout, image, title. The root itself fills the container slot,
     * so no lookup is needed for it.
     */
    public static CardItemBinding bind(View view) {
        int id = ViewRes.card;
        CardView webAppButton = ViewBindings.findChildViewById(view, id);
        if (webAppButton != null) {
            // The cast sits inside the first branch, so a root that is not a LinearLayout throws
            // ClassCastException only when the card was found; otherwise the missing-card
            // exception comes first.
            LinearLayout linearLayout = (LinearLayout) view;
            id = ViewRes.innerLayout;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, id);
            if (linearLayout2 != null) {
                id = ViewRes.image;
                ImageView imageView = ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = ViewRes.title;
                    TextView textView = ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        // The root goes in twice, as the first and third arguments.
                        return new CardItemBinding(linearLayout, webAppButton, linearLayout, linearLayout2, imageView, textView);
                    }
                }
            }
        }
        // id holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
