/*
 * Represents one state of an update-check request: loading, a successful UpdateCheck, or an error
 * message. Instances are made only through the three factories. hasData and hasError just test for
 * null, so success(null) gives a Result with no data, no error and no progress.
 */
package app.model;

public class Result {
    private final UpdateCheck data;
    private final String errorMessage;
    private final boolean progress;

    private Result(UpdateCheck data, boolean progress, String errorMessage) {
        this.data = data;
        this.errorMessage = errorMessage;
        this.progress = progress;
    }

    public static Result success(UpdateCheck data) {
        return new Result(data, false, null);
    }

    public static Result error(String errorMessage) {
        return new Result(null, false, errorMessage);
    }

    public static Result loading() {
        // Only this factory sets progress to true; the other two always leave it false.
        return new Result(null, true, null);
    }

    public UpdateCheck getData() {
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

    public boolean getProgress() {
        return progress;
    }
}
