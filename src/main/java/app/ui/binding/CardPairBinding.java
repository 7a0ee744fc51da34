/*
 * Wraps a layout that holds two CardViews. bind finds both children by id and fails at once if
 * either is missing; inflate builds the view, then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.res.IdRes;
import app.res.LayoutRes;

import androidx.viewbinding.ViewBindings;

public final class CardPairBinding {

    private final LinearLayout rootView;
    public final CardView firstCard;
    public final CardView secondCard;

    private CardPairBinding(LinearLayout rootView, CardView firstCard, CardView secondCard) {
        this.rootView = rootView;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
    }

    public static CardPairBinding bind(View view) {
        // id is reassigned before each lookup, so the exception below names the first view that
        // was missing. If firstCard is found but secondCard is not, the message names secondCard.
        int id = IdRes.firstCard;
        CardView firstView = ViewBindings.findChildViewById(view, id);
        if (firstView != null) {
            id = IdRes.secondCard;
            CardView secondView = ViewBindings.findChildViewById(view, id);
            if (secondView != null) {
                return new CardPairBinding((LinearLayout) view, firstView, secondView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CardPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind casts to
        // LinearLayout. Attaching is done by hand below, and a null parent with attachToParent
        // true throws.
        View view = inflater.inflate(LayoutRes.cardPair, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
