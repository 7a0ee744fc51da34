/*
 * Receives either a typed result or an error message string.
 */
package app.report7;

public interface ReportCallback<ResultType> {
    void onSuccess(ResultType data);

    void onError(String message);
}
