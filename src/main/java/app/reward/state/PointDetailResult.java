/*
 * Immutable state for fetching a reward PointDetail; the private constructor and the three
 * factories ensure that progress, data and error each come from exactly one factory.
 */
package app.reward.state;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.PointDetail;

public class PointDetailResult {

        private final PointDetail data;
        private final String errorMessage;
        private final boolean progress;


    private PointDetailResult(PointDetail data, boolean progress, String errorMessage){
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    /**
     * Passing a null detail here produces a state where hasData, hasError and isProgress are all
     * false.
     */
    public static PointDetailResult success(PointDetail data) {
        return new PointDetailResult(data, false, null);
    }

    public static PointDetailResult error(String errorMessage) {
        return new PointDetailResult(null, false, errorMessage);
    }

    public static PointDetailResult loading() {
        return new PointDetailResult(null, true,null);
    }

    public PointDetail getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean hasData() {
        return data != null;
    }

    public boolean hasError() {
        return errorMessage != null;
    }

    /**
     * True only for the state built by loading.
     */
    public boolean isProgress() {
        return progress;
    }

}
