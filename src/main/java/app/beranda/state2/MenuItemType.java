/*
 * Integer codes for kinds of menu entry. Implementations return one of them from getType, so a
 * list can tell its entries apart.
 */
package app.beranda.state2;

public interface MenuItemType {
    int TYPE_MENU_ITEM_MAIN = 100;
    int TYPE_MENU_ITEM_PORTAL = 200;
    int TYPE_MENU_ITEM_RECOMMENDATION = 300;
    int TYPE_MENU_ITEM_OFFICIAL_SITE = 400;
    int TYPE_MENU_ITEM_APPLICATION = 500;
    int TYPE_MENU_ITEM_VIDEO = 600;
    int TYPE_MENU_GROUP = 329052;
    int TYPE_MENU_ITEM_UNKNOWN = 542543423;

    int getType();
}
