/*
 * Turns a LoadState into view calls: loading is always set, while data and message are each shown
 * when present.
 */
package app.homemenu;

import api.state.LoadState;

public final class HomeMenuRenderer {
	
	public static void dispatch(HomeMenuView view, LoadState loadState) {
		view.setLoading(loadState.isLoading());
		if (loadState.hasData()) {
			view.showMenus(loadState.getData());
		}
		if (loadState.hasMessage()) {
			view.showError(loadState.getMessage());
		}
	}
}
