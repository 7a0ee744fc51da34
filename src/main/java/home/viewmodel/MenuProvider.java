/*
 * Contract for exposing menu results as LiveData and triggering a load.
 */
package home.viewmodel;

import androidx.lifecycle.LiveData;

import app.beranda.result.MenuResult;

public interface MenuProvider {
    LiveData<MenuResult> getMenu();
    void loadMenu();
}
