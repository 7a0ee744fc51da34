package app.transit.menu;

// A selectable item takes exactly one row and is its own entry.
public final class ItemUtils {
    public static int sizeOf(SelectableItem selectableItem) {
        return 1;
    }

    /**
     * The index is ignored, since the item is its one and only row.
     */
    public static MenuEntry itemAt(SelectableItem selectableItem, int i) {
        return selectableItem;
    }
}
