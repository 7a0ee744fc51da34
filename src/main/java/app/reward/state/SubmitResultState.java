/*
 * Immutable state of a reward submission: loading while it runs, then either the SubmitResult from
 * success or the message from error.
 */
package app.reward.state;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.SubmitResult;

public class SubmitResultState {
    private final SubmitResult data;
    private final String errorMessage;
    private final boolean progress;

    /**
     * Reached only through the three factories, none of which sets both data and an error message.
     */
    private SubmitResultState(SubmitResult data, boolean progress, String errorMessage){
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static SubmitResultState success(SubmitResult data){
        return new SubmitResultState (data,false,null);
    }

    public static SubmitResultState error(String errorMessage) {
        return new SubmitResultState(null, false, errorMessage);
    }

    public static SubmitResultState loading(){
        return new SubmitResultState(null, true,null);
    }

    public SubmitResult getData(){return data;}

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean hasData() {
        return data != null;
    }

    public boolean hasError(){return errorMessage != null;}

    /**
     * True only for loading; success and error both leave it false.
     */
    public boolean isProgress(){return progress;}
}
