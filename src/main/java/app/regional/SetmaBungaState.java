/*
 * View state for a SetmaBunga load with final fields, built through three factories. loading sets
 * only the progress flag, error sets only the message, and success sets only the data.
 */
package app.regional;

public class SetmaBungaState {

    private final SetmaBunga data;
    private final boolean progress;
    private final String message;

    public SetmaBungaState(SetmaBunga data, boolean progress, String message) {
        this.data = data;
        this.progress = progress;
        this.message = message;
    }

    public static SetmaBungaState success(SetmaBunga data) {
        return new SetmaBungaState(data, false, null);
    }

    public static SetmaBungaState error(String msg) {
        return new SetmaBungaState(null, false, msg);
    }

    public static SetmaBungaState loading() {
        return new SetmaBungaState(null, true, null);
    }

    public SetmaBunga getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * These checks test for null, so success(null) reports no data, no message and not loading,
     * the same as an empty state.
     */
    public boolean hasData() {
        return data != null;
    }

    public boolean hasMessage() {
        return message != null;
    }

    public boolean isLoading() {
        return progress;
    }
}
