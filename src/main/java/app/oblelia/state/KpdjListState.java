/*
 * State holder for a PasswordResult load, with success and error factories; there is no loading
 * factory, so progress is true only through the full constructor.
 */
package app.oblelia.state;

public final class KpdjListState {

    private PasswordResult data;
    private boolean progress;
    private String errorMessage;

    /**
     * The empty constructor leaves data and errorMessage null and progress false, so such a state
     * reports nothing.
     */
    public KpdjListState() {
    }

    public static KpdjListState error(String message) {
        return new KpdjListState(null, false, message);
    }

    public static KpdjListState success(PasswordResult data) {
        return new KpdjListState(data, false, null);
    }

    public PasswordResult getData() {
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

    public boolean isProgress() {
        return progress;
    }

    public KpdjListState(PasswordResult data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }
}
