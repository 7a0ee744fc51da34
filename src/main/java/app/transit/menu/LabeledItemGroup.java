/*
 * Menu node made of one header row followed by its child entries, each child spanning getSize
 * rows. The flattened rows are resolved by offset arithmetic, with EmptyMenuItem filling the
 * single row of an empty group.
 */
package app.transit.menu;

import java.util.List;

public class LabeledItemGroup
        implements
            MenuEntry {
    private final String label;
    private final List<MenuEntry> items;

    public LabeledItemGroup(List<? extends MenuEntry> list) {
        // The label becomes null, so hasLabel returns false for groups built this way.
        this(null, list);
    }

    public LabeledItemGroup(String label, List<? extends MenuEntry> list) {
        this.label = label;
        // This is an unchecked cast that stores the caller's list itself, so later changes to that
        // list change this group's size and rows.
        this.items = (List<MenuEntry>) list;
    }

    @Override
    public int getViewType() {
        return MenuEntry.GROUP_HEADER;
    }

    // Header row plus the items, or plus a single not-found row when there are none.
    @Override
    public int getSize() {
        if (this.items.size() == 0) {
            return 2;
        }
        return this.items.size() + 1;
    }

    public String getLabel() {
        return this.label;
    }

    public boolean hasLabel() {
        String label = this.label;
        return label != null && !label.isEmpty();
    }

    @Override
    public MenuEntry get(int index) {
        if (index == 0) {
            return this;
        }
        if (this.items.isEmpty() && index == 1) {
            return EmptyMenuItem.INSTANCE;
        }
        // Walk children by cumulative size. Example: two children of size one make rows 1 and 2,
        // so index 2 fails 2<2, moves offset to 2, then hits the second child with get(0).
        int offset = 1;
        for (MenuEntry item : this.items) {
            int nextOffset = offset + item.getSize();
            if (index < nextOffset) {
                return item.get(index - offset);
            }
            offset = nextOffset;
        }
        // An index at or past getSize finds no child and yields null.
        return null;
    }
}
