/*
 * Callback that receives the activity when an internal module item is started.
 */
package id.go.evrazo.smartcity.jaki.home.model;

import android.app.Activity;

public interface ModuleClickListener {

    void onModuleItemClicked(Activity activity);

}
