/*
 * Top-level menu node: its own header row, followed by the rows of each LabeledItemGroup in list
 * order.
 */
package app.transit.menu;

import java.util.List;

public class MenuSection
        implements
            MenuEntry {
    private final String label;
    private final List<LabeledItemGroup> items;

    public MenuSection(String label, List<LabeledItemGroup> list) {
        this.label = label;
        this.items = list;
    }

    @Override
    public int getViewType() {
        // The value 100 is the same as MenuEntry.TOP_LEVEL_HEADER.
        return 100;
    }

    @Override
    public int getSize() {
        // Start at 1 for the header row. For example, an empty group (2) plus a three-item group
        // (4) gives 7.
        int sum = 1;
        for (LabeledItemGroup item : this.items) {
            sum += item.getSize();
        }
        return sum;
    }

    public String getLabel() {
        return this.label;
    }

    @Override
    public MenuEntry get(int index) {
        if (index == 0) {
            return this;
        }
        int offset = 1;
        MenuEntry item = null;
        for (LabeledItemGroup group : this.items) {
            int nextOffset = offset + group.getSize();
            if (index < nextOffset) {
                // Example: with groups sized 2 and 4, index 3 skips the first group (3<3 fails),
                // then maps to the second group's get(0), its header.
                return group.get(index - offset);
            }
            offset = nextOffset;
        }
        // item is never assigned, so an out-of-range index returns null.
        return item;
    }
}
