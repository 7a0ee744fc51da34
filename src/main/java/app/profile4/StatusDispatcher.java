/*
 * Forwards one MemberState to a ProfileStatusView: loading first, then the member if present, then
 * any error message. A single state can trigger both the member and the error calls.
 */
package app.profile4;

import model.verification.MemberState;

public final class StatusDispatcher {
    public static void dispatch(
            ProfileStatusView view,
            MemberState state){

        view.setLoading(state.isLoading());
        if( state.hasMember() ){
            view.showProfile(state.getMember());
        }

        if( state.hasError() ){
            view.showMessage(state.getErrorMessage());
        }
    }
}
