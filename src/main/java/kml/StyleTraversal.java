/*
 * Holds a list of nested style items. On refresh it passes its own map and contents, then each
 * item's, depth first, to the inherited L and N methods.
 */
package kml;

import java.util.ArrayList;
import java.util.HashMap;

import z9.b_2;
import z9.k_2;

/**
 * Holds nested style items and applies them on refresh.
 */
public class StyleTraversal extends k_2 {

    private ArrayList<StyleItem> items;

    /**
     * Applies each item and its nested items recursively.
     */
    private void applyItems(Iterable<StyleItem> items) {
        for (StyleItem item : items) {
            applyStyleMap(item.getFeatureMap());
            N(item.getContents());
            applyItems(item.getChildren());
        }
    }

    private void applyStyleMap(HashMap<? extends b_2, Object> localStyles) {
        this.L(localStyles);
    }

    public Iterable<StyleItem> getItems() {
        return items;
    }

    public boolean hasItems() {
        // False for a null or empty list, so refresh skips the item walk.
        return items != null && items.size() > 0;
    }

    public void refresh() {
        applyStyleMap(this.s());
        N(z());
        if (hasItems())
            applyItems(getItems());
        // S(false) and q() run only after every item has been applied.
        this.S(false);
        this.q();
    }

    /**
     * Creates a StyleTraversal.
     */
    protected StyleTraversal() {
        super(null, null, null, null, null, null);
    }
}
