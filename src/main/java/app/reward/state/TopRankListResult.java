/*
 * State of a top-rank list request, built by loading, success or error; exactly one of progress,
 * list or message is set, unless success is given null.
 */
package app.reward.state;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.TopRankItem;

import java.util.List;

public class TopRankListResult {
    private final List<TopRankItem> data;
    private final String errorMessage;
    private final boolean progress;

    private TopRankListResult(List<TopRankItem> data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static TopRankListResult success(List<TopRankItem> data) {
        return new TopRankListResult(data, false, null);
    }

    public static TopRankListResult error(String errorMessage) {
        return new TopRankListResult(null, false, errorMessage);
    }

    public static TopRankListResult loading() {
        return new TopRankListResult(null, true, null);
    }

    /**
     * Returns the list passed to success as it is, or null for the other two states.
     */
    public List<TopRankItem> getData() { return data; }

    public String getErrorMessage() { return errorMessage; }

    public boolean hasData() { return data != null; }

    public boolean hasError() { return errorMessage != null; }

    public boolean isProgress() { return progress; }
}
