/*
 * Callbacks a screen implements so HomeMenuRenderer can push loading, menu data and error text
 * into it.
 */
package app.homemenu;

import api.state.LoadState;

import id.go.evrazo.smartcity.jaki.beranda.gridmenu.model.GridMenuList;

public interface HomeMenuView {
	
	void showMenus(GridMenuList menuList);
	
	void onStateChanged(LoadState loadState);
	
	void setLoading(boolean loading);
	
	void showError(String message);
}
