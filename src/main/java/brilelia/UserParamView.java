/*
 * Callbacks a screen implements so it can be driven from a ParamState.
 */
package brilelia;

import appinfo.ParamState;

import id.go.evrazo.smartcity.jaki.eregisfaskes.model.UserParam;

public interface UserParamView {
    void showOption(ParamState paramState);
    void setLoading(boolean loading);
    void showError(String message);
    void showUserParam(UserParam param);
}
