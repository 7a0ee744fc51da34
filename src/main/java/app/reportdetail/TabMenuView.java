/*
 * Restyles a row of four tabs so that the one matching a TabMenu value looks selected. The
 * constructor loads the font once and looks up each tab's card, indicator and label in the given
 * root view. selectMenu then works in two phases on those stored views. First it puts all four
 * tabs into the unselected style. Then it highlights only the tab the switch matches. The views
 * must be bound before selectMenu runs, which the constructor guarantees.
 */
package app.reportdetail;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import res.DrawableRes;
import app.res.IdRes;

import id.go.evrazo.smartcity.jaki.pantaubanjir.view.TabMenu;

import fonts.FontRes;

public class TabMenuView {

    private Context context;

    private View rootView;

    /**
     * Loaded once in the constructor and reused for every label, in both normal and bold style, so
     * selectMenu never reloads the font.
     */
    private Typeface typeface;

    private View gateCard;
    private View infoCard;
    private View observationCard;
    private View pumpCard;

    private View gateIndicator;
    private View infoIndicator;
    private View observationIndicator;
    private View pumpIndicator;

    private TextView gateLabel;
    private TextView infoLabel;
    private TextView observationLabel;
    private TextView pumpLabel;

    /**
     * rootView must contain all twelve ids. findViewById returns null for an absent id, and
     * selectMenu would then throw on that field.
     */
    public TabMenuView(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        typeface = ResourcesCompat.getFont(context, FontRes.fontFamily);
        bindViews(rootView);
    }

    /**
     * Resolves a drawable resource id against the stored context on each call, so every
     * setBackground gets its drawable from here.
     */
    private Drawable loadDrawable(int id) {
        return ContextCompat.getDrawable(context, id);
    }

    private void bindViews(View rootView) {
        gateCard = rootView.findViewById(IdRes.gateCard);
        observationCard = rootView.findViewById(IdRes.observationCard);
        pumpCard = rootView.findViewById(IdRes.pumpCard);
        infoCard = rootView.findViewById(IdRes.infoCard);

        gateIndicator = rootView.findViewById(IdRes.gateIndicator);
        observationIndicator = rootView.findViewById(IdRes.observationIndicator);
        pumpIndicator = rootView.findViewById(IdRes.pumpIndicator);
        infoIndicator = rootView.findViewById(IdRes.infoIndicator);

        gateLabel = rootView.findViewById(IdRes.gateLabel);
        observationLabel = rootView.findViewById(IdRes.observationLabel);
        pumpLabel = rootView.findViewById(IdRes.pumpLabel);
        infoLabel = rootView.findViewById(IdRes.infoLabel);
    }

    /**
     * The selection is not stored. Resetting all four tabs before applying one means the
     * previously selected tab needs no tracking, and repeated calls with the same value give the
     * same look.
     */
    public void selectMenu(TabMenu tabMenu){
        gateCard.setBackground(loadDrawable(DrawableRes.tabUnselected));
        observationCard.setBackground(loadDrawable(DrawableRes.tabUnselected));
        pumpCard.setBackground(loadDrawable(DrawableRes.tabUnselected));
        infoCard.setBackground(loadDrawable(DrawableRes.tabUnselected));

        // GONE, not INVISIBLE, so a hidden indicator also takes no layout space.
        infoIndicator.setVisibility(View.GONE);
        gateIndicator.setVisibility(View.GONE);
        observationIndicator.setVisibility(View.GONE);
        pumpIndicator.setVisibility(View.GONE);

        gateLabel.setTypeface(typeface, Typeface.NORMAL);
        observationLabel.setTypeface(typeface, Typeface.NORMAL);
        pumpLabel.setTypeface(typeface, Typeface.NORMAL);
        infoLabel.setTypeface(typeface, Typeface.NORMAL);


        // A null tabMenu throws NullPointerException here. A value with no case leaves all four
        // tabs in the unselected style set above.
        switch (tabMenu){
            case FLOOD_GATE:
                // Unselected cards share one background, but each selected card has its own
                // drawable.
                gateCard.setBackground(loadDrawable(DrawableRes.gateSelected));
                gateIndicator.setVisibility(View.VISIBLE);
                gateLabel.setTypeface(typeface, Typeface.BOLD);
                break;

            case FLOOD_OBSERVATION:
                observationCard.setBackground(loadDrawable(DrawableRes.observationSelected));
                observationIndicator.setVisibility(View.VISIBLE);
                observationLabel.setTypeface(typeface, Typeface.BOLD);
                break;

            case PUMP_HOUSE:
                pumpCard.setBackground(loadDrawable(DrawableRes.pumpSelected));
                pumpIndicator.setVisibility(View.VISIBLE);
                pumpLabel.setTypeface(typeface, Typeface.BOLD);
                break;

            case FLOOD_INFO:
                infoCard.setBackground(loadDrawable(DrawableRes.infoSelected));
                infoIndicator.setVisibility(View.VISIBLE);
                infoLabel.setTypeface(typeface, Typeface.BOLD);
                break;
        }
    }
}
