/*
 * Internal module built with order Integer.MAX_VALUE, so no other item can carry a higher order
 * value.
 */
package id.go.evrazo.smartcity.jaki.home.model;

import id.go.evrazo.smartcity.jaki.R;

public class ShowMoreModuleItem extends InternalModuleItem {

    public ShowMoreModuleItem(ModuleClickListener listener) {
        super(Integer.MAX_VALUE, R.string.label_more_feature, R.drawable.ic_module_more, listener);
    }
}
