/*
 * Node in a flattened menu tree. getSize counts the rows a node covers including itself, get maps
 * a row relative to the node onto an entry, and getViewType returns one of the codes below.
 */
package app.transit.menu;

public interface MenuEntry {
    /**
     * The codes are distinct multiples of one hundred, one per kind of row.
     */
    public static final int GROUP_HEADER = 200;
    public static final int ITEM_LRT = 500;
    public static final int ITEM_QUARATRA_ROUTE = 900;
    public static final int ITEM_QUARATRA_STOP = 700;
    public static final int ITEM_MRT = 400;
    public static final int ITEM_NOT_FOUND = 300;
    public static final int ITEM_TRANSJAKARTA_ROUTE = 800;
    public static final int ITEM_TRANSJAKARTA_STOP = 600;
    public static final int TOP_LEVEL_HEADER = 100;

    MenuEntry get(int i);

    int getSize();

    int getViewType();
}
