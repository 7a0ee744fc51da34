/*
 * Forwards a DortelixResidentState to a ProfileView: loading first, then showDetail or showEmpty,
 * then showError if present. An error without data therefore triggers both showEmpty and
 * showError.
 */
package app.profile4;

import dortelix.DortelixResidentState;

public final class ViewDispatcher {
    public static void dispatch(
            ProfileView view,
            DortelixResidentState state){
        view.setLoading( state.isProgress());
        if( state.hasData() ){
            view.showDetail(state.getData());
        } else {
            view.showEmpty();
        }

        if( state.hasError() ){
            view.showError(state.getErrorMessage());
        }
    }
}
