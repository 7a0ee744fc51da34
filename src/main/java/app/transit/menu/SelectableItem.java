/*
 * Marker extension of MenuEntry that adds no methods; ItemUtils counts each one as a single row.
 */
package app.transit.menu;

public interface SelectableItem
        extends
            MenuEntry {

}
