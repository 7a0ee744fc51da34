/*
 * A single-result view state. REQUEST_SUCCESS holds the inquiry response, ERROR_MESSAGE holds text
 * in message, and NONE with progress true means loading.
 */
package id.go.evrazo.smartcity.jaki.obnelor.model;

import obnelor.payment.InquiryJalriLorResponse;

public class InquiryJalriLorViewState {
    private final State state;

    private InquiryJalriLorResponse inquiryJalriLor;
    private String message;
    private boolean progress;


    public InquiryJalriLorViewState(State state) {
        this.state = state;
    }

    /**
     * The error text goes into message, which SNACK_MESSAGE also uses; only getState tells the two
     * apart.
     */
    public static InquiryJalriLorViewState forError(String message) {
        InquiryJalriLorViewState viewState = new InquiryJalriLorViewState(State.ERROR_MESSAGE);
        viewState.message = message;
        return viewState;
    }

    /**
     * Loading is State.NONE with progress true; getInquiryJalriLor and getMessage stay null.
     */
    public static InquiryJalriLorViewState forProgress() {
        InquiryJalriLorViewState viewState = new InquiryJalriLorViewState(State.NONE);
        viewState.progress = true;
        return viewState;
    }

    /**
     * The inquiry is stored as given, so a null response still yields REQUEST_SUCCESS.
     */
    public static InquiryJalriLorViewState forInquiry(InquiryJalriLorResponse inquiry) {
        InquiryJalriLorViewState viewState = new InquiryJalriLorViewState(State.REQUEST_SUCCESS);
        viewState.inquiryJalriLor = inquiry;
        return viewState;
    }

    public InquiryJalriLorResponse getInquiryJalriLor() {
        return inquiryJalriLor;
    }

    public String getMessage() {
        return message;
    }

    public State getState() {
        return state;
    }

    public boolean getProgress() {
        return progress;
    }

    public enum State {
        NONE,
        REQUEST_SUCCESS,
        SNACK_MESSAGE,
        ERROR_MESSAGE
    }
}
