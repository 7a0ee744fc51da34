/*
 * Module item whose start action is delegated entirely to a ModuleClickListener supplied at
 * construction.
 */
package id.go.evrazo.smartcity.jaki.home.model;

import android.app.Activity;

public class InternalModuleItem extends ModuleItem {

    private ModuleClickListener listener;

    public InternalModuleItem(int order, int labelRes, int iconRes, ModuleClickListener listener) {
        super(order, labelRes, iconRes);
        this.listener = listener;
    }

    @Override
    public void startModule(Activity activity) {
        // This class does no work itself; all behaviour comes from the listener given to the
        // constructor.
        listener.onModuleItemClicked(activity);
    }

}
