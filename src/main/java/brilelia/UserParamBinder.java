/*
 * Copies a ParamState onto a UserParamView: loading always, data and error only when present,
 * possibly both at once.
 */
package brilelia;

import appinfo.ParamState;

public final class UserParamBinder {
    public static void bind(UserParamView view, ParamState paramState) {
        view.setLoading(paramState.isProgress());
        if(paramState.hasData()) {
            view.showUserParam(paramState.getData());
        }
        if(paramState.hasError()) {
            view.showError(paramState.getErrorMessage());
        }
    }
}
