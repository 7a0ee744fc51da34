/*
 * One update of a JalriLor extract screen, made of a State tag and the payload that goes with it.
 * forExtractJalriLor fills getExtractJalriLor under REQUEST_SUCCESS, and forInquiry fills
 * getInquiryJalriLor under REQUEST_SUCCESS_INQUIRY. The state therefore says which getter holds
 * the result.
 */
package id.go.evrazo.smartcity.jaki.obnelor.model;

import obnelor.payment.InquiryJalriLorResponse;
import obnelor.payment.JalriLorExtract;

public class ExtractJalriLorViewState {
    private final State state;

    private JalriLorExtract extractJalriLor;
    private InquiryJalriLorResponse inquiryJalriLor;
    private String message;
    private boolean progress;


    public ExtractJalriLorViewState(State state) {
        this.state = state;
    }

    /**
     * Errors here are plain text stored in message, the same field SNACK_MESSAGE would use. Check
     * getState before treating getMessage as an error.
     */
    public static ExtractJalriLorViewState forError(String message) {
        ExtractJalriLorViewState viewState = new ExtractJalriLorViewState(State.ERROR_MESSAGE);
        viewState.message = message;
        return viewState;
    }

    public static ExtractJalriLorViewState forProgress() {
        ExtractJalriLorViewState viewState = new ExtractJalriLorViewState(State.NONE);
        viewState.progress = true;
        return viewState;
    }

    public static ExtractJalriLorViewState forExtractJalriLor(JalriLorExtract extract) {
        ExtractJalriLorViewState viewState = new ExtractJalriLorViewState(State.REQUEST_SUCCESS);
        viewState.extractJalriLor = extract;
        return viewState;
    }

    public static ExtractJalriLorViewState forInquiry(InquiryJalriLorResponse inquiry) {
        ExtractJalriLorViewState viewState = new ExtractJalriLorViewState(State.REQUEST_SUCCESS_INQUIRY);
        viewState.inquiryJalriLor = inquiry;
        return viewState;
    }

    public JalriLorExtract getExtractJalriLor() {
        return extractJalriLor;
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
        REQUEST_SUCCESS_INQUIRY,
        SNACK_MESSAGE,
        ERROR_MESSAGE
    }
}
