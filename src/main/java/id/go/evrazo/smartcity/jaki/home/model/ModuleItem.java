/*
 * Base for home-screen modules. It holds a sort order plus label and icon resource ids, and leaves
 * the start action to subclasses.
 */
package id.go.evrazo.smartcity.jaki.home.model;

import android.app.Activity;

public abstract class ModuleItem {

    private int order;
    private int labelRes;
    private int iconRes;

    public ModuleItem(int order, int labelRes, int iconRes) {
        this.order = order;
        this.labelRes = labelRes;
        this.iconRes = iconRes;
    }

    public abstract void startModule(Activity activity);

    public int getLabelRes() {
        return labelRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getOrder() { return order; }

    /**
     * The order is the only field with a setter, so items can be re-sorted after they are created.
     */
    public void setOrder(int order) {
        this.order = order;
    }
}
