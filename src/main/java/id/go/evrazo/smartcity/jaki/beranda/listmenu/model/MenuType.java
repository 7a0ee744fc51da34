/*
 * Tells a list-menu item apart as a feature entry or a category heading.
 */
package id.go.evrazo.smartcity.jaki.beranda.listmenu.model;

public enum MenuType {
    FEATURE,
    CATEGORY;
}
