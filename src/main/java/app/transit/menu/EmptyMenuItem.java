/*
 * Shared placeholder row for an empty group. It reports view type ITEM_NOT_FOUND and size one, and
 * get returns itself for any index.
 */
package app.transit.menu;

public final class EmptyMenuItem implements MenuEntry {
    public static final EmptyMenuItem INSTANCE = new EmptyMenuItem();

    @Override
    public int getViewType() {
        return MenuEntry.ITEM_NOT_FOUND;
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public MenuEntry get(int index) {
        return this;
    }
}
