package app.report8;

/**
 * Receives either a typed result or an error message string.
 */
public interface ResultCallback<T> {

    void onSuccess(T t);

    void onError(String message);
}
