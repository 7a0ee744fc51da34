/*
 * Carries one step of fetching a list of DataImprovementResponse items to the screen. loading sets
 * progress under State.NONE, success puts the list under LIST_IMPROVEMENT and error puts a message
 * under SNACK_MESSAGE. Each factory fills only its own field, so read getType before calling
 * getImprovements or getMessage.
 */
package id.go.evrazo.smartcity.jaki.laporan.detailreport.model;

import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.rest.DataImprovementResponse;

import java.util.List;

import reportresponse.ErrorResponse;

public class GetImprovementViewState {
    private boolean progress;
    private String message;
    private List<DataImprovementResponse> listImprovement;
    private ErrorResponse errorMeta;

    private final State state;

    public enum State {
        NONE,
        LIST_IMPROVEMENT,
        SNACK_MESSAGE,
        ERROR_MESSAGE,
    }

    /**
     * Starts with progress false and no payload.
     */
    public GetImprovementViewState(State state) {
        this.state = state;
        this.progress = false;
    }

    public static GetImprovementViewState loading() {
        GetImprovementViewState viewState = new GetImprovementViewState(State.NONE);
        viewState.progress = true;
        return viewState;
    }

    /**
     * Keeps the list as passed, not copied. A null or empty list still yields LIST_IMPROVEMENT.
     */
    public static GetImprovementViewState success(List<DataImprovementResponse> listImprovement) {
        GetImprovementViewState viewState = new GetImprovementViewState(State.LIST_IMPROVEMENT);
        viewState.listImprovement = listImprovement;
        return viewState;
    }

    public static GetImprovementViewState error(String message) {
        GetImprovementViewState viewState = new GetImprovementViewState(State.SNACK_MESSAGE);
        viewState.message = message;
        return viewState;
    }

    public List<DataImprovementResponse> getImprovements() {
        return listImprovement;
    }

    public String getMessage() {
        return message;
    }

    public State getType() {
        return state;
    }

    public boolean isLoading() {
        return progress;
    }

}
