/*
 * State of a paged point-history list. Besides loading, success and error, progressWithData builds
 * a state that is still in progress yet already carries items, so isProgress and hasData can both
 * be true at once.
 */
package app.reward.state;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.PointHistoryItem;

import java.util.List;

public class PointHistoryResult {

        private final List<PointHistoryItem> data;
        private final String errorMessage;
        private final boolean progress;
        /**
         * A boxed Boolean: the two factories that take a list set it, while error and loading
         * leave it null, so callers that unbox it must check for null first.
         */
        private final Boolean hasNext;


    private PointHistoryResult(boolean progress, List<PointHistoryItem> data ,Boolean hasNext,String errorMessage){
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
        this.hasNext = hasNext;
    }

    public static PointHistoryResult success(List<PointHistoryItem> data , boolean hasNext) {
        return new PointHistoryResult(false, data, hasNext, null);
    }

    public static PointHistoryResult error(String errorMessage) {
        return new PointHistoryResult(false, null, null, errorMessage);
    }

    /**
     * Like success, but with the progress flag on; the list and hasNext are kept exactly as given.
     */
    public static PointHistoryResult progressWithData(List<PointHistoryItem> data , boolean hasNext) {
        return new PointHistoryResult(true, data, hasNext, null);
    }

    public static PointHistoryResult loading() {
        return new PointHistoryResult(true, null, null, null);
    }

    public List<PointHistoryItem> getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Boolean getHasNext() {
        return hasNext;
    }

    public boolean hasData() {
        return data != null;
    }

    public boolean hasError() {
        return errorMessage != null;
    }

    public boolean isProgress() {
        return progress;
    }

}
